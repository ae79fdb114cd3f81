/*
 * Stores a URL, user and password through setters. Each pooled connection is made by calling
 * Driver.connect with user and password as properties and wrapping the result in an
 * SPooledConnection. The log writer and login timeout are only stored and returned.
 */
package com.nortebex.jdbc;

import com.nortebex.jdbc.common.SConnection;
import com.nortebex.jdbc.common.SPooledConnection;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * Makes pooled connections to the URL it is given.
 */
public class PooledDataSource implements ConnectionPoolDataSource
{
    public void setURL(String in_url)
    {
        m_url = in_url;
    }

    public void setUser(String in_user)
    {
        m_user = in_user;
    }

    public void setPassword(String in_password)
    {
        m_password = in_password;
    }

    @Override
    public PooledConnection getPooledConnection() throws SQLException
    {
        // Uses the stored credentials. A null user or password is left out of the properties, so
        // any matching entry in the URL query stays in effect.
        return getPooledConnection(m_user, m_password);
    }

    @Override
    public PooledConnection getPooledConnection(String in_user, String in_password) throws SQLException
    {
        Properties props = new Properties();
        if (in_user != null) {
            props.setProperty("user", in_user);
        }
        if (in_password != null) {
            props.setProperty("password", in_password);
        }
        Connection conn = new Driver().connect(m_url, props);
        // Driver.connect returns null for a URL it does not match, including a URL that was never
        // set, so that case becomes an SQLException with state 08001.
        if (conn == null) {
            throw new SQLException("Not a valid URL for this driver: " + m_url, "08001");
        }
        // The cast relies on Driver returning the SConnection made by its factory.
        return new SPooledConnection((SConnection) conn);
    }

    @Override
    public PrintWriter getLogWriter() throws SQLException
    {
        return m_logWriter;
    }

    @Override
    public void setLogWriter(PrintWriter in_out) throws SQLException
    {
        m_logWriter = in_out;
    }

    @Override
    public int getLoginTimeout() throws SQLException
    {
        return m_loginTimeout;
    }

    @Override
    public void setLoginTimeout(int in_seconds) throws SQLException
    {
        m_loginTimeout = in_seconds;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }

    private String m_url;
    private String m_user;
    private String m_password;
    private PrintWriter m_logWriter;
    private int m_loginTimeout;
}
