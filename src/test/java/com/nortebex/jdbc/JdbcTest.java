package com.nortebex.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.sql.SQLTimeoutException;
import java.sql.SQLTransientConnectionException;
import java.sql.Statement;
import java.sql.Types;
import java.util.concurrent.CompletableFuture;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.server.StandInServer;

class JdbcTest {

    /**
     * Crosses two ranges of 100000 rows, about 10^10 pairs to test, so it runs long enough for
     * cancel and timeout to interrupt it.
     */
    static final String LONG_QUERY =
        "SELECT COUNT(*) FROM SYSTEM_RANGE(1, 100000) a, SYSTEM_RANGE(1, 100000) b WHERE a.X + b.X = 7";

    private static String s_url;

    @BeforeAll
    static void startServer() throws Exception {
        s_url = "jdbc:nortebex://127.0.0.1:" + StandInServer.start(0, "secret", null) + "/jdbcdb";
    }

    /**
     * The argument is appended to the URL, so tests pass "" or a "?key=value&..." query of driver
     * properties.
     */
    static Connection connect(String query) throws SQLException {
        return DriverManager.getConnection(s_url + query, "dbadmin", "secret");
    }

    @Test
    void connectGivesConnectionOrTheRightErrors() throws Exception {
        try (Connection c = connect("")) {
            assertTrue(c instanceof VerticaJdbc4ConnectionImpl);
            assertFalse(c.isClosed());
        }
        // A wrong password maps to the JDBC authorization exception.
        assertThrows(SQLInvalidAuthorizationSpecException.class, () -> DriverManager.getConnection(s_url, "dbadmin", "x"));
        // Opens and closes a server socket to get a port with nothing listening. Connecting there
        // fails with a transient connection exception.
        int freePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        assertThrows(SQLTransientConnectionException.class,
            () -> DriverManager.getConnection("jdbc:nortebex://127.0.0.1:" + freePort + "/db", "u", "p"));
    }

    @Test
    void runSqlAndReadRows() throws Exception {
        try (Connection c = connect(""); Statement st = c.createStatement()) {
            // DDL reports an update count of 0.
            assertEquals(0, st.executeUpdate("CREATE TABLE items (id INT, name VARCHAR(20), price NUMERIC(6,2), "
                + "span INTERVAL DAY TO SECOND(3), age INTERVAL YEAR TO MONTH)"));
            assertEquals(2, st.executeUpdate("INSERT INTO items VALUES (1, 'pen', 1.25, INTERVAL '1 02:03:04.5' DAY TO SECOND, "
                + "INTERVAL '2-03' YEAR TO MONTH), (2, NULL, NULL, NULL, NULL)"));
            // An empty statement produces no result set, so execute returns false.
            assertFalse(st.execute(""));
            ResultSet rs = st.executeQuery("SELECT * FROM items ORDER BY id");
            ResultSetMetaData md = rs.getMetaData();
            assertEquals(5, md.getColumnCount());
            // JDBC column indexes start at 1, and the unquoted name comes back upper-cased.
            assertEquals("NAME", md.getColumnName(2));
            assertEquals(Types.VARCHAR, md.getColumnType(2));
            // The display size comes from VARCHAR(20), and the scale from NUMERIC(6,2).
            assertEquals(20, md.getColumnDisplaySize(2));
            assertEquals(2, md.getScale(3));
            assertEquals(VerticaTypes.INTERVAL_DAY_TO_SECOND, md.getColumnType(4));
            assertTrue(rs.next());
            assertEquals(1, rs.getInt("id"));
            assertEquals("pen", rs.getString(2));
            assertEquals(new BigDecimal("1.25"), rs.getBigDecimal("price"));
            // '1 02:03:04.5' in a SECOND(3) column reads back as fraction 500 at precision 3.
            assertEquals(new VerticaDayTimeInterval(1, 2, 3, 4, 500, 3, false), rs.getObject(4));
            assertEquals(new VerticaYearMonthInterval(2, 3, false), rs.getObject("age"));
            assertTrue(rs.next());
            assertNull(rs.getString(2));
            assertTrue(rs.wasNull());
            // Under JDBC rules, getInt returns 0 for SQL NULL; only wasNull tells it apart from a
            // stored 0.
            assertEquals(0, rs.getInt(3));
            assertTrue(rs.wasNull());
            assertFalse(rs.next());
            SQLException e = assertThrows(SQLException.class, () -> st.executeQuery("SELECT * FROM missing"));
            // An unknown table fails with SQLSTATE 42S02.
            assertEquals("42S02", e.getSQLState());
        }
    }

