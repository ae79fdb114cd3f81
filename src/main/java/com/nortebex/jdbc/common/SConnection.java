/*
 * Adapts the driver's IConnection to java.sql.Connection. Most calls first check that the
 * connection is open, then delegate to IConnection, turning any ErrorException into a SQLException
 * through ExceptionConverter. Statements are built by handing a fresh IStatement from the
 * IConnection to the JDBCObjectFactory singleton, so a factory must exist before any statement is
 * created. Auto-commit, read-only and isolation are read back as string properties of the
 * IConnection and parsed. Warnings that the IConnection posts are chained under this object's
 * lock. Anything beyond forward-only, read-only statements throws SQLFeatureNotSupportedException.
 */
package com.nortebex.jdbc.common;

import com.nortebex.dsi.core.interfaces.IConnection;
import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.support.IWarningListener;
import com.nortebex.support.LogUtilities;
import com.nortebex.support.exceptions.ErrorException;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A java.sql.Connection over the driver's IConnection.
 */
public abstract class SConnection implements Connection, IWarningListener
{
    protected SConnection(IConnection in_connection, String in_vendorName) throws SQLException
    {
        m_connection = in_connection;
        // Registers this object as the IConnection's warning listener, so warnings raised below
        // reach the chain that getWarnings returns.
        in_connection.setWarningListener(this);
    }

    public IConnection getConnection()
    {
        return m_connection;
    }

    /**
     * Throws SQLSTATE 08003 once the IConnection reports closed. Most operations call it before
     * delegating, so they fail here instead of inside the IConnection.
     */
    protected void checkClosed() throws SQLException
    {
        if (m_connection.isClosed()) {
            throw new SQLException("The connection is closed.", "08003");
        }
    }

    /**
     * All ErrorException-to-SQLException translation for this class goes through the shared
     * converter, so the SQLSTATE and message come from its mapping.
     */
    protected static SQLException convert(ErrorException in_e)
    {
        return ExceptionConverter.getInstance().toSQLException(in_e);
    }

    /**
     * Shares the object lock with getWarnings and clearWarnings, so a warning posted while the
     * application reads or clears the chain is not lost halfway.
     */
    @Override
    public synchronized void postWarning(SQLWarning in_warning)
    {
        if (m_warnings == null) {
            m_warnings = in_warning;
        } else {
            // setNextWarning appends at the end of the existing chain, so warnings stay in posting
            // order; for example, three posts give head, second, third.
            m_warnings.setNextWarning(in_warning);
        }
    }

