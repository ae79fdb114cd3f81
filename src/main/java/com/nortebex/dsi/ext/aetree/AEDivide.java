/*
 * Binary value-expression node over a native object, constructed with the type tag VX_DIVIDE.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEDivide extends AEBinaryValueExpr
{
    public AEDivide(long objRef)
    {
        super(objRef, AENodeType.VX_DIVIDE);
    }

}
