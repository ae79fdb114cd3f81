/*
 * Unary relational node whose node type is always RX_SELECT.
 */
package com.nortebex.dsi.ext.aetree;

public final class AESelect extends AEUnaryRelationalExpr
{
    public AESelect(long objRef)
    {
        super(objRef, AENodeType.RX_SELECT);
    }

}
