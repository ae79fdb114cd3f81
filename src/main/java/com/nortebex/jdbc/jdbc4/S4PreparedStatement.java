/*
 * Prepares the SQL once through the data engine at construction and keeps one value slot per
 * parameter the prepared statement reports. Setters fill slots by 1-based index; streams and
 * readers are read to their end at set time and stored as a list of chunks marked as pushed.
 * execute checks that no slot is empty and passes one parameter set to the inherited execute.
 * addBatch snapshots the slots so executeBatch can run every queued set in one call and then read
 * per-set row counts back from the executor. SQL-string forms of execute are refused, and several
 * setter kinds throw SQLFeatureNotSupportedException.
 */
package com.nortebex.jdbc.jdbc4;

import com.nortebex.dataengine.VQueryExecutor;
import com.nortebex.dsi.core.interfaces.IStatement;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.dsi.dataengine.utilities.ExecutionContexts;
import com.nortebex.dsi.dataengine.utilities.ExecutionResult;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.dsi.dataengine.utilities.ParameterMetadata;
import com.nortebex.jdbc.common.SResultSetMetaData;
import com.nortebex.support.LogUtilities;
import com.nortebex.support.exceptions.ErrorException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A java.sql.PreparedStatement: the SQL is prepared on the server and its parameters are bound
 * as text when it runs.
 */
public class S4PreparedStatement extends S4Statement implements PreparedStatement
{
    /**
     * Up to this many bytes per stream chunk or chars per reader chunk; a 20000-byte stream whose
     * reads fill the buffer gives chunks of 8192, 8192 and 3616.
     */
    private static final int CHUNK_SIZE = 8192;

    public S4PreparedStatement(IStatement in_statement, S4Connection in_connection, String in_sql)
        throws SQLException
    {
        // Results of a prepared statement are always forward-only.
        super(in_statement, in_connection, ResultSet.TYPE_FORWARD_ONLY);
        try {
            // Preparing here makes the parameter count known before any setter runs; engine errors
            // are turned into SQLException by convert.
            m_executor = in_statement.createDataEngine().prepare(in_sql);
        } catch (ErrorException e) {
            throw convert(e);
        }
        // The slot count is fixed by the prepared parameters; a null slot means no value has been
        // set.
        m_values = new ParameterInputValue[m_executor.getParameterMetadata().size()];
    }

    private void set(int in_index, Object in_value, boolean in_isPushed) throws SQLException
    {
        checkClosed();
        // With 2 parameters, index 0 or 3 fails with 07009.
        if (in_index < 1 || in_index > m_values.length) {
            throw new SQLException("Parameter index " + in_index + " is out of range (1 to " + m_values.length + ").",
                "07009");
        }
        // Each value is paired with its parameter's metadata; setting the same index again
        // replaces the earlier value. setNull still stores a non-null entry whose value is null,
        // so it counts as set.
        m_values[in_index - 1] = new ParameterInputValue(m_executor.getParameterMetadata().get(in_index - 1),
            in_value, in_isPushed);
    }

    private void set(int in_index, Object in_value) throws SQLException
    {
        set(in_index, in_value, false);
    }

    /**
     * Reads a stream into chunks that are sent one after the other.
     */
    private void setStream(int in_index, InputStream in_stream) throws SQLException
    {
        List<DataWrapper> chunks = new ArrayList<>();
        byte[] buffer = new byte[CHUNK_SIZE];
        try {
            // Reads until the stream reports -1; copyOf trims each chunk to the n bytes read
            // because the buffer is reused, and a read of 0 adds an empty chunk.
            for (int n = in_stream.read(buffer); n >= 0; n = in_stream.read(buffer)) {
                DataWrapper chunk = new DataWrapper();
                chunk.setData(Types.VARBINARY, Arrays.copyOf(buffer, n));
                chunks.add(chunk);
            }
        } catch (IOException e) {
            // On an I/O error nothing is stored and the cause is kept under SQLSTATE HY000.
            throw new SQLException(e.getMessage(), "HY000", e);
        }
        set(in_index, chunks, true);
    }

