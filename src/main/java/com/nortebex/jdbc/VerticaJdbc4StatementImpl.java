package com.nortebex.jdbc;

import com.nortebex.dsi.core.interfaces.IStatement;
import com.nortebex.jdbc.jdbc4.S4Connection;
import com.nortebex.jdbc.jdbc4.S4Statement;
import com.nortebex.support.LogUtilities;

import java.sql.SQLException;

/**.
 * An implementation of Statement for JDBC4.
 */
final class VerticaJdbc4StatementImpl extends S4Statement implements VerticaStatement
{

    /**.
     * Create a VerticaJdbc4StatementImpl with the given Statement, Connection and ResultSetType.
     * @param in_statement The IStatement.
     * @param in_connection The S4Connection.
     * @param in_rsType The ResultSet type.
     * @throws SQLException
     */
    protected VerticaJdbc4StatementImpl(IStatement in_statement, S4Connection in_connection,
                                             int in_rsType) throws SQLException
    {
        super(in_statement, in_connection, in_rsType);
        LogUtilities.logFunctionEntrance(getStatement().getLog(), in_statement, in_connection, in_rsType);
    }

    /* (non-Javadoc)
     * @see java.sql.Statement#cancel()
     */
    @Override
    public void
    cancel() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_logger);
        super.cancel();
        // The base cancel runs first. The shared Vertica cancel then runs with this statement's
        // warning listener and logger, and it is skipped if the base cancel throws.
        VerticaStatementSharedImpl.getInstance().cancel(this, m_warningListener, m_logger);
    }
}
