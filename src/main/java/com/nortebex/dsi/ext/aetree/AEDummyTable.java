/*
 * Relational node whose node type is always RX_DUMMYTABLE.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEDummyTable extends AERelationalExpr
{
    public AEDummyTable(long objRef)
    {
        super(objRef, AENodeType.RX_DUMMYTABLE);
    }

}
