/*
 * Adapts the driver's IStatement to java.sql.Statement for SQL text that is run directly. Each
 * execute closes the previous result, runs the SQL through a data engine's VQueryExecutor and
 * keeps only the first result. That result is either a wrapped SResultSet or an update count,
 * which the JDBC getters then read. A shared daemon timer thread calls cancelOnTimeout once the
 * query timeout passes. Warnings posted during execution are chained under the statement's monitor
 * until read or cleared. Options such as generated keys, max rows and cursor names throw
 * SQLFeatureNotSupportedException.
 */
package com.nortebex.jdbc.jdbc4;

import com.nortebex.dataengine.SimpleQueryExecutor;
import com.nortebex.dataengine.VDataEngine;
import com.nortebex.dataengine.VQueryExecutor;
import com.nortebex.dsi.core.interfaces.IStatement;
import com.nortebex.dsi.dataengine.interfaces.IResultSet;
import com.nortebex.dsi.dataengine.utilities.ExecutionContexts;
import com.nortebex.dsi.dataengine.utilities.ExecutionResult;
import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.jdbc.common.SResultSet;
import com.nortebex.support.ILogger;
import com.nortebex.support.IWarningListener;
import com.nortebex.support.LogLevel;
import com.nortebex.support.LogUtilities;
import com.nortebex.support.exceptions.ErrorException;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A java.sql.Statement over the driver's IStatement. SQL runs directly, without a prepare.
 */
public class S4Statement implements Statement
{
    /**
     * One timer thread serves every statement. As a daemon it does not keep the JVM alive, and its
     * tasks run one after another, so a slow cancel delays later timeouts.
     */
    private static final ScheduledExecutorService s_timer = Executors.newSingleThreadScheduledExecutor(in_task -> {
        Thread thread = new Thread(in_task, "query-timeout");
        thread.setDaemon(true);
        return thread;
    });

    public S4Statement(IStatement in_statement, S4Connection in_connection, int in_rsType) throws SQLException
    {
        m_statement = in_statement;
        m_connection = in_connection;
        m_logger = in_statement.getLog();
        // Each posted warning goes to the end of the chain. The lambda locks this statement, which
        // is the same monitor that getWarnings and clearWarnings use, so a warning posted during
        // execution cannot race a read or a clear.
        m_warningListener = in_warning -> {
            synchronized (this) {
                if (m_warnings == null) {
                    m_warnings = in_warning;
                } else {
                    m_warnings.setNextWarning(in_warning);
                }
            }
        };
    }

    public IStatement getStatement()
    {
        return m_statement;
    }

    protected void checkClosed() throws SQLException
    {
        // The statement counts as closed once its own close has run or its connection is closed,
        // so every guarded call fails with HY010 after either.
        if (m_closed || m_connection.isClosed()) {
            throw new SQLException("The statement is closed.", "HY010");
        }
    }

    protected static SQLException convert(ErrorException in_e)
    {
        return ExceptionConverter.getInstance().toSQLException(in_e);
    }

    /**
     * Runs the executor with the parameter sets, cancelling it when the query timeout passes,
     * and makes its first result the current one.
     *
     * @return true when the current result is a ResultSet.
     */
    protected boolean execute(VQueryExecutor in_executor, ExecutionContexts in_contexts) throws SQLException
    {
        // A timeout of 0 schedules nothing; otherwise cancelOnTimeout fires after m_queryTimeout
        // seconds.
        ScheduledFuture<?> timeout = m_queryTimeout > 0
            ? s_timer.schedule(this::cancelOnTimeout, m_queryTimeout, TimeUnit.SECONDS) : null;
        try {
            in_executor.execute(in_contexts, m_warningListener);
        } catch (ErrorException e) {
            throw convert(e);
        } finally {
            // This runs on success and on failure. cancel(false) drops the timer task if it is
            // still pending but does not interrupt one that is already running.
            if (timeout != null) {
                timeout.cancel(false);
            }
        }
        ArrayList<ExecutionResult> results = in_executor.getResults().getResults();
        // Reset to 0 so that an execution with no results reports an update count of 0 rather than
        // the -1 left by clearResults.
        m_updateCount = 0;
        if (results.isEmpty()) {
            return false;
        }
        // Only the first result is used and any further ones are dropped, which is why
        // getMoreResults always returns false.
        IResultSet result = results.get(0).getResult();
        // A result without select columns counts as an update: for example, a result with no
        // columns and a row count of 3 makes execute return false and getUpdateCount return 3.
        if (result.getSelectColumns().isEmpty()) {
            m_updateCount = result.getRowCount();
            return false;
        }
        // -1 marks that the current result is a ResultSet, as getUpdateCount reports it in JDBC.
        m_updateCount = -1;
        m_resultSet = new SResultSet(this, result, m_logger);
        return true;
    }

