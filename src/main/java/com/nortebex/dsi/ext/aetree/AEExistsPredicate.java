/*
 * Boolean node over a native object, constructed with the type tag BX_EXISTSPREDICATE, with no own
 * accessors.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEExistsPredicate extends AEBooleanExpr
{
    public AEExistsPredicate(long objRef)
    {
        super(objRef, AENodeType.BX_EXISTSPREDICATE);
    }

}
