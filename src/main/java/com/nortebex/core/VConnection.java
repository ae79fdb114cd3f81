/*
 * Holds one server session: a case-insensitive property map seeded with defaults, the stream over
 * the socket, the process id and key from startup, and the result set still reading from the
 * stream. connect merges the caller's properties, opens the socket, optionally follows a
 * load-balance answer to another host, runs the startup exchange, then applies AutoCommit,
 * isolation and ConnSettings through SimpleQueryExecutor. Statements, executors and result sets
 * share the one stream and take turns through lock and unlock. setOpenResult makes an earlier
 * result read its remaining rows before another request uses the stream. The connection counts as
 * closed whenever the stream is null.
 */
package com.nortebex.core;

import com.nortebex.dataengine.SimpleQueryExecutor;
import com.nortebex.dataengine.VResultSet;
import com.nortebex.dsi.core.impl.DSILogger;
import com.nortebex.dsi.core.interfaces.IConnection;
import com.nortebex.io.AuthenticationResponseMessage;
import com.nortebex.io.ErrorResponseMessage;
import com.nortebex.io.KeyDataResponseMessage;
import com.nortebex.io.LoadBalanceRequestMessage;
import com.nortebex.io.LoadBalanceResponseMessage;
import com.nortebex.io.MessageType;
import com.nortebex.io.PasswordRequestMessage;
import com.nortebex.io.ResponseMessage;
import com.nortebex.io.StartupRequestMessage;
import com.nortebex.io.SyncRequestMessage;
import com.nortebex.io.TerminateRequestMessage;
import com.nortebex.io.VStream;
import com.nortebex.support.ILogger;
import com.nortebex.support.IWarningListener;
import com.nortebex.support.LogLevel;
import com.nortebex.support.LogUtilities;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.support.exceptions.TransientConnectionException;
import com.nortebex.util.ServerErrorData;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A connection to the server: its socket, its properties and its session state.
 */
public class VConnection implements IConnection {

    /**
     * The driver's log, cast to DSILogger so that connect can set its path and level.
     */
    private final DSILogger m_log;
    /**
     * Reentrant because a thread that already holds it (an executor running a query) builds a
     * VResultSet whose readRows takes it again; a plain lock would deadlock there.
     */
    private final ReentrantLock m_lock = new ReentrantLock();
    /**
     * Keys ignore case, so a caller's "autocommit" replaces the default "AutoCommit" entry rather
     * than adding a second one. Every value is kept as text and parsed when read.
     */
    private final Map<String, String> m_props = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Null before connect and after close or a failed connect; isClosed relies on this.
     */
    private VStream m_stream;
    /**
     * Filled from the KeyData message during startup, together with m_key.
     */
    private int m_processId;
    private int m_key;
    private ServerErrorData m_lastError;
    private IWarningListener m_warningListener;
    /**
     * The result whose rows may still be on the stream; setOpenResult drains it before another
     * request is sent.
     */
    private VResultSet m_openResult;
    /**
     * Feeds nextStatementName, so prepared statements get distinct server-side names.
     */
    private int m_statementCount;

    /**
     * Seeds every known property with its default, so getProperty returns a value for these keys
     * even when the caller sets none of them.
     */
    public VConnection(VEnvironment env) {
        m_log = (DSILogger) env.getDriver().getDriverLog();
        m_props.put("host", "localhost");
        m_props.put("port", String.valueOf(VConnectionPropertyValue.DEFAULT_PORT));
        // Database, user and password default to empty strings, not null, so startup always has a
        // value to send.
        m_props.put("database", "");
        m_props.put("user", "");
        m_props.put("password", "");
        m_props.put("ConnectionLoadBalance", String.valueOf(VConnectionPropertyValue.DEFAULT_CONNECTION_LOAD_BALANCE));
        m_props.put("LogLevel", VConnectionPropertyValue.DEFAULT_LOG_LEVEL.toString());
        m_props.put("LogPath", VConnectionPropertyValue.DEFAULT_LOG_PATH);
        m_props.put("AutoCommit", String.valueOf(VConnectionPropertyValue.DEFAULT_AUTOCOMMIT));
        m_props.put("ReadOnly", String.valueOf(VConnectionPropertyValue.DEFAULT_READ_ONLY));
        m_props.put("TransactionIsolation", String.valueOf(VConnectionPropertyValue.DEFAULT_TXN_ISOLATION));
        m_props.put("ResultBufferSize", String.valueOf(VConnectionPropertyValue.DEFAULT_RESULT_BUFFER_SIZE));
        m_props.put("DisableCopyLocal", String.valueOf(VConnectionPropertyValue.DEFAULT_DISABLE_COPY_LOCAL));
        m_props.put("ConnSettings", VConnectionPropertyValue.DEFAULT_CONNECT_SQL);
        m_props.put("AddTzToTimestampParameters",
                String.valueOf(VConnectionPropertyValue.DEFAULT_ADD_TZ_TO_TIMESTAMP_PARAMETERS));
    }