    /**
     * Runs on the timer thread, so it cannot throw to the caller. A SQLException, such as HY010
     * when the statement was closed meanwhile, is only logged at WARNING.
     */
    private void cancelOnTimeout()
    {
        try {
            cancel();
        } catch (SQLException e) {
            m_logger.log(LogLevel.WARNING, e.getMessage());
        }
    }

    /**
     * Called before each execute, by getMoreResults and by close. The -1 is the JDBC value for no
     * current update count.
     */
    protected void clearResults() throws SQLException
    {
        if (m_resultSet != null) {
            m_resultSet.close();
            m_resultSet = null;
        }
        m_updateCount = -1;
    }

    @Override
    public boolean execute(String in_sql) throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_logger, in_sql);
        checkClosed();
        // The previous result is closed before anything runs, so a failed execute leaves no stale
        // result set behind.
        clearResults();
        try {
            VDataEngine engine = m_statement.createDataEngine();
            engine.setDirectExecute();
            return execute(engine.prepare(in_sql), SimpleQueryExecutor.FAKE_CONTEXTS);
        } catch (ErrorException e) {
            throw convert(e);
        }
    }

    /**
     * @return the result set of an execute that gave one
     */
    protected ResultSet queryResult(boolean in_isResultSet) throws SQLException
    {
        // Backs executeQuery: SQL that yields only an update count fails with SQLSTATE 02000.
        if (!in_isResultSet) {
            throw new SQLException("The statement returned no result set.", "02000");
        }
        return m_resultSet;
    }

    /**
     * @return the update count of an execute that gave no result set
     */
    protected long updateCount(boolean in_isResultSet) throws SQLException
    {
        // Backs both update methods: SQL that yields rows fails with 07000, and that result set
        // stays open on the statement until the next execute or close.
        if (in_isResultSet) {
            throw new SQLException("The statement returned a result set.", "07000");
        }
        return m_updateCount;
    }

    @Override
    public ResultSet executeQuery(String in_sql) throws SQLException
    {
        return queryResult(execute(in_sql));
    }

    @Override
    public int executeUpdate(String in_sql) throws SQLException
    {
        // The int cast narrows counts above Integer.MAX_VALUE; executeLargeUpdate returns them
        // whole.
        return (int) executeLargeUpdate(in_sql);
    }

    @Override
    public long executeLargeUpdate(String in_sql) throws SQLException
    {
        return updateCount(execute(in_sql));
    }

    @Override
    public ResultSet getResultSet() throws SQLException
    {
        // Null after an execute that gave an update count, or once the result was cleared.
        checkClosed();
        return m_resultSet;
    }

    @Override
    public int getUpdateCount() throws SQLException
    {
        // The same int narrowing as executeUpdate applies here.
        return (int) getLargeUpdateCount();
    }

    @Override
    public long getLargeUpdateCount() throws SQLException
    {
        checkClosed();
        return m_updateCount;
    }

    @Override
    public boolean getMoreResults() throws SQLException
    {
        checkClosed();
        // Closes the current result set and clears the count, since there is never a second result
        // to move to.
        clearResults();
        return false;
    }

    @Override
    public boolean getMoreResults(int in_current) throws SQLException
    {
        // in_current is ignored, and the current result is closed whatever mode is passed.
        return getMoreResults();
    }

    @Override
    public void addBatch(String in_sql) throws SQLException
    {
        checkClosed();
        // Only the text is stored; nothing runs until executeBatch.
        m_batch.add(in_sql);
    }

    @Override
    public void clearBatch() throws SQLException
    {
        m_batch.clear();
    }

    /**
     * Runs the statements of the batch one by one.
     */
    @Override
    public int[] executeBatch() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_logger);
        // Entries not reached stay 0. For example, with three statements where the second fails,
        // the exception carries {n, 0, 0}, with n the first statement's count.
        int[] counts = new int[m_batch.size()];
        try {
            for (int i = 0; i < counts.length; i++) {
                // Each entry goes through executeUpdate, so an entry that returns rows fails with
                // 07000 and ends the batch.
                counts[i] = executeUpdate(m_batch.get(i));
            }
        } catch (SQLException e) {
            // The BatchUpdateException keeps the message, SQLSTATE, vendor code and cause of the
            // failing statement along with the counts so far.
            throw new BatchUpdateException(e.getMessage(), e.getSQLState(), e.getErrorCode(), counts, e);
        } finally {
            // The batch is emptied even after a failure, so a retry must add the statements again.
            m_batch.clear();
        }
        return counts;
    }

    @Override
    public void cancel() throws SQLException
    {
        checkClosed();
    }

    @Override
    public void close() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_logger);
        // A second close finds no result set and only sets the flag again.
        clearResults();
        m_closed = true;
    }

    @Override
    public boolean isClosed() throws SQLException
    {
        return m_closed;
    }

    @Override
    public int getQueryTimeout() throws SQLException
    {
        checkClosed();
        return m_queryTimeout;
    }

    @Override
    public void setQueryTimeout(int in_seconds) throws SQLException
    {
        checkClosed();
        // 0 is accepted and means no timeout, because execute schedules nothing for it.
        if (in_seconds < 0) {
            throw new SQLException("The query timeout must not be negative.", "HY024");
        }
        m_queryTimeout = in_seconds;
    }

    @Override
    public synchronized SQLWarning getWarnings() throws SQLException
    {
        checkClosed();
        return m_warnings;
    }

    @Override
    public synchronized void clearWarnings() throws SQLException
    {
        // Not guarded by checkClosed, so it also works on a closed statement.
        m_warnings = null;
    }

    @Override
    public Connection getConnection() throws SQLException
    {
        checkClosed();
        return m_connection;
    }

    @Override
    public int getResultSetType() throws SQLException
    {
        return ResultSet.TYPE_FORWARD_ONLY;
    }

    @Override
    public int getResultSetConcurrency() throws SQLException
    {
        return ResultSet.CONCUR_READ_ONLY;
    }

    @Override
    public int getResultSetHoldability() throws SQLException
    {
        return ResultSet.HOLD_CURSORS_OVER_COMMIT;
    }

    @Override
    public int getFetchDirection() throws SQLException
    {
        return ResultSet.FETCH_FORWARD;
    }

    @Override
    public void setFetchDirection(int in_direction) throws SQLException
    {
        if (in_direction != ResultSet.FETCH_FORWARD) {
            throw new SQLFeatureNotSupportedException();
        }
    }

    @Override
    public int getFetchSize() throws SQLException
    {
        return 0;
    }

    /**
     * The hint is ignored, and getFetchSize keeps reporting 0.
     */
    @Override
    public void setFetchSize(int in_rows) throws SQLException
    {
    }

    @Override
    public int getMaxRows() throws SQLException
    {
        return 0;
    }

    @Override
    public int getMaxFieldSize() throws SQLException
    {
        return 0;
    }

    @Override
    public void setEscapeProcessing(boolean in_enable) throws SQLException
    {
    }

    @Override
    public boolean isPoolable() throws SQLException
    {
        return false;
    }

    @Override
    public void setPoolable(boolean in_poolable) throws SQLException
    {
    }

    @Override
    public boolean isCloseOnCompletion() throws SQLException
    {
        return false;
    }

    @Override
    public <T> T unwrap(Class<T> in_iface) throws SQLException
    {
        // Only this object can be unwrapped; the IStatement underneath is reached through
        // getStatement instead.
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

    @Override
    public void setMaxRows(int in_max) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setMaxFieldSize(int in_max) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setCursorName(String in_name) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void closeOnCompletion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public ResultSet getGeneratedKeys() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public int executeUpdate(String in_sql, int in_autoGeneratedKeys) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public int executeUpdate(String in_sql, int[] in_columnIndexes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public int executeUpdate(String in_sql, String[] in_columnNames) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public boolean execute(String in_sql, int in_autoGeneratedKeys) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public boolean execute(String in_sql, int[] in_columnIndexes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public boolean execute(String in_sql, String[] in_columnNames) throws SQLException { throw new SQLFeatureNotSupportedException(); }

    protected ILogger m_logger;
    protected IWarningListener m_warningListener;
    private final IStatement m_statement;
    private final S4Connection m_connection;
    /**
     * SQL texts queued by addBatch, kept in run order.
     */
    private final List<String> m_batch = new ArrayList<>();
    /**
     * Head of the warning chain, guarded by this statement's monitor; null when there are none.
     */
    private SQLWarning m_warnings;
    /**
     * The current result, or null when the last execute gave an update count.
     */
    private ResultSet m_resultSet;
    /**
     * -1 while a ResultSet is current or nothing has run; otherwise the update count of the last
     * execute.
     */
    private long m_updateCount = -1;
    /**
     * Timeout in seconds; 0 means no timer is scheduled.
     */
    private int m_queryTimeout;
    private boolean m_closed;
}
