/*
 * Value-expression node over a native object, constructed with the type tag VX_NEGATE.
 */
package com.nortebex.dsi.ext.aetree;

public final class AENegate extends AEValueExpr
{
    public AENegate(long objRef)
    {
        super(objRef, AENodeType.VX_NEGATE);
    }

}