    /**
     * Connects with the given properties (host, port, database, user, password and the
     * connection properties), then runs the ConnSettings SQL.
     */
    public void connect(Properties props) throws ErrorException {
        // Caller properties override the defaults; keys outside the defaults are stored as well.
        for (String key : props.stringPropertyNames()) {
            m_props.put(key, props.getProperty(key));
        }
        // Log path and level are applied before the entrance is logged, so that entry already
        // follows the caller's settings.
        m_log.setLogPath(getProperty("LogPath"));
        m_log.setLogLevel(LogLevel.fromString(getProperty("LogLevel")));
        LogUtilities.logFunctionEntrance(m_log, getProperty("host"), getProperty("port"), getProperty("database"));
        try {
            // A port that is not a number makes parseInt throw NumberFormatException, which
            // neither catch below handles.
            m_stream = openStream(getProperty("host"), Integer.parseInt(getProperty("port")));
            if (getBooleanProperty("ConnectionLoadBalance")) {
                loadBalance();
            }
            startup();
        } catch (IOException e) {
            closeSocket();
            throw new TransientConnectionException("08001", e.getLocalizedMessage(), 0, e);
        } catch (ErrorException e) {
            // Errors the server reports during startup also close the socket, leaving the
            // connection closed.
            closeSocket();
            throw e;
        }
        // The session is established from here on, so a failure goes through close(), which also
        // sends Terminate to the server.
        try {
            // Only a false AutoCommit issues a SET; true leaves the session as the server started
            // it.
            if (!getBooleanProperty("AutoCommit")) {
                setAutoCommit(false);
            }
            int isolation = Integer.parseInt(getProperty("TransactionIsolation"));
            // The isolation SET is sent only when the requested level differs from the default
            // constant.
            if (isolation != VConnectionPropertyValue.DEFAULT_TXN_ISOLATION) {
                setTransactionIsolation(isolation);
            }
            // An empty ConnSettings sends nothing; otherwise its SQL runs as given, after the
            // AutoCommit and isolation settings.
            if (!getProperty("ConnSettings").isEmpty()) {
                new SimpleQueryExecutor(this).execute(getProperty("ConnSettings"));
            }
        } catch (ErrorException e) {
            close();
            throw e;
        }
    }

