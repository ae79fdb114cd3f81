/*
 * Relational subquery node of type RX_SUBQUERY; whether it is correlated or sits in a FROM clause
 * is read natively by reference.
 */
package com.nortebex.dsi.ext.aetree;

public final class AESubQuery extends AERelationalExpr
{
    public AESubQuery(long objRef, boolean isCorrelated, boolean isInFromClause)
    {
        super(objRef, AENodeType.RX_SUBQUERY);
    }

    static final native boolean isCorrelated(long objRef);
    static final native boolean isInFromClause(long objRef);
}
