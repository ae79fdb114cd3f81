/*
 * Binary value-expression node over a native object, constructed with the type tag VX_MULTIPLY.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEMultiply extends AEBinaryValueExpr
{
    public AEMultiply(long objRef)
    {
        super(objRef, AENodeType.VX_MULTIPLY);
    }

}
