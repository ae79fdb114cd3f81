/*
 * Adapts a driver IConnection to a JDBC 4 connection that also implements VerticaConnection.
 * Property reads and writes and the last database error are handed, with the stored VConnection,
 * to the VerticaConnectionSharedImpl singleton. commit and rollback hold the VConnection lock
 * across the base call and release it in finally, so a failed commit or rollback still unlocks.
 * Each method logs its entry to the connection log.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VConnection;
import com.nortebex.dsi.core.interfaces.IConnection;
import com.nortebex.jdbc.jdbc4.S4Connection;
import com.nortebex.support.LogUtilities;

import java.sql.SQLException;

/**.
 * An implementation of the JDBC4 Connection interface.
 */
public class VerticaJdbc4ConnectionImpl extends S4Connection implements VerticaConnection
{
    /**.
     * Create an Vertica JDBC 4.0 connection to the data source.
     * @param in_connection The underlying connection.
     * @param in_vendorName The vendor name.
     * @throws SQLException
     */
    protected VerticaJdbc4ConnectionImpl(IConnection in_connection, String in_vendorName) throws SQLException
    {
        super(in_connection, in_vendorName);
        LogUtilities.logFunctionEntrance(in_connection.getConnectionLog(), in_connection, in_vendorName);
        // in_connection must be a VConnection, or this cast throws ClassCastException.
        m_vconn = (VConnection) in_connection;
    }

    @Override
    public Object
    getProperty(String in_key) throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_vconn.getConnectionLog(), in_key);
        return VerticaConnectionSharedImpl.getInstance().getProperty(m_vconn, in_key);
    }

    @Override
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
        // The lock is taken before the base commit so the whole commit runs under it, and each
        // lock is paired with exactly one unlock.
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

    /**
     * Protected, so subclasses can reach the same VConnection.
     */
    protected VConnection m_vconn;
}
