/*
 * Boolean-expression node whose node type is always BX_QUANTIFIEDCOMPARISON.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEQuantifiedComparison extends AEBooleanExpr
{
    public AEQuantifiedComparison(long objRef)
    {
        super(objRef, AENodeType.BX_QUANTIFIEDCOMPARISON);
    }

}