    /**
     * If the connect or the VStream construction fails, the socket is closed before the exception
     * propagates.
     */
    private VStream openStream(String host, int port) throws IOException {
        Socket socket = new Socket();
        try {
            // Connects without a timeout, so this blocks until the platform succeeds or gives up.
            socket.connect(new InetSocketAddress(host, port));
            return new VStream(this, socket, VConnectionPropertyValue.DEFAULT_NETWORK_BUFFER_SIZE);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    /**
     * Asks the server which host to use, and connects there when it names another one.
     */
    private void loadBalance() throws IOException {
        m_stream.send(new LoadBalanceRequestMessage());
        m_stream.flush();
        // The first reply must be the load-balance answer; any other message type fails this cast
        // with ClassCastException.
        LoadBalanceResponseMessage answer = (LoadBalanceResponseMessage) m_stream.receiveMessage();
        // Reconnects when either the host or the port differs. For example, with host db1 and port
        // 5433, an answer of db1:5433 keeps the socket, while db2:5433 opens a new one. Hosts are
        // compared as exact strings.
        if (!answer.getHost().equals(getProperty("host")) || answer.getPort() != Integer.parseInt(getProperty("port"))) {
            // The old socket is closed before the new one opens. If the new open fails, m_stream
            // stays null and connect reports the IOException as 08001.
            closeSocket();
            m_stream = openStream(answer.getHost(), answer.getPort());
            // host and port are rewritten so later reads of these properties name the server
            // actually in use.
            m_props.put("host", answer.getHost());
            m_props.put("port", String.valueOf(answer.getPort()));
        }
    }

    /**
     * Sends the startup request, then handles replies until ReadyForQuery, which marks the session
     * ready.
     */
    private void startup() throws IOException, ErrorException {
        m_stream.send(new StartupRequestMessage(getProperty("user"), getProperty("database")));
        m_stream.flush();
        while (true) {
            ResponseMessage message = m_stream.receiveMessage();
            switch (message.getType()) {
            case Authentication:
                // Only a cleartext-password request gets an answer; other authentication types are
                // passed over and the loop keeps reading.
                if (((AuthenticationResponseMessage) message).getAuthType()
                        == AuthenticationResponseMessage.AUTH_CLEARTEXT_PASSWORD) {
                    m_stream.send(new PasswordRequestMessage(getProperty("password")));
                    m_stream.flush();
                }
                break;
            case KeyData:
                m_processId = ((KeyDataResponseMessage) message).getServerProcessId();
                m_key = ((KeyDataResponseMessage) message).getKey();
                break;
            case Error:
                // A server error during startup is thrown as its own exception; connect then
                // closes the socket.
                throw ((ErrorResponseMessage) message).getErrorData().getException();
            case ReadyForQuery:
                return;
            default:
                // Any message type outside the handled ones ends startup with an IOException,
                // which connect turns into 08001.
                throw new IOException("Protocol Error. Unexpected message " + message.getType());
            }
        }
    }

    @Override
    public VStatement createStatement() {
        return new VStatement(this);
    }

    public VStream getStream() {
        return m_stream;
    }

    /**
     * Callers pair this with unlock in a finally block, as the executor and result set do.
     */
    public void lock() {
        m_lock.lock();
    }

    public void unlock() {
        m_lock.unlock();
    }

    @Override
    public ILogger getConnectionLog() {
        return m_log;
    }

    public IWarningListener getWarningListener() {
        return m_warningListener;
    }

    @Override
    public void setWarningListener(IWarningListener listener) {
        m_warningListener = listener;
    }

    @Override
    public String getProperty(String key) {
        return m_props.get(key);
    }

    @Override
    public void setProperty(String key, String value) {
        m_props.put(key, value);
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case; a missing key, null or
     * any other text reads as false.
     */
    public boolean getBooleanProperty(String key) {
        return Boolean.parseBoolean(getProperty(key));
    }

    public boolean getAddTzToTimestampParameters() {
        return getBooleanProperty("AddTzToTimestampParameters");
    }

    public int getProcessId() {
        return m_processId;
    }

    public int getKey() {
        return m_key;
    }

    public ServerErrorData getLastError() {
        return m_lastError;
    }

    public void setLastError(ServerErrorData error) {
        m_lastError = error;
    }

    /**
     * Makes result the open result of the connection, after the previous one finished reading.
     */
    public void setOpenResult(VResultSet result) throws ErrorException {
        if (m_openResult != null && m_openResult != result) {
            m_openResult.tryFinishReadingResult();
        }
        m_openResult = result;
    }

    /**
     * Sends Sync and reads up to ReadyForQuery, ending the current request.
     */
    public void sync() throws ErrorException {
        try {
            m_stream.send(new SyncRequestMessage());
            m_stream.flush();
            // Every message before ReadyForQuery is discarded, including rows and errors still
            // pending from the request.
            while (m_stream.receiveMessage().getType() != MessageType.ReadyForQuery) {
            }
        } catch (IOException e) {
            throw connectionLost(e);
        }
    }

    /**
     * The exception for a connection that broke while a request was under way.
     */
    public static TransientConnectionException connectionLost(IOException e) {
        // Uses SQLState 08006 for a connection lost mid-request, unlike the 08001 that connect
        // uses for a failure to establish the session.
        return new TransientConnectionException("08006", e.getLocalizedMessage(), 0, e);
    }

    public String nextStatementName() {
        // Pre-increments, so the first name is "S1", then "S2", and so on.
        return "S" + (++m_statementCount);
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws ErrorException {
        // The stored property changes only after the SET succeeds, because a failed execute throws
        // past the next line.
        new SimpleQueryExecutor(this).execute("SET SESSION AUTOCOMMIT TO " + (autoCommit ? "ON" : "OFF"));
        m_props.put("AutoCommit", String.valueOf(autoCommit));
    }

    @Override
    public void setTransactionIsolation(int level) throws ErrorException {
        String name;
        switch (level) {
        case java.sql.Connection.TRANSACTION_READ_UNCOMMITTED: name = "READ UNCOMMITTED"; break;
        case java.sql.Connection.TRANSACTION_REPEATABLE_READ: name = "REPEATABLE READ"; break;
        case java.sql.Connection.TRANSACTION_SERIALIZABLE: name = "SERIALIZABLE"; break;
        // Every level other than the three named ones, TRANSACTION_NONE included, is sent as READ
        // COMMITTED, while the property keeps the number that was passed in.
        default: name = "READ COMMITTED"; break;
        }
        new SimpleQueryExecutor(this).execute("SET SESSION CHARACTERISTICS AS TRANSACTION ISOLATION LEVEL " + name);
        m_props.put("TransactionIsolation", String.valueOf(level));
    }

    @Override
    public void commit() throws ErrorException {
        new SimpleQueryExecutor(this).execute("COMMIT");
    }

    @Override
    public void rollback() throws ErrorException {
        new SimpleQueryExecutor(this).execute("ROLLBACK");
    }

    @Override
    public boolean isClosed() {
        return m_stream == null;
    }

    @Override
    public void close() {
        if (m_stream != null) {
            try {
                // Terminate is sent on a best-effort basis. A send failure is only logged, and the
                // socket is closed in any case.
                m_stream.send(new TerminateRequestMessage());
                m_stream.flush();
            } catch (IOException e) {
                m_log.log(LogLevel.WARNING, e.getLocalizedMessage());
            }
        }
        closeSocket();
    }

    private void closeSocket() {
        if (m_stream != null) {
            try {
                m_stream.close();
            } catch (IOException e) {
                m_log.log(LogLevel.WARNING, e.getLocalizedMessage());
            }
            // Clearing the stream makes isClosed return true and makes any later close or
            // closeSocket do nothing.
            m_stream = null;
        }
    }
}
