/*
 * Abstract factory that the common JDBC layer calls to build connections, statements, prepared
 * statements and pooled-connection handles. Each subclass registers itself through the protected
 * constructor in one static slot. getInstance hands that slot to SConnection and SPooledConnection
 * whenever they create an object.
 */
package com.nortebex.jdbc.common;

import com.nortebex.dsi.core.interfaces.IConnection;
import com.nortebex.dsi.core.interfaces.IStatement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Makes the driver's JDBC objects. The factory made last serves the connections.
 */
public abstract class JDBCObjectFactory
{
    /**
     * Null until the first subclass is constructed; each later construction overwrites it.
     */
    private static JDBCObjectFactory s_instance;

    protected JDBCObjectFactory()
    {
        s_instance = this;
    }

    /**
     * Returns null if no subclass has been built yet, so callers that create statements or handles
     * fail before any factory exists.
     */
    public static JDBCObjectFactory getInstance()
    {
        return s_instance;
    }

    public abstract SConnection createConnection(IConnection in_connection) throws SQLException;

    public abstract Statement createStatement(IStatement in_statement, SConnection in_connection, int in_rsType)
        throws SQLException;

    public abstract PreparedStatement createPreparedStatement(IStatement in_statement, SConnection in_connection,
        String in_sql) throws SQLException;

    public abstract Connection createConnectionHandle(SConnection in_connection, SPooledConnection in_pooledConn)
        throws SQLException;
}
