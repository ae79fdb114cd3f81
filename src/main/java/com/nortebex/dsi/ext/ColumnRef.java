package com.nortebex.dsi.ext;

import com.nortebex.dsi.dataengine.interfaces.IResultSet;
import com.nortebex.dsi.ext.aetree.AEColumn;
import com.nortebex.dsi.ext.aetree.AENodeType;
import com.nortebex.dsi.ext.aetree.AETable;
import com.nortebex.dsi.ext.aetree.AEValueExpr;

/**
 * Represents a column from a table.
 */
public final class ColumnRef {
    private int m_colNumber;
    private IResultSet m_table;

    public ColumnRef(int colNumber, DSIExtResultSet table) {
        m_colNumber = colNumber;
        m_table = table;
    }

    public int getColNumber() {
        return m_colNumber;
    }

    public IResultSet getTable() {
        return m_table;
    }

    /**
     * Helper method to return a ColumnRef for an AEValueExpr, if possible.
     *
     * @param expr The node to represent.
     * @return A column-ref object if the node is a column of a table, or null.
     * */
    static public final ColumnRef getTableColRef(AEValueExpr expr) {
        ColumnRef colRef = null;

        if (expr.getNodeType().equals(AENodeType.VX_COLUMN)) {
            AEColumn aeColumn = (AEColumn) expr;
            if (aeColumn.getNamedRelationalExpr().getNodeType().equals(AENodeType.RX_TABLE)) {
                DSIExtResultSet table = ((AETable) aeColumn.getNamedRelationalExpr()).getDSITable();
                assert null != table;
                assert (aeColumn.getColumnNum() >= 0);
                colRef = new ColumnRef(aeColumn.getColumnNum(), table);
            }
        }

        return colRef;
    }
}
