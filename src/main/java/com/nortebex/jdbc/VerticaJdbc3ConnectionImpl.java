/*
 * Adapts a driver IConnection to a JDBC 3 connection that also implements VerticaConnection. The
 * constructor keeps the connection as a VConnection. The property and last-error methods pass it
 * to the VerticaConnectionSharedImpl singleton, which does the work. commit and rollback run the
 * base implementation while holding the VConnection lock, and a finally block releases it even
 * when the base call throws. Each method logs its entry to the connection log first.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VConnection;
import com.nortebex.dsi.core.interfaces.IConnection;
import com.nortebex.jdbc.jdbc3.S3Connection;
import com.nortebex.support.LogUtilities;

import java.sql.SQLException;

class VerticaJdbc3ConnectionImpl extends S3Connection implements VerticaConnection
{
    /**.
     * Create an Vertica JDBC 3.0 connection to the data source.
     * @param in_connection The underlying connection.
     * @param in_vendorName The vendor name.
     * @throws SQLException
     */
    protected
    VerticaJdbc3ConnectionImpl(IConnection in_connection, String in_vendorName) throws SQLException
    {
        super(in_connection, in_vendorName);
        LogUtilities.logFunctionEntrance(in_connection.getConnectionLog(), in_connection, in_vendorName);
        // The cast throws ClassCastException unless in_connection is a VConnection; it comes after
        // super(...), which must be the first statement.
        m_vconn = (VConnection)in_connection;
    }

    public Object
    getProperty(String in_key) throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_vconn.getConnectionLog(), in_key);
        return VerticaConnectionSharedImpl.getInstance().getProperty(m_vconn, in_key);
    }

    public void
    setProperty(String in_key, Object in_value) throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_vconn.getConnectionLog(), in_key);
        VerticaConnectionSharedImpl.getInstance().setProperty(m_vconn, in_key, in_value);
    }

    @Override
    public VerticaDatabaseErrorInfo
    getLastDatabaseError()
    {
        LogUtilities.logFunctionEntrance(m_vconn.getConnectionLog());
        return VerticaConnectionSharedImpl.getInstance().getLastDatabaseError(m_vconn);
    }

    @Override
    public void
    commit() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_vconn.getConnectionLog());
        m_vconn.lock();
        try {
            super.commit();
        } finally {
            m_vconn.unlock();
        }
    }

    @Override
    public void
    rollback() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_vconn.getConnectionLog());
        m_vconn.lock();
        try {
        super.rollback();
        } finally {
            m_vconn.unlock();
        }
    }

    private VConnection m_vconn;
}
