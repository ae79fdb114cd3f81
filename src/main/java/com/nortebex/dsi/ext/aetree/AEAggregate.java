/*
 * Unary relational node tagged RX_AGGREGATE whose child 1 is the aggregation list and whose
 * optional child 2 is the grouping list.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEAggregate extends AEUnaryRelationalExpr
{
    public AEAggregate(long objRef)
    {
        super(objRef, AENodeType.RX_AGGREGATE);
    }
        
    public AEValueList getGroupingList()
    {
        // With two children this returns null; with three it returns child 2.
        return (2 < getChildCount()) ? (AEValueList)getChild(2) : null;
    }

    public boolean hasGroupingList()
    {
        return null != getGroupingList();
    }

    public AEValueList getAggregationList()
    {
        return (AEValueList)getChild(1);
    }

}
