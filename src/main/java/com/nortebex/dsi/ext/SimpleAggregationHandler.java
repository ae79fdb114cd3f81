package com.nortebex.dsi.ext;

import com.nortebex.dsi.ext.aetree.AELiteral;
import com.nortebex.dsi.ext.aetree.AENodeType;
import com.nortebex.dsi.ext.aetree.AEValueExpr;
import com.nortebex.dsi.ext.aetree.AggrFunctionID;

/**
 * This is a version of AbstractAggregationHandler that passes physical column
 * numbers and literals to the handler instead of value expressions.
 *
 * <p>Aggregate arguments that are literals are passed to setAggregateLiteral(), arguments and grouping
 * expressions that are columns of a table are passed as column numbers. Any other expression is
 * rejected.</p>
 */
public abstract class SimpleAggregationHandler extends AbstractAggregationHandler {
    /**
     * Called with an aggregate whose argument is a column of the input table.
     *
     * @param fn The aggregate function being applied.
     * @param colNum The physical column number in the underlying input table.
     * @param isDistinct true if the distinct qualifier was specified on the aggregation.
     * @return true if the handler will represent this aggregation function, false otherwise.
     */
    public abstract boolean setAggregateColumn(AggrFunctionID fn, int colNum, boolean isDistinct);

    /**
     * Called when the argument to an aggregation is a literal, rather than a column.
     *
     * @param fn The aggregate function being applied.
     * @param literal The literal argument.
     * @param isDistinct true if the distinct qualifier was specified on the aggregation.
     * @return true if the handler will represent this aggregation function, false otherwise.
     */
    public abstract boolean setAggregateLiteral(AggrFunctionID fn, AELiteral literal, boolean isDistinct);

    /**
     * Called to see if the data source can group by the given column.
     *
     * @param colNum The physical column number in the underlying input table.
     * @return true if the handler can group by this column, false otherwise.
     */
    public abstract boolean setGroupingColumn(int colNum);

    @Override
    public final boolean setAggregateFn(AggrFunctionID fn, AEValueExpr operand, boolean isDistinct) {
        if (operand.getNodeType().equals(AENodeType.VX_LITERAL)) {
            return setAggregateLiteral(fn, (AELiteral) operand, isDistinct);
        } else {
            ColumnRef colRef = ColumnRef.getTableColRef(operand);
            return (null != colRef ? setAggregateColumn(fn, colRef.getColNumber(), isDistinct) : false);
        }
    }

    @Override
    public final boolean setGroupingExpr(AEValueExpr expr) {
        ColumnRef colRef = ColumnRef.getTableColRef(expr);
        return (null != colRef ? setGroupingColumn(colRef.getColNumber()) : false);
    }
}
