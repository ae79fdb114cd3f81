/*
 * Boolean node over a native object, constructed with the type tag BX_LIKEPREDICATE, with no own
 * accessors.
 */
package com.nortebex.dsi.ext.aetree;

public final class AELikePredicate extends AEBooleanExpr
{
    public AELikePredicate(long objRef)
    {
        super(objRef, AENodeType.BX_LIKEPREDICATE);
    }

}
