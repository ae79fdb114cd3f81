/*
 * Wraps one SConnection as a PooledConnection for connection pools. getConnection asks the factory
 * for a logical handle, keeps at most one handle current and closes the previous one first. When
 * the current handle reports its own close through handleClosed, every registered listener gets
 * connectionClosed. Closing the pooled connection marks it closed once and closes the physical
 * SConnection. Listeners are notified outside the lock, from a copy-on-write list.
 */
package com.nortebex.jdbc.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

/**
 * A physical connection that hands out one logical connection handle at a time.
 */
public class SPooledConnection implements PooledConnection
{
    public SPooledConnection(SConnection in_connection)
    {
        m_connection = in_connection;
    }

    @Override
    public synchronized Connection getConnection() throws SQLException
    {
        if (m_closed) {
            throw new SQLException("The pooled connection is closed.", "08003");
        }
        // A new handle closes the previous one; that close is not reported to the listeners.
        Connection previous = m_handle;
        // Clearing the field before closing the old handle matters. If that close calls back into
        // handleClosed, the identity check there fails, and no connectionClosed event fires for
        // the replaced handle.
        m_handle = null;
        if (previous != null) {
            previous.close();
        }
        // The new handle is given this object, so its own close can report back through
        // handleClosed.
        m_handle = JDBCObjectFactory.getInstance().createConnectionHandle(m_connection, this);
        return m_handle;
    }

    /** Called by a handle when the application closes it. */
    public void handleClosed(Connection in_handle)
    {
        synchronized (this) {
            // A handle that is no longer current is ignored. That covers one already replaced by
            // getConnection or dropped by close, so only the current handle's close notifies
            // listeners.
            if (in_handle != m_handle) {
                return;
            }
            m_handle = null;
        }
        ConnectionEvent event = new ConnectionEvent(this);
        // Runs outside the lock, and the copy-on-write list lets a listener add or remove
        // listeners during this loop without a ConcurrentModificationException.
        for (ConnectionEventListener listener : m_listeners) {
            listener.connectionClosed(event);
        }
    }

    @Override
    public synchronized void close() throws SQLException
    {
        if (!m_closed) {
            // The flag makes a repeated close a no-op and makes getConnection throw 08003
            // afterwards. The current handle is dropped without being closed itself.
            m_closed = true;
            m_handle = null;
            m_connection.close();
        }
    }

    @Override
    public void addConnectionEventListener(ConnectionEventListener in_listener)
    {
        m_listeners.add(in_listener);
    }

    @Override
    public void removeConnectionEventListener(ConnectionEventListener in_listener)
    {
        m_listeners.remove(in_listener);
    }

    @Override
    public void addStatementEventListener(StatementEventListener in_listener) { }
    @Override
    public void removeStatementEventListener(StatementEventListener in_listener) { }

    private final SConnection m_connection;
    /**
     * A listener added twice is stored twice and notified twice; one remove call takes out only
     * the first occurrence.
     */
    private final List<ConnectionEventListener> m_listeners = new CopyOnWriteArrayList<>();
    private Connection m_handle;
    private boolean m_closed;
}
