/*
 * Value-expression node whose node type is always VX_COUNTSTAR.
 */
package com.nortebex.dsi.ext.aetree;

public final class AECountStarAggrFunction extends AEValueExpr
{
    public AECountStarAggrFunction(long objRef)
    {
        super(objRef, AENodeType.VX_COUNTSTAR);
    }

}
