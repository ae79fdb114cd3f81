/*
 * Unary relational node over a native object, constructed with the type tag RX_DISTINCT.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEDistinct extends AEUnaryRelationalExpr
{
    public AEDistinct(long objRef)
    {
        super(objRef, AENodeType.RX_DISTINCT);
    }

}
