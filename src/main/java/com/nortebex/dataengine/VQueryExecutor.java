/*
 * Runs one SQL statement over the connection's stream. In one mode the statement is prepared once
 * under a generated name, and each parameter set is then only bound and executed; in the other the
 * name is empty and every run sends Parse, Bind, Describe and Execute. Preparing records the
 * parameter metadata used to serialize inputs, the result columns, and the command description,
 * whose copy rewrite lets many parameter sets run as a single COPY. Each public call holds the
 * connection lock and first drains any open result. Each run adds a result to m_results, either a
 * row-reading VResultSet or a count; numbers of records a COPY rejected go to m_rejects.
 */
package com.nortebex.dataengine;

import com.nortebex.core.VConnection;
import com.nortebex.core.VDriver;
import com.nortebex.core.VStatement;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.dsi.dataengine.utilities.ExecutionContext;
import com.nortebex.dsi.dataengine.utilities.ExecutionContexts;
import com.nortebex.dsi.dataengine.utilities.ExecutionResult;
import com.nortebex.dsi.dataengine.utilities.ExecutionResults;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.io.BindRequestMessage;
import com.nortebex.io.CloseRequestMessage;
import com.nortebex.io.CommandCompleteResponseMessage;
import com.nortebex.io.CommandDescriptionResponseMessage;
import com.nortebex.io.CopyDataRequestMessage;
import com.nortebex.io.CopyDataResponseMessage;
import com.nortebex.io.CopyDoneRequestMessage;
import com.nortebex.io.CopyErrorRequestMessage;
import com.nortebex.io.DescribeRequestMessage;
import com.nortebex.io.EndOfBatchRequestMessage;
import com.nortebex.io.ErrorResponseMessage;
import com.nortebex.io.ExecuteRequestMessage;
import com.nortebex.io.FlushRequestMessage;
import com.nortebex.io.LoadFileResponseMessage;
import com.nortebex.io.MessageType;
import com.nortebex.io.NoticeResponseMessage;
import com.nortebex.io.ParameterDescriptionResponseMessage;
import com.nortebex.io.ParseRequestMessage;
import com.nortebex.io.ResponseMessage;
import com.nortebex.io.RowDescriptionResponseMessage;
import com.nortebex.io.SyncRequestMessage;
import com.nortebex.io.VStream;
import com.nortebex.io.WriteFileResponseMessage;
import com.nortebex.localization.VMessageKey;
import com.nortebex.support.IWarningListener;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.util.ServerErrorData;
import com.nortebex.util.TypeUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs one SQL statement: prepared on the server under a name, or parsed when it is executed.
 */
public class VQueryExecutor {

    private final VStatement m_statement;
    private final VConnection m_conn;
    private final String m_sql;
    /**
     * The empty name marks direct execution: nothing is prepared, and close sends nothing.
     */
    private final String m_name;
    /**
     * Stays null for statements that return no rows (NoData) and in direct mode, where columns
     * come from each run's RowDescription instead.
     */
    private ArrayList<ColumnDescription> m_columns;
    /**
     * Starts empty and is indexed by position in serialize, so parameter i must have metadata at
     * index i.
     */
    private ArrayList<VParameterMetadata> m_parameters = new ArrayList<>();
    private CommandDescriptionResponseMessage m_description;
    private ExecutionResults m_results = new ExecutionResults();
    /**
     * Reset at the start of each execute, so it reflects only the latest COPY.
     */
    private long[] m_rejects = new long[0];

    VQueryExecutor(VStatement statement, String sql, boolean directExecute) throws ErrorException {
        m_statement = statement;
        m_conn = statement.getConnection();
        m_sql = sql;
        // The name is taken from the connection's counter before prepare, so a statement prepared
        // as "S4" keeps that name until it is closed.
        m_name = directExecute ? "" : m_conn.nextStatementName();
        if (!directExecute) {
            // Preparing in the constructor makes parse errors surface when the executor is
            // created, not at its first execution.
            prepare();
        }
    }

