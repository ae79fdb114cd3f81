/*
 * Unary relational node of type RX_TOP; isPercent is read from the native object by reference.
 */
package com.nortebex.dsi.ext.aetree;

public final class AETop extends AEUnaryRelationalExpr
{
    public AETop(long objRef, boolean isPercent)
    {
        super(objRef, AENodeType.RX_TOP);
    }

    static final native boolean isPercent(long objRef);
}
