/*
 * Named relational node of type RX_TABLE. The instance getDSITable returns the table it was built
 * with, while the static native overload looks the table up by reference.
 */
package com.nortebex.dsi.ext.aetree;

import com.nortebex.dsi.ext.DSIExtResultSet;

public final class AETable extends AENamedRelationalExpr
{
    public AETable(long objRef, DSIExtResultSet table)
    {
        super(objRef, AENodeType.RX_TABLE);
        m_table = table;
    }

    public DSIExtResultSet getDSITable()
    {
        return m_table;
    }

    static final native DSIExtResultSet getDSITable(long objRef);

    private DSIExtResultSet m_table = null;
}