    private void prepare() throws ErrorException {
        m_conn.lock();
        try {
            // Any unread rows of an earlier result are buffered first, so the replies read below
            // belong to this request.
            m_conn.setOpenResult(null);
            VStream stream = m_conn.getStream();
            stream.send(new ParseRequestMessage(m_name, m_sql));
            stream.send(new DescribeRequestMessage(false, m_name));
            // Sync makes the server end the request with ReadyForQuery even after an error, which
            // is what the loop below waits for.
            stream.send(new SyncRequestMessage());
            stream.flush();
            ServerErrorData error = null;
            for (ResponseMessage message = stream.receiveMessage(); message.getType() != MessageType.ReadyForQuery;
                    message = stream.receiveMessage()) {
                // Only the last error is kept, and reading goes on to ReadyForQuery so the stream
                // is left ready before the error is thrown.
                if (message instanceof ErrorResponseMessage) {
                    error = ((ErrorResponseMessage) message).getErrorData();
                } else {
                    readDescription(message);
                }
            }
            if (error != null) {
                throw error.getException();
            }
        } catch (IOException e) {
            throw VConnection.connectionLost(e);
        } finally {
            m_conn.unlock();
        }
    }

    /**
     * Keeps what a CommandDescription, ParameterDescription, RowDescription or NoData tells.
     */
    private void readDescription(ResponseMessage message) {
        switch (message.getType()) {
        case CommandDescription:
            m_description = (CommandDescriptionResponseMessage) message;
            break;
        case ParameterDescription:
            m_parameters = ((ParameterDescriptionResponseMessage) message).getParameters();
            break;
        case RowDescription:
            m_columns = ((RowDescriptionResponseMessage) message).getColumns();
            break;
        case NoData:
            // NoData clears the columns, so execute records a count instead of building a
            // row-reading result.
            m_columns = null;
            break;
        default:
            break;
        }
    }

    /**
     * Runs the statement once for each parameter set. A COPY of streams, or parameter sets for a
     * statement with a copy rewrite, runs once and sends all of them as the COPY's data.
     */
    public void execute(ExecutionContexts contexts, IWarningListener listener) throws ErrorException {
        m_conn.lock();
        try {
            m_results = new ExecutionResults();
            m_rejects = new long[0];
            m_conn.setOpenResult(null);
            // Streams for a COPY run the statement once, with no parameters, and send every stream
            // as the COPY's data. The rejected record numbers are then handed back to the
            // contexts.
            if (contexts instanceof VCopyStreamExecutionContexts) {
                execute(m_sql, new ArrayList<>(), contexts, listener);
                ((VCopyStreamExecutionContexts) contexts).setRejects(m_rejects);
            } else if (m_description != null && m_description.hasCopyRewrite() && contexts.getCount() > 1) {
                execute(m_description.getCopyRewrite(), new ArrayList<>(), contexts, listener);
                // One count a parameter set in place of the COPY's, EXECUTE_FAILED where rejected
                m_results = new ExecutionResults();
                // For example, 4 parameter sets with rejects {2, 4} give the results 1,
                // EXECUTE_FAILED, 1, EXECUTE_FAILED, in parameter-set order.
                for (long row = 1; row <= contexts.getCount(); row++) {
                    // A copy that the lambda can capture, since it needs an effectively final
                    // value.
                    long r = row;
                    addResult(new VResultSet(Arrays.stream(m_rejects).anyMatch(x -> x == r) ? Statement.EXECUTE_FAILED : 1));
                }
            } else {
                // Each parameter set runs separately, and its result is appended in order.
                Iterator<ExecutionContext> it = contexts.contextIterator();
                while (it.hasNext()) {
                    execute(null, it.next().getInputs(), null, listener);
                }
            }
        } catch (IOException e) {
            throw VConnection.connectionLost(e);
        } finally {
            m_conn.unlock();
        }
    }

