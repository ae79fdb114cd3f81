/*
 * Binary relational node over a native object, constructed with the type tag RX_CROSSJOIN.
 */
package com.nortebex.dsi.ext.aetree;

public final class AECrossJoin extends AEBinaryRelationalExpr
{
    public AECrossJoin(long objRef)
    {
        super(objRef, AENodeType.RX_CROSSJOIN);
    }

}