    private void setReader(int in_index, Reader in_reader) throws SQLException
    {
        List<DataWrapper> chunks = new ArrayList<>();
        char[] buffer = new char[CHUNK_SIZE];
        try {
            for (int n = in_reader.read(buffer); n >= 0; n = in_reader.read(buffer)) {
                DataWrapper chunk = new DataWrapper();
                // The String copies the chars, so reusing the buffer on the next read does not
                // change earlier chunks.
                chunk.setData(Types.VARCHAR, new String(buffer, 0, n));
                chunks.add(chunk);
            }
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), "HY000", e);
        }
        set(in_index, chunks, true);
    }

    /**
     * Every set must have every slot filled: with 3 parameters where only 1 and 3 are set, this
     * throws 07001 naming parameter 2. Each array is copied into its own list.
     */
    private ExecutionContexts contexts(List<ParameterInputValue[]> in_paramSets) throws SQLException
    {
        ArrayList<ArrayList<ParameterInputValue>> paramSets = new ArrayList<>();
        for (ParameterInputValue[] values : in_paramSets) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    throw new SQLException("No value was set for parameter " + (i + 1) + ".", "07001");
                }
            }
            paramSets.add(new ArrayList<>(Arrays.asList(values)));
        }
        return new ExecutionContexts(new ArrayList<ParameterMetadata>(m_executor.getParameterMetadata()), paramSets);
    }

    @Override
    public boolean execute() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_logger);
        checkClosed();
        // Results of an earlier run are dropped before the new one starts.
        clearResults();
        List<ParameterInputValue[]> paramSets = new ArrayList<>();
        // The live slot array is used directly because it is turned into lists before this method
        // returns.
        paramSets.add(m_values);
        return execute(m_executor, contexts(paramSets));
    }

    @Override
    public ResultSet executeQuery() throws SQLException
    {
        return queryResult(execute());
    }

    @Override
    public int executeUpdate() throws SQLException
    {
        // The cast keeps only the low 32 bits of the long count.
        return (int) executeLargeUpdate();
    }

    @Override
    public long executeLargeUpdate() throws SQLException
    {
        return updateCount(execute());
    }

    @Override
    public void addBatch() throws SQLException
    {
        checkClosed();
        // A shallow clone, so later setters or clearParameters replace slots without changing
        // queued sets.
        m_batch.add(m_values.clone());
    }

    @Override
    public void clearBatch() throws SQLException
    {
        m_batch.clear();
    }

    /**
     * Runs the parameter sets of the batch; an INSERT the server rewrites to a COPY sends them all
     * as the COPY's rows, and rows it rejects are EXECUTE_FAILED.
     */
    @Override
    public int[] executeBatch() throws SQLException
    {
        LogUtilities.logFunctionEntrance(m_logger);
        checkClosed();
        clearResults();
        try {
            // The boolean result is not used; the counts are read from the executor below.
            execute(m_executor, contexts(m_batch));
        } catch (SQLException e) {
            // Any failure, a missing parameter included, is reported as a BatchUpdateException
            // with an empty count array.
            throw new BatchUpdateException(e.getMessage(), e.getSQLState(), e.getErrorCode(), new int[0], e);
        } finally {
            // The queued sets are dropped whether or not the run succeeded.
            m_batch.clear();
        }
        // One count per ExecutionResult the executor holds after the run.
        ArrayList<ExecutionResult> results = m_executor.getResults().getResults();
        int[] counts = new int[results.size()];
        boolean failed = false;
        for (int i = 0; i < counts.length; i++) {
            counts[i] = (int) results.get(i).getResult().getRowCount();
            // A count equal to Statement.EXECUTE_FAILED marks a set the server rejected.
            failed |= counts[i] == Statement.EXECUTE_FAILED;
        }
        if (failed) {
            // The full count array is passed on so the caller can see which sets succeeded, e.g.
            // [1, -3, 1].
            throw new BatchUpdateException("Rows of the batch were rejected.", "22000", counts);
        }
        return counts;
    }

    @Override
    public void clearParameters() throws SQLException
    {
        // Marks every slot unset, so execute fails with 07001 until all are set again; queued
        // batch sets are not touched.
        Arrays.fill(m_values, null);
    }

    @Override
    public void close() throws SQLException
    {
        // The guard makes a second close do nothing; the inherited statement is closed before the
        // executor, and if closing the executor fails the statement stays closed.
        if (!isClosed()) {
            super.close();
            try {
                m_executor.close();
            } catch (ErrorException e) {
                throw convert(e);
            }
        }
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException
    {
        checkClosed();
        // Returns null when the executor has no column list.
        return m_executor.getColumns() == null ? null : new SResultSetMetaData(m_executor.getColumns());
    }

    @Override
    public void setNull(int in_index, int in_sqlType) throws SQLException { set(in_index, null); }
    @Override
    public void setNull(int in_index, int in_sqlType, String in_typeName) throws SQLException { set(in_index, null); }
    @Override
    public void setBoolean(int in_index, boolean in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setByte(int in_index, byte in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setShort(int in_index, short in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setInt(int in_index, int in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setLong(int in_index, long in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setFloat(int in_index, float in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setDouble(int in_index, double in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setBigDecimal(int in_index, BigDecimal in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setString(int in_index, String in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setNString(int in_index, String in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setBytes(int in_index, byte[] in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setDate(int in_index, Date in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setTime(int in_index, Time in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setTimestamp(int in_index, Timestamp in_value) throws SQLException { set(in_index, in_value); }
    @Override
    public void setObject(int in_index, Object in_value) throws SQLException { set(in_index, in_value); }
    /**
     * The target type and scale arguments are not used; the object is stored as given.
     */
    @Override
    public void setObject(int in_index, Object in_value, int in_sqlType) throws SQLException { set(in_index, in_value); }
    @Override
    public void setObject(int in_index, Object in_value, int in_sqlType, int in_scale) throws SQLException { set(in_index, in_value); }
    /**
     * The length arguments are not used; every stream overload reads to the end.
     */
    @Override
    public void setAsciiStream(int in_index, InputStream in_value) throws SQLException { setStream(in_index, in_value); }
    @Override
    public void setAsciiStream(int in_index, InputStream in_value, int in_length) throws SQLException { setStream(in_index, in_value); }
    @Override
    public void setAsciiStream(int in_index, InputStream in_value, long in_length) throws SQLException { setStream(in_index, in_value); }
    @Override
    public void setBinaryStream(int in_index, InputStream in_value) throws SQLException { setStream(in_index, in_value); }
    @Override
    public void setBinaryStream(int in_index, InputStream in_value, int in_length) throws SQLException { setStream(in_index, in_value); }
    @Override
    public void setBinaryStream(int in_index, InputStream in_value, long in_length) throws SQLException { setStream(in_index, in_value); }
    /**
     * Every reader overload reads to the end, whatever length is passed.
     */
    @Override
    public void setCharacterStream(int in_index, Reader in_value) throws SQLException { setReader(in_index, in_value); }
    @Override
    public void setCharacterStream(int in_index, Reader in_value, int in_length) throws SQLException { setReader(in_index, in_value); }
    @Override
    public void setCharacterStream(int in_index, Reader in_value, long in_length) throws SQLException { setReader(in_index, in_value); }

    /**
     * The SQL-string forms are refused with HY000, since the statement runs only its prepared SQL.
     */
    @Override
    public boolean execute(String in_sql) throws SQLException { throw new SQLException("Not allowed on a prepared statement.", "HY000"); }
    @Override
    public ResultSet executeQuery(String in_sql) throws SQLException { throw new SQLException("Not allowed on a prepared statement.", "HY000"); }
    @Override
    public int executeUpdate(String in_sql) throws SQLException { throw new SQLException("Not allowed on a prepared statement.", "HY000"); }
    @Override
    public void addBatch(String in_sql) throws SQLException { throw new SQLException("Not allowed on a prepared statement.", "HY000"); }
    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The Calendar forms throw SQLFeatureNotSupportedException.
     */
    @Override
    public void setDate(int in_index, Date in_value, Calendar in_cal) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setTime(int in_index, Time in_value, Calendar in_cal) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setTimestamp(int in_index, Timestamp in_value, Calendar in_cal) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setUnicodeStream(int in_index, InputStream in_value, int in_length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setRef(int in_index, Ref in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setBlob(int in_index, Blob in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setBlob(int in_index, InputStream in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setBlob(int in_index, InputStream in_value, long in_length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setClob(int in_index, Clob in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setClob(int in_index, Reader in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setClob(int in_index, Reader in_value, long in_length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setNClob(int in_index, NClob in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setNClob(int in_index, Reader in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setNClob(int in_index, Reader in_value, long in_length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setNCharacterStream(int in_index, Reader in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setNCharacterStream(int in_index, Reader in_value, long in_length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setArray(int in_index, Array in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setURL(int in_index, URL in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setRowId(int in_index, RowId in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override
    public void setSQLXML(int in_index, SQLXML in_value) throws SQLException { throw new SQLFeatureNotSupportedException(); }

    /**
     * Prepared at construction; supplies the parameter metadata, runs each execution and holds its
     * results and columns.
     */
    private final VQueryExecutor m_executor;
    /**
     * Current value per parameter, one slot per prepared parameter.
     */
    private final ParameterInputValue[] m_values;
    /**
     * Parameter sets queued by addBatch and emptied by executeBatch or clearBatch.
     */
    private final List<ParameterInputValue[]> m_batch = new ArrayList<>();
}