    /**
     * @param sql the SQL to parse and run, or null to run the prepared statement
     * @param copyData the streams or parameter sets a COPY sends, or null
     */
    private void execute(String sql, List<ParameterInputValue> inputs, ExecutionContexts copyData,
            IWarningListener listener) throws ErrorException, IOException {
        VStream stream = m_conn.getStream();
        // Direct when there is no prepared name or when explicit SQL (a COPY) is given. For
        // example, with name "S3" and sql null, only Bind and Execute are sent.
        boolean direct = m_name.isEmpty() || sql != null;
        if (direct) {
            stream.send(new ParseRequestMessage("", sql == null ? m_sql : sql));
        }
        // Always binds the unnamed portal, either to the unnamed statement parsed just above or to
        // the prepared name.
        stream.send(new BindRequestMessage("", direct ? "" : m_name, serialize(inputs)));
        if (direct) {
            // The portal is described only in direct mode; a prepared statement already has its
            // columns from prepare.
            stream.send(new DescribeRequestMessage(true, ""));
        }
        stream.send(new ExecuteRequestMessage("", 0));
        // Flush is sent rather than Sync, so the request stays open while rows are read. sync()
        // ends it once the command completes or fails.
        stream.send(new FlushRequestMessage());
        stream.flush();
        while (true) {
            ResponseMessage message = stream.receiveMessage();
            switch (message.getType()) {
            case BindComplete:
                // With a prepared statement that has columns, rows follow BindComplete. The new
                // VResultSet takes over reading them, and its constructor drains any earlier open
                // result first.
                if (!direct && m_columns != null) {
                    addResult(new VResultSet(m_conn, m_columns, m_statement.getResultBufferSize()));
                    return;
                }
                break;
            case RowDescription:
                // In direct mode, the RowDescription from Describe decides that rows follow.
                addResult(new VResultSet(m_conn, ((RowDescriptionResponseMessage) message).getColumns(),
                        m_statement.getResultBufferSize()));
                return;
            case CommandComplete:
                // Tags with no trailing number give -1 and add no result. For example, "INSERT 0
                // 3" adds a count of 3.
                long count = VResultSet.getCount(((CommandCompleteResponseMessage) message).getTag());
                if (count >= 0) {
                    addResult(new VResultSet(count));
                }
                m_conn.sync();
                return;
            case EmptyQuery:
                m_conn.sync();
                return;
            case Error:
                // The request is ended before throwing, so the connection is back at ReadyForQuery
                // for the next call.
                m_conn.sync();
                throw ((ErrorResponseMessage) message).getErrorData().getException();
            case CopyIn:
                // Sends the COPY data, then keeps reading replies until the command completes.
                sendCopyData(copyData, null);
                break;
            case LoadFile:
                // Sends the local file the server names in its LoadFile message.
                sendCopyData(null, ((LoadFileResponseMessage) message).getFileName());
                break;
            case WriteFile:
                // Rejected data follows, either to be saved to the named file or to fill
                // m_rejects.
                readRejects(((WriteFileResponseMessage) message).getFileName());
                break;
            case Notice:
                // Notices are dropped when no listener is given.
                if (listener != null) {
                    listener.postWarning(((NoticeResponseMessage) message).getWarning());
                }
                break;
            case ServerEndOfBatch:
                // Each end-of-batch message from the server is answered with CopyDone.
                stream.send(new CopyDoneRequestMessage());
                stream.flush();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Sends the data of a COPY and EndOfBatch: the streams or parameter sets, or the local file,
     * or CopyError when the local file may not or cannot be read.
     */
    private void sendCopyData(ExecutionContexts copyData, String fileName) throws IOException {
        VStream stream = m_conn.getStream();
        if (fileName != null) {
            try {
                // A disabled COPY LOCAL raises an IOException here, so it follows the same
                // CopyError path as an unreadable file.
                if (m_conn.getBooleanProperty("DisableCopyLocal")) {
                    throw new IOException(VDriver.s_msgSrc.loadMessage(null, VDriver.V_COMPONENT_ID,
                            VMessageKey.ERROR_COPY_LOCAL_DISABLED.toString(), fileName));
                }
                stream.send(new CopyDataRequestMessage(new FileInputStream(fileName)));
            } catch (IOException e) {
                // The server answers with an error.
                stream.send(new CopyErrorRequestMessage(e));
                stream.flush();
                return;
            }
        } else if (copyData instanceof VCopyStreamExecutionContexts) {
            Iterator<ExecutionContext> it = copyData.contextIterator();
            while (it.hasNext()) {
                // Each context's stream is sent as one CopyData message, in iteration order.
                stream.send(new CopyDataRequestMessage(((VCopyStreamExecutionContext) it.next()).getCopyStream()));
            }
        } else if (copyData != null) {
            // A leading message carries only the parameter count. Each parameter set then follows
            // as its own message, with any stream-set values given by parameter index.
            stream.send(new CopyDataRequestMessage(true, m_parameters.size(), null, null));
            Iterator<ExecutionContext> it = copyData.contextIterator();
            while (it.hasNext()) {
                List<ParameterInputValue> inputs = it.next().getInputs();
                Map<Integer, List<DataWrapper>> pushed = new HashMap<>();
                for (int i = 0; i < inputs.size(); i++) {
                    if (inputs.get(i).isPushed()) {
                        pushed.put(i, pushedData(inputs.get(i)));
                    }
                }
                stream.send(new CopyDataRequestMessage(false, m_parameters.size(), inputs, pushed));
            }
        }
        // EndOfBatch follows the last data of both the streams and the parameter sets.
        stream.send(new EndOfBatchRequestMessage());
        stream.flush();
    }

    /**
     * Reads the rejected data up to CopyDone: records written to the named local file, or the
     * rejected record numbers when no file is named.
     */
    private void readRejects(String fileName) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Reads ServerCopyData messages. The first message of any other type ends the loop and is
        // consumed without being examined.
        for (ResponseMessage message = m_conn.getStream().receiveMessage();
                message.getType() == MessageType.ServerCopyData; message = m_conn.getStream().receiveMessage()) {
            data.write(((CopyDataResponseMessage) message).getData());
        }
        // A named file receives the raw bytes. With no name, the data is read as one number per
        // line; for example, "2\n4\n" gives {2, 4}.
        if (!fileName.isEmpty()) {
            try (FileOutputStream out = new FileOutputStream(fileName)) {
                data.writeTo(out);
            }
        } else {
            m_rejects = data.toString(StandardCharsets.UTF_8).lines().mapToLong(Long::parseLong).toArray();
        }
    }

    /**
     * @return the numbers (1-based) of the records the last COPY rejected
     */
    public long[] getRejects() {
        return m_rejects;
    }

    private void addResult(VResultSet result) {
        m_results.getResults().add(new ExecutionResult(result));
    }

    private List<byte[]> serialize(List<ParameterInputValue> inputs) throws IOException {
        List<byte[]> values = new ArrayList<>(inputs.size());
        for (int i = 0; i < inputs.size(); i++) {
            ParameterInputValue input = inputs.get(i);
            // A null input becomes a null entry, so entries stay aligned with parameter positions.
            if (input.isNull()) {
                values.add(null);
                continue;
            }
            // Input i is serialized with the type and server OID of parameter i.
            VParameterMetadata metadata = m_parameters.get(i);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The chunks TypeUtils returns are joined into one byte array for the Bind message.
            for (byte[] chunk : TypeUtils.serialize(input, metadata.getTypeMetadata().getType(),
                    metadata.getServerOID(), m_conn.getAddTzToTimestampParameters(), pushedData(input), false)) {
                bytes.write(chunk);
            }
            values.add(bytes.toByteArray());
        }
        return values;
    }

    /**
     * @return the chunks of a value set from a stream, or null for other values
     */
    @SuppressWarnings("unchecked")
    private static List<DataWrapper> pushedData(ParameterInputValue input) {
        // Values set from a stream are stored as their list of chunks; this cast assumes that.
        return input.isPushed() ? (List<DataWrapper>) input.getValue() : null;
    }

    public ExecutionResults getResults() {
        return m_results;
    }

    public ArrayList<VParameterMetadata> getParameterMetadata() {
        return m_parameters;
    }

    public ArrayList<ColumnDescription> getColumns() {
        return m_columns;
    }

    /**
     * Closes the statement prepared on the server.
     */
    public void close() throws ErrorException {
        // Direct executors have nothing prepared, and a closed connection has no stream to send
        // on.
        if (m_name.isEmpty() || m_conn.isClosed()) {
            return;
        }
        m_conn.lock();
        try {
            m_conn.setOpenResult(null);
            VStream stream = m_conn.getStream();
            stream.send(new CloseRequestMessage(m_name, false));
            stream.send(new FlushRequestMessage());
            stream.flush();
            // Exactly one reply is read, so the stream stays in step, but its type is not checked.
            stream.receiveMessage();
        } catch (IOException e) {
            throw VConnection.connectionLost(e);
        } finally {
            m_conn.unlock();
        }
    }
}
