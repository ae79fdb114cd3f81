package com.nortebex.dsi.ext;

import com.nortebex.dsi.ext.aetree.AEValueExpr;
import com.nortebex.dsi.ext.aetree.AggrFunctionID;

/**
 * Receives the aggregate functions and grouping expressions the engine offers to push down.
 */
public abstract class AbstractAggregationHandler {
    public abstract boolean setAggregateFn(AggrFunctionID fn, AEValueExpr operand, boolean isDistinct);

    public abstract boolean setGroupingExpr(AEValueExpr expr);
}
