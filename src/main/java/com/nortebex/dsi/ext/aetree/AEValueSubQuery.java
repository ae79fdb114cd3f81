/*
 * Value-expression subquery of type VX_SUBQUERY; whether it is correlated is read natively by
 * reference.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEValueSubQuery extends AEValueExpr
{
    public AEValueSubQuery(long objRef, boolean isCorrelated)
    {
        super(objRef, AENodeType.VX_SUBQUERY);
    }

    static final native boolean isCorrelated(long objRef);
}
