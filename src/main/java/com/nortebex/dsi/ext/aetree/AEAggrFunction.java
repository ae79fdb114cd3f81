/*
 * Value-expression node tagged VX_AGGR_FN that holds an aggregate function ID and a distinct flag.
 * The factory reads both once through the static natives before construction, and they stay fixed
 * for the life of the node.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEAggrFunction extends AEValueExpr
{
    public AEAggrFunction(long objRef, AggrFunctionID aggregateFunctionId, boolean distinctSet)
    {
        super(objRef, AENodeType.VX_AGGR_FN);
        m_aggrFnId = aggregateFunctionId;
        m_distinctSet = distinctSet;
    }

    public AggrFunctionID getFunctionID()
    {
        return m_aggrFnId;
    }

    public boolean isDistinctSet()
    {
        return m_distinctSet;
    }

    static final native int getFunctionID(long objRef);
    static final native boolean isDistinctSet(long objRef);

    private AggrFunctionID m_aggrFnId;
    private boolean m_distinctSet = false;

}