    @Test
    void transactionsCommitAndRollBack() throws Exception {
        // The second connection sees only what c has committed.
        try (Connection c = connect(""); Connection other = connect(""); Statement st = c.createStatement()) {
            st.execute("CREATE TABLE tx (id INT)");
            c.setAutoCommit(false);
            c.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
            assertEquals(Connection.TRANSACTION_SERIALIZABLE, c.getTransactionIsolation());
            st.executeUpdate("INSERT INTO tx VALUES (1)");
            c.commit();
            st.executeUpdate("INSERT INTO tx VALUES (2)");
            // The rollback drops row 2, and only row 1 was committed.
            c.rollback();
            c.setAutoCommit(true);
            ResultSet rs = other.createStatement().executeQuery("SELECT id FROM tx");
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertFalse(rs.next());
        }
    }

    @Test
    void propertiesAndLastDatabaseError() throws Exception {
        // Properties given in the URL query become connection properties.
        try (VerticaConnection c = (VerticaConnection) connect("?ResultBufferSize=100&AutoCommit=true")) {
            // The lookup matches the key regardless of case.
            assertEquals("100", c.getProperty("resultbuffersize"));
            // Setting AutoCommit as a property changes what getAutoCommit reports.
            c.setProperty("AutoCommit", false);
            assertFalse(c.getAutoCommit());
            // Stays null until the server has returned an error on this connection.
            assertNull(c.getLastDatabaseError());
            assertThrows(SQLException.class, () -> c.getProperty("NoSuchKey"));
            // LogLevel cannot be changed through setProperty here, and the error message names the
            // property.
            SQLException e = assertThrows(SQLException.class, () -> c.setProperty("LogLevel", "debug"));
            assertTrue(e.getMessage().contains("LogLevel"), e.getMessage());
            // A non-numeric value for a numeric property is refused.
            assertThrows(SQLException.class, () -> c.setProperty("ResultBufferSize", "many"));
            assertThrows(SQLException.class, () -> c.createStatement().execute("SELECT nope FROM nowhere"));
            // The failed query leaves the server's state, code and message on the connection. The
            // message names the table upper-cased.
            VerticaDatabaseErrorInfo error = c.getLastDatabaseError();
            assertEquals("42S02", error.getSQLState());
            assertEquals(42102, error.getErrorCode());
            assertTrue(error.getErrorMessage().contains("NOWHERE"), error.getErrorMessage());
        }
    }

    @Test
    void cancelAndQueryTimeoutStopTheQuery() throws Exception {
        try (Connection c = connect(""); Statement st = c.createStatement()) {
            // The query runs on another thread, and the lambda returns its exception rather than
            // throwing it. The loop below cancels every 300 ms until the query ends, so the test
            // does not depend on when the query reaches the server.
            CompletableFuture<Exception> running = CompletableFuture.supplyAsync(() -> {
                try {
                    st.executeQuery(LONG_QUERY);
                    return null;
                } catch (SQLException e) {
                    return e;
                }
            });
            while (!running.isDone()) {
                Thread.sleep(300);
                st.cancel();
            }
            // A cancelled query surfaces as SQLTimeoutException.
            assertTrue(running.get() instanceof SQLTimeoutException, String.valueOf(running.get()));
            st.setQueryTimeout(1);
            // A 1-second timeout stops the same query with SQLTimeoutException and state 57014.
            SQLException e = assertThrows(SQLTimeoutException.class, () -> st.executeQuery(LONG_QUERY));
            assertEquals("57014", e.getSQLState());
            // Zero turns the timeout off again under JDBC rules.
            st.setQueryTimeout(0);
            ((com.nortebex.core.VConnection) ((VerticaJdbc4ConnectionImpl) c).m_vconn).setProperty("port", "1");
            // With the core connection's port property changed to 1, cancel does not throw; it
            // leaves a warning on the statement instead.
            st.cancel();
            assertNotNull(st.getWarnings());
        }
    }

    @Test
    void driverLogGetsFunctionEntrancesAndMessages(@TempDir Path dir) throws Exception {
        // LogLevel=trace sends the driver log into the temporary directory, where exactly one file
        // is expected.
        try (Connection c = connect("?LogLevel=trace&LogPath=" + dir)) {
            c.createStatement().execute("SELECT 1");
        }
        File[] logs = dir.toFile().listFiles();
        assertEquals(1, logs.length);
        String log = Files.readString(logs[0].toPath());
        // At TRACE the log records function entrances, such as the connection constructor. At
        // DEBUG it records messages, such as the Parse sent for SELECT 1.
        assertTrue(log.contains("TRACE com.nortebex.jdbc.VerticaJdbc4ConnectionImpl.<init>"), log);
        assertTrue(log.contains("DEBUG [Parse, Name: <unnamed>, SQL: SELECT 1]"), log);
    }
}
