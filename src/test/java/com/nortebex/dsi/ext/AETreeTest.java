/*
 * Loads a native library and builds native expression-tree nodes with TreeBuilder.node, each
 * returned as a long handle. The tests then wrap those handles in Java node classes through
 * AENodeFactory.createNode. They check which wrapper class each node type becomes, how a column
 * reaches its table, and how the aggregation and boolean handlers dispatch or refuse expressions.
 * Leaf nodes are built once in buildLeaves and reused as children across tests.
 */
package com.nortebex.dsi.ext;

import static org.junit.jupiter.api.Assertions.*;

import com.nortebex.dsi.dataengine.utilities.ColumnMetadata;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.dsi.ext.aetree.*;
import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.aetree.TreeBuilder;

class AETreeTest {
    /**
     * An empty result set with no columns and no rows. It serves as an identity that a column's
     * table reference must hand back unchanged.
     */
    private static final DSIExtResultSet TABLE = new DSIExtResultSet() {
        public List<ColumnMetadata> getSelectColumns() {
            return List.of();
        }

        public boolean moveToNextRow() {
            return false;
        }

        public void getData(int column, DataWrapper data) {
        }

        public long getRowCount() {
            return 0;
        }

        public void close() {
        }
    };
    /**
     * Handles for the table, its columns 0 and 1, and the integer literal 5. Each is reused as a
     * child in several trees.
     */
    private static long tbl, c0, c1, five;

    @BeforeAll
    static void buildLeaves() {
        // System.load requires an absolute path, and it must run before any TreeBuilder.node call.
        System.load(new File("target/native/libaetree.so").getAbsolutePath());
        // The table node carries catalog, schema and table names plus the result set; it has no
        // children and its int fields are 0.
        tbl = TreeBuilder.node(AENodeType.RX_TABLE.ordinal(), null, 0, 0, "cat", "sch", "tbl", TABLE);
        // For a column node, the first int field is the column number; that is the number
        // getColNumber and the handler calls report later.
        c0 = node(AENodeType.VX_COLUMN, 0, 0, tbl);
        c1 = node(AENodeType.VX_COLUMN, 1, 0, tbl);
        // For a literal, the first int field holds the literal type's ordinal and the text "5"
        // holds the value.
        five = TreeBuilder.node(AENodeType.VX_LITERAL.ordinal(), null, LiteralType.INTEGER.ordinal(), 0,
                "5", null, null, null);
    }

    /**
     * Passes the enum ordinal as the type code along with the children and two int fields, leaving
     * the name and result-set arguments null.
     */
    private static long node(AENodeType type, int i0, int i1, long... children) {
        return TreeBuilder.node(type.ordinal(), children, i0, i1, null, null, null, null);
    }

    private static AENode create(long objRef) {
        return AENodeFactory.createNode(objRef);
    }