    @Override
    public Statement createStatement() throws SQLException
    {
        // Uses the only type and concurrency pair that the two-argument overload accepts.
        return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    @Override
    public Statement createStatement(int in_rsType, int in_concurrency) throws SQLException
    {
        // Logging comes before the closed check, so even calls that fail are recorded.
        LogUtilities.logFunctionEntrance(m_connection.getConnectionLog(), in_rsType, in_concurrency);
        checkClosed();
        // Any other pair is rejected, for example TYPE_SCROLL_INSENSITIVE even with
        // CONCUR_READ_ONLY.
        if (in_rsType != ResultSet.TYPE_FORWARD_ONLY || in_concurrency != ResultSet.CONCUR_READ_ONLY) {
            throw new SQLFeatureNotSupportedException("Only forward-only, read-only result sets are supported.");
        }
        // Each call takes a new IStatement from the IConnection. The rsType passed on can only be
        // TYPE_FORWARD_ONLY, because of the check above.
        return JDBCObjectFactory.getInstance().createStatement(m_connection.createStatement(), this, in_rsType);
    }

    @Override
    public Statement createStatement(int in_rsType, int in_concurrency, int in_holdability) throws SQLException
    {
        // Holdability is ignored; getHoldability always reports HOLD_CURSORS_OVER_COMMIT.
        return createStatement(in_rsType, in_concurrency);
    }

    @Override
    public PreparedStatement prepareStatement(String in_sql) throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_connection.getConnectionLog(), in_sql);
        checkClosed();
        // The SQL text is not inspected here; it goes with a new IStatement to the factory, which
        // builds the prepared statement.
        return JDBCObjectFactory.getInstance().createPreparedStatement(m_connection.createStatement(), this, in_sql);
    }

    @Override
    public PreparedStatement prepareStatement(String in_sql, int in_rsType, int in_concurrency) throws SQLException
    {
        // The type check runs before the closed check, so a closed connection asked for an
        // unsupported type reports SQLFeatureNotSupportedException, not 08003.
        if (in_rsType != ResultSet.TYPE_FORWARD_ONLY || in_concurrency != ResultSet.CONCUR_READ_ONLY) {
            throw new SQLFeatureNotSupportedException("Only forward-only, read-only result sets are supported.");
        }
        return prepareStatement(in_sql);
    }

    @Override
    public PreparedStatement prepareStatement(String in_sql, int in_rsType, int in_concurrency, int in_holdability)
        throws SQLException
    {
        return prepareStatement(in_sql, in_rsType, in_concurrency);
    }

    @Override
    public String nativeSQL(String in_sql) throws SQLException
    {
        // Returns the text unchanged, with no escape translation and no closed check.
        return in_sql;
    }

    @Override
    public void setAutoCommit(boolean in_autoCommit) throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_connection.getConnectionLog(), in_autoCommit);
        checkClosed();
        try {
            // Failures from the IConnection surface as converted SQLExceptions; the value is read
            // back through the AutoCommit property in getAutoCommit.
            m_connection.setAutoCommit(in_autoCommit);
        } catch (ErrorException e) {
            throw convert(e);
        }
    }

    @Override
    public boolean getAutoCommit() throws SQLException
    {
        checkClosed();
        // Boolean.parseBoolean yields false for null or any text other than true (in any case), so
        // a missing AutoCommit property reads as false.
        return Boolean.parseBoolean(m_connection.getProperty("AutoCommit"));
    }

    @Override
    public void commit() throws SQLException
    {
        checkClosed();
        try {
            m_connection.commit();
        } catch (ErrorException e) {
            throw convert(e);
        }
    }

    @Override
    public void rollback() throws SQLException
    {
        checkClosed();
        try {
            m_connection.rollback();
        } catch (ErrorException e) {
            throw convert(e);
        }
    }

    @Override
    public void close() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_connection.getConnectionLog());
        // No closed check, so a second close still calls IConnection.close.
        m_connection.close();
    }

    @Override
    public boolean isClosed() throws SQLException
    {
        return m_connection.isClosed();
    }

    @Override
    public void setReadOnly(boolean in_readOnly) throws SQLException
    {
        checkClosed();
        // Stored as the text true or false, which isReadOnly parses back. No ErrorException path
        // is involved.
        m_connection.setProperty("ReadOnly", String.valueOf(in_readOnly));
    }

    @Override
    public boolean isReadOnly() throws SQLException
    {
        checkClosed();
        return Boolean.parseBoolean(m_connection.getProperty("ReadOnly"));
    }

    @Override
    public void setTransactionIsolation(int in_level) throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_connection.getConnectionLog(), in_level);
        checkClosed();
        try {
            // The int level is passed through as given; getTransactionIsolation later reads it
            // back from a property, not from this argument.
            m_connection.setTransactionIsolation(in_level);
        } catch (ErrorException e) {
            throw convert(e);
        }
    }

    @Override
    public int getTransactionIsolation() throws SQLException
    {
        checkClosed();
        // Integer.parseInt throws NumberFormatException if the TransactionIsolation property is
        // missing or not numeric.
        return Integer.parseInt(m_connection.getProperty("TransactionIsolation"));
    }

    @Override
    public synchronized SQLWarning getWarnings() throws SQLException
    {
        // getWarnings checks for a closed connection, but clearWarnings does not, so the chain can
        // still be cleared after close.
        checkClosed();
        return m_warnings;
    }

    @Override
    public synchronized void clearWarnings() throws SQLException
    {
        // Drops the whole chain at once, because every later warning hangs off this head.
        m_warnings = null;
    }

    @Override
    public boolean isValid(int in_timeout) throws SQLException
    {
        // The timeout is not used and the server is not contacted; the answer is only the
        // IConnection's closed flag.
        return !m_connection.isClosed();
    }

    @Override
    public int getHoldability() throws SQLException
    {
        return ResultSet.HOLD_CURSORS_OVER_COMMIT;
    }

    @Override
    public void setHoldability(int in_holdability) throws SQLException
    {
        // Only HOLD_CURSORS_OVER_COMMIT is accepted, the one value getHoldability reports; it is
        // accepted without any effect.
        if (in_holdability != ResultSet.HOLD_CURSORS_OVER_COMMIT) {
            throw new SQLFeatureNotSupportedException();
        }
    }

    @Override
    public String getCatalog() throws SQLException
    {
        // Reads the database connection property with no closed check.
        return m_connection.getProperty("database");
    }

    @Override
    public void setCatalog(String in_catalog) throws SQLException
    {
    }

    @Override
    public <T> T unwrap(Class<T> in_iface) throws SQLException
    {
        // Only this object itself can be unwrapped; no inner object is exposed.
        if (!in_iface.isInstance(this)) {
            throw new SQLException("Not a wrapper for " + in_iface.getName());
        }
        return in_iface.cast(this);
    }

    @Override
    public boolean isWrapperFor(Class<?> in_iface) throws SQLException
    {
        return in_iface.isInstance(this);
    }

    /**
     * From here on every method throws at once, without checking whether the connection is closed.
     */
    @Override
    public DatabaseMetaData getMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public CallableStatement prepareCall(String in_sql) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public CallableStatement prepareCall(String in_sql, int in_rsType, int in_concurrency) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public CallableStatement prepareCall(String in_sql, int in_rsType, int in_concurrency, int in_holdability) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public PreparedStatement prepareStatement(String in_sql, int in_autoGeneratedKeys) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public PreparedStatement prepareStatement(String in_sql, int[] in_columnIndexes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public PreparedStatement prepareStatement(String in_sql, String[] in_columnNames) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setTypeMap(Map<String, Class<?>> in_map) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Savepoint setSavepoint() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Savepoint setSavepoint(String in_name) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void rollback(Savepoint in_savepoint) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void releaseSavepoint(Savepoint in_savepoint) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Clob createClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Blob createBlob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public NClob createNClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public SQLXML createSQLXML() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Array createArrayOf(String in_typeName, Object[] in_elements) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Struct createStruct(String in_typeName, Object[] in_attributes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The client-info setters throw SQLClientInfoException instead, because that is the type the
     * interface declares for them.
     */
    @Override
    public void setClientInfo(String in_name, String in_value) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    @Override
    public void setClientInfo(Properties in_properties) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    @Override
    public String getClientInfo(String in_name) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public Properties getClientInfo() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setSchema(String in_schema) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public String getSchema() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void abort(Executor in_executor) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setNetworkTimeout(Executor in_executor, int in_milliseconds) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public int getNetworkTimeout() throws SQLException { throw new SQLFeatureNotSupportedException(); }

    /**
     * The wrapped connection. close and isClosed act on it directly, so its state is the only
     * record of whether this object is open.
     */
    private final IConnection m_connection;
    /**
     * Head of the warning chain, or null when empty; read and written only under this object's
     * lock.
     */
    private SQLWarning m_warnings;
}
