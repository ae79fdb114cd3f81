/*
 * Implements the JDBCObjectFactory hooks that create connections, statements, prepared statements
 * and pooled-connection handles. The connection class depends on the JDBC version that VDriver
 * reports as running. Statements, prepared statements and handles always use the JDBC 4 classes,
 * and statements cast the connection to S4Connection.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VDriver;
import com.nortebex.dsi.core.interfaces.IConnection;
import com.nortebex.dsi.core.interfaces.IStatement;
import com.nortebex.jdbc.common.JDBCObjectFactory;
import com.nortebex.jdbc.common.SConnection;
import com.nortebex.jdbc.common.SPooledConnection;
import com.nortebex.jdbc.jdbc4.S4Connection;
import com.nortebex.utilities.JDBCVersion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Makes the driver's connections, statements and handles for the JDBC version of the JVM.
 */
class Jdbc4ObjectFactory extends JDBCObjectFactory
{
    @Override
    public SConnection createConnection(IConnection in_connection) throws SQLException
    {
        // A JDBC 3 runtime gets the JDBC 3 connection class, and any other version gets the JDBC 4
        // one.
        if (VDriver.getRunningJDBCVersion() == JDBCVersion.JDBC3) {
            return new VerticaJdbc3ConnectionImpl(in_connection, VDriver.SERVER_PRODUCT_NAME);
        }
        return new VerticaJdbc4ConnectionImpl(in_connection, VDriver.SERVER_PRODUCT_NAME);
    }

    @Override
    public Statement createStatement(IStatement in_statement, SConnection in_connection, int in_rsType)
        throws SQLException
    {
        // The connection must be an S4Connection here, or the cast throws ClassCastException.
        return new VerticaJdbc4StatementImpl(in_statement, (S4Connection) in_connection, in_rsType);
    }

    @Override
    public PreparedStatement createPreparedStatement(IStatement in_statement, SConnection in_connection,
        String in_sql) throws SQLException
    {
        return new Jdbc4PreparedStatementImpl(in_statement, (S4Connection) in_connection, in_sql);
    }

    @Override
    public Connection createConnectionHandle(SConnection in_connection, SPooledConnection in_pooledConn)
        throws SQLException
    {
        return new VerticaJdbc4ConnectionHandle(in_connection, in_pooledConn);
    }
}
