/*
 * Ties a statement to its connection and carries the read-ahead size its result sets use. The size
 * starts from the connection's ResultBufferSize and can be changed per statement; each data engine
 * takes the connection's current AutoCommit.
 */
package com.nortebex.core;

import com.nortebex.dataengine.VDataEngine;
import com.nortebex.dsi.core.interfaces.IStatement;
import com.nortebex.support.ILogger;

public class VStatement implements IStatement {

    private final VConnection m_connection;
    private long m_resultBufferSize;

    VStatement(VConnection connection) {
        m_connection = connection;
        // Read once here, so later changes to the property do not reach an existing statement. A
        // non-numeric value throws NumberFormatException.
        m_resultBufferSize = Long.parseLong(connection.getProperty("ResultBufferSize"));
    }

    public VConnection getConnection() {
        return m_connection;
    }

    @Override
    public ILogger getLog() {
        return m_connection.getConnectionLog();
    }

    @Override
    public VDataEngine createDataEngine() {
        // AutoCommit is read again on every call, so a change made through setAutoCommit shows in
        // later engines.
        return new VDataEngine(this, m_connection.getBooleanProperty("AutoCommit"));
    }

    public long getResultBufferSize() {
        return m_resultBufferSize;
    }

    public void setResultBufferSize(long size) {
        m_resultBufferSize = size;
    }
}
