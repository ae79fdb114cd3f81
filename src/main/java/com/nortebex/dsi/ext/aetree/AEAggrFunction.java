package com.nortebex.dsi.ext.aetree;

public final class AEAggrFunction extends AEValueExpr
{
    public AEAggrFunction(long objRef, AggrFunctionID aggregateFunctionId, boolean distinctSet)
    {
        super(objRef, AENodeType.VX_AGGR_FN);
    }

    static final native int getFunctionID(long objRef);
    static final native boolean isDistinctSet(long objRef);

}
