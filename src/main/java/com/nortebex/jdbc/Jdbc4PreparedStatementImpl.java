/*
 * A prepared statement that logs its creation. On cancel it runs the base class cancel and then
 * the driver's shared cancel, passing this statement's warning listener and logger.
 */
package com.nortebex.jdbc;

import com.nortebex.dsi.core.interfaces.IStatement;
import com.nortebex.jdbc.jdbc4.S4Connection;
import com.nortebex.jdbc.jdbc4.S4PreparedStatement;
import com.nortebex.support.LogUtilities;

import java.sql.SQLException;

/**
 * An implementation of PreparedStatement for JDBC4.
 */
final class Jdbc4PreparedStatementImpl extends S4PreparedStatement implements VerticaPreparedStatement
{
    Jdbc4PreparedStatementImpl(IStatement in_statement, S4Connection in_connection, String in_sql) throws SQLException
    {
        super(in_statement, in_connection, in_sql);
        LogUtilities.logFunctionEntrance(m_logger, in_statement, in_connection, in_sql);
    }

    @Override
    public void cancel() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_logger);
        super.cancel();
        VerticaStatementSharedImpl.getInstance().cancel(this, m_warningListener, m_logger);
    }
}
