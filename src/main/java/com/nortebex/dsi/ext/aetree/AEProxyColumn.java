/*
 * Value node of type VX_PROXY_COLUMN; getColumnNum reads the column number from the native object
 * by reference.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEProxyColumn extends AEValueExpr
{
    public AEProxyColumn(long objRef, int colNum)
    {
        super(objRef, AENodeType.VX_PROXY_COLUMN);
    }

    static final native int getColumnNum(long objRef);
}
