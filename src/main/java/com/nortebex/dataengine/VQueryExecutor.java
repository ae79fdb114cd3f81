package com.nortebex.dataengine;

import com.nortebex.core.VConnection;
import com.nortebex.core.VStatement;
import com.nortebex.dsi.dataengine.utilities.ExecutionContext;
import com.nortebex.dsi.dataengine.utilities.ExecutionContexts;
import com.nortebex.dsi.dataengine.utilities.ExecutionResult;
import com.nortebex.dsi.dataengine.utilities.ExecutionResults;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.io.BindRequestMessage;
import com.nortebex.io.CloseRequestMessage;
import com.nortebex.io.CommandCompleteResponseMessage;
import com.nortebex.io.CommandDescriptionResponseMessage;
import com.nortebex.io.DescribeRequestMessage;
import com.nortebex.io.ErrorResponseMessage;
import com.nortebex.io.ExecuteRequestMessage;
import com.nortebex.io.FlushRequestMessage;
import com.nortebex.io.ParameterDescriptionResponseMessage;
import com.nortebex.io.ParseRequestMessage;
import com.nortebex.io.ResponseMessage;
import com.nortebex.io.RowDescriptionResponseMessage;
import com.nortebex.io.SyncRequestMessage;
import com.nortebex.io.VStream;
import com.nortebex.support.IWarningListener;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.support.exceptions.TransientConnectionException;
import com.nortebex.util.ServerErrorData;
import com.nortebex.util.TypeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one SQL statement: prepared on the server under a name, or parsed when it is executed.
 */
public class VQueryExecutor {

    private final VStatement m_statement;
    private final VConnection m_conn;
    private final String m_sql;
    private final String m_name;
    private ArrayList<ColumnDescription> m_columns;
    private ArrayList<VParameterMetadata> m_parameters = new ArrayList<>();
    private CommandDescriptionResponseMessage m_description;
    private ExecutionResults m_results = new ExecutionResults();

    VQueryExecutor(VStatement statement, String sql, boolean autoCommit, boolean directExecute) throws ErrorException {
        m_statement = statement;
        m_conn = statement.getConnection();
        m_sql = sql;
        m_name = directExecute ? "" : m_conn.nextStatementName();
        if (!directExecute) {
            prepare();
        }
    }

    private void prepare() throws ErrorException {
        m_conn.lock();
        try {
            m_conn.setOpenResult(null);
            VStream stream = m_conn.getStream();
            stream.send(new ParseRequestMessage(m_name, m_sql));
            stream.send(new DescribeRequestMessage(false, m_name));
            stream.send(new SyncRequestMessage());
            stream.flush();
            ServerErrorData error = null;
            for (ResponseMessage message = stream.receiveMessage(); message.getType() != com.nortebex.io.MessageType.ReadyForQuery;
                    message = stream.receiveMessage()) {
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
            throw new TransientConnectionException("08006", e.getLocalizedMessage(), 0, e);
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
            m_columns = null;
            break;
        default:
            break;
        }
    }

    public void execute(ExecutionContexts contexts, IWarningListener listener) throws ErrorException {
        m_conn.lock();
        try {
            m_results = new ExecutionResults();
            m_conn.setOpenResult(null);
            Iterator<ExecutionContext> it = contexts.contextIterator();
            while (it.hasNext()) {
                execute(it.next());
            }
        } catch (IOException e) {
            throw new TransientConnectionException("08006", e.getLocalizedMessage(), 0, e);
        } finally {
            m_conn.unlock();
        }
    }

    private void execute(ExecutionContext context) throws ErrorException, IOException {
        VStream stream = m_conn.getStream();
        boolean direct = m_name.isEmpty();
        if (direct) {
            stream.send(new ParseRequestMessage("", m_sql));
        }
        stream.send(new BindRequestMessage("", m_name, serialize(context.getInputs())));
        if (direct) {
            stream.send(new DescribeRequestMessage(true, ""));
        }
        stream.send(new ExecuteRequestMessage("", 0));
        stream.send(new FlushRequestMessage());
        stream.flush();
        while (true) {
            ResponseMessage message = stream.receiveMessage();
            switch (message.getType()) {
            case BindComplete:
                if (!direct && m_columns != null) {
                    addResult(new VResultSet(m_conn, m_columns, m_statement.getResultBufferSize()));
                    return;
                }
                break;
            case RowDescription:
                readDescription(message);
                addResult(new VResultSet(m_conn, m_columns, m_statement.getResultBufferSize()));
                return;
            case CommandComplete:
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
                m_conn.sync();
                throw ((ErrorResponseMessage) message).getErrorData().getException();
            default:
                readDescription(message);
                break;
            }
        }
    }

    private void addResult(VResultSet result) {
        m_results.getResults().add(new ExecutionResult(result));
    }

    private List<byte[]> serialize(List<ParameterInputValue> inputs) throws IOException {
        List<byte[]> values = new ArrayList<>(inputs.size());
        for (int i = 0; i < inputs.size(); i++) {
            ParameterInputValue input = inputs.get(i);
            if (input.isNull()) {
                values.add(null);
                continue;
            }
            VParameterMetadata metadata = m_parameters.get(i);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (byte[] chunk : TypeUtils.serialize(input, metadata.getTypeMetadata().getType(),
                    metadata.getServerOID(), m_conn.getAddTzToTimestampParameters(), null, false)) {
                bytes.write(chunk);
            }
            values.add(bytes.toByteArray());
        }
        return values;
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
            stream.receiveMessage();
        } catch (IOException e) {
            throw new TransientConnectionException("08006", e.getLocalizedMessage(), 0, e);
        } finally {
            m_conn.unlock();
        }
    }
}