    // SELECT c0, COUNT(DISTINCT c1), SUM(5) FROM cat.sch.tbl GROUP BY c0
    @Test
    void aggregationReachesHandlerAsColumnsAndLiterals() {
        // In an aggregate function node, the first int field is the function ID and the second
        // marks DISTINCT. COUNT gets 1 and is recorded as distinct; SUM gets 0.
        long count = node(AENodeType.VX_AGGR_FN, AggrFunctionID.COUNT.ordinal(), 1, c1);
        long sum = node(AENodeType.VX_AGGR_FN, AggrFunctionID.SUM.ordinal(), 0, five);
        // An aggregate's children are, in order, the input relation, the aggregation list and the
        // grouping list.
        long aggr = node(AENodeType.RX_AGGREGATE, 0, 0, tbl,
                node(AENodeType.VALUELIST, 0, 0, count, sum), node(AENodeType.VALUELIST, 0, 0, c0));
        AEProject project = (AEProject) create(node(AENodeType.RX_PROJECT, 0, 0, aggr,
                node(AENodeType.VALUELIST, 0, 0, c0, node(AENodeType.VX_PROXY_COLUMN, 1, 0),
                        node(AENodeType.VX_PROXY_COLUMN, 2, 0))));

        AEAggregate aggregate = (AEAggregate) project.getChild(0);
        assertInstanceOf(AETable.class, aggregate.getChild(0));
        AEValueList fns = aggregate.getAggregationList();
        assertEquals(2, fns.getChildCount());
        assertInstanceOf(AEAggrFunction.class, fns.getChild(0));
        assertInstanceOf(AEProxyColumn.class, project.getProjectionList().getChild(2));
        AEColumn group = (AEColumn) aggregate.getGroupingList().getChild(0);
        AENamedRelationalExpr named = group.getNamedRelationalExpr();
        assertEquals(List.of("cat", "sch", "tbl"),
                List.of(named.getCatalogName(), named.getSchemaName(), named.getTableName()));
        // The grouping column resolves back to the very TABLE object given to the table node.
        assertSame(TABLE, ColumnRef.getTableColRef(group).getTable());
        assertTrue(aggregate.hasGroupingList());
        // With only two children the aggregate has no grouping list.
        assertFalse(((AEAggregate) create(node(AENodeType.RX_AGGREGATE, 0, 0, tbl,
                node(AENodeType.VALUELIST, 0, 0, count)))).hasGroupingList());

        List<String> calls = new ArrayList<>();
        // The handler overrides only the three leaf methods. setAggregateFn and setGroupingExpr
        // route a column operand to the column methods with its column number, and a literal to
        // setAggregateLiteral.
        SimpleAggregationHandler handler = new SimpleAggregationHandler() {
            public boolean setAggregateColumn(AggrFunctionID fn, int colNum, boolean isDistinct) {
                return calls.add(fn + " column " + colNum + " " + isDistinct);
            }

            public boolean setAggregateLiteral(AggrFunctionID fn, AELiteral literal, boolean isDistinct) {
                return calls.add(fn + " " + literal.getLiteralType() + " " + literal.getLiteralString());
            }

            public boolean setGroupingColumn(int colNum) {
                return calls.add("group column " + colNum);
            }
        };
        for (int i = 0; i < fns.getChildCount(); i++) {
            AEAggrFunction fn = (AEAggrFunction) fns.getChild(i);
            // Each function's first child is its operand: c1 for COUNT and the literal 5 for SUM.
            assertTrue(handler.setAggregateFn(fn.getFunctionID(), (AEValueExpr) fn.getChild(0), fn.isDistinctSet()));
        }
        assertTrue(handler.setGroupingExpr(group));
        // c0 + c1 is neither a column nor a literal.
        AEValueExpr sumOfColumns = (AEValueExpr) create(node(AENodeType.VX_ADD, 0, 0, c0, c1));
        // Both calls return false for it and add nothing to calls.
        assertFalse(handler.setAggregateFn(AggrFunctionID.SUM, sumOfColumns, false));
        assertFalse(handler.setGroupingExpr(sumOfColumns));
        // Only the three accepted expressions were recorded, in call order: COUNT on column 1
        // (distinct), SUM on literal 5, then grouping on column 0.
        assertEquals(List.of("COUNT column 1 true", "SUM INTEGER 5", "group column 0"), calls);
    }

    // c0 = 5 AND c1 IS NULL
    @Test
    void booleanHandlerTakesOnlyWhatItOverrides() {
        // The comparison type goes in the first int field, and each operand sits inside a
        // VALUELIST. That is why the override reads the column and literal through getChild(0).
        long cmp = node(AENodeType.BX_COMPARISON, ComparisonType.EQUAL.ordinal(), 0,
                node(AENodeType.VALUELIST, 0, 0, c0), node(AENodeType.VALUELIST, 0, 0, five));
        AEAnd and = (AEAnd) create(node(AENodeType.BX_AND, 0, 0, cmp, node(AENodeType.BX_NULLPREDICATE, 0, 0, c1)));
        // Only passdownComparison is overridden; the AND and null-predicate passdowns keep their
        // inherited behaviour.
        AbstractBooleanExprHandler handler = new AbstractBooleanExprHandler() {
            public boolean canHandleMoreClauses() {
                return true;
            }

            public DSIExtResultSet takeResult() {
                return TABLE;
            }

            @Override
            public boolean passdownComparison(AEComparison comparison) {
                ColumnRef col = ColumnRef.getTableColRef((AEValueExpr) comparison.getLeftOperand().getChild(0));
                AELiteral lit = (AELiteral) comparison.getRightOperand().getChild(0);
                return comparison.getComparisonType() == ComparisonType.EQUAL && col.getColNumber() == 0
                        && "5".equals(lit.getLiteralString());
            }
        };
        // The AND as a whole is refused, even though its left comparison alone is accepted below.
        assertFalse(handler.passdownAnd(and));
        assertTrue(handler.passdownComparison((AEComparison) and.getLeftOperand()));
        // The null predicate is not overridden, so it is refused.
        assertFalse(handler.passdownNullPredicate((AENullPredicate) and.getRightOperand()));
    }

    @Test
    void nodeTypeWithoutWrapperIsRefused() {
        // BETWEEN has no wrapper class, so createNode rejects the handle with
        // InvalidParameterException.
        long between = node(AENodeType.BX_BETWEENPREDICATE, 0, 0, c0, five, five);
        assertThrows(InvalidParameterException.class, () -> create(between));
    }
}
