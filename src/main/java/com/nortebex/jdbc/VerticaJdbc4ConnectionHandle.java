/*
 * A pooled-connection handle that forwards the Vertica property and last-error calls straight to
 * the physical connection it wraps, while the base handle supplies the other JDBC behavior.
 */
package com.nortebex.jdbc;

import com.nortebex.jdbc.common.SConnection;
import com.nortebex.jdbc.common.SPooledConnection;
import com.nortebex.jdbc.jdbc4.S4ConnectionHandle;

import java.sql.SQLException;

class VerticaJdbc4ConnectionHandle extends S4ConnectionHandle implements VerticaConnection
{

    public VerticaJdbc4ConnectionHandle(SConnection in_conn, SPooledConnection in_pooledConn) throws SQLException
    {
        super(in_conn, in_pooledConn);
        // in_conn must also implement VerticaConnection, or this cast throws ClassCastException.
        m_conn = (VerticaConnection) in_conn;
    }

    @Override
    public void setProperty(String in_key, Object in_value) throws SQLException
    {
        m_conn.setProperty(in_key, in_value);
    }

    @Override
    public Object getProperty(String in_key) throws SQLException
    {
        return m_conn.getProperty(in_key);
    }

    @Override
    public VerticaDatabaseErrorInfo getLastDatabaseError()
    {
        return m_conn.getLastDatabaseError();
    }


    private VerticaConnection m_conn;
}
