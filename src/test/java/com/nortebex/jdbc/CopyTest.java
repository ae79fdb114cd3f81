package com.nortebex.jdbc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.server.StandInServer;

class CopyTest {

    private static String s_url;

    @BeforeAll
    static void startServer() throws Exception {
        // The server is started without a password, and the URL is built from the port it returns.
        s_url = "jdbc:nortebex://127.0.0.1:" + StandInServer.start(0, null, null) + "/copydb";
    }

    /**
     * Returns the table's row count by reading the single row of SELECT COUNT(*).
     */
    private static long count(Connection in_conn, String in_table) throws SQLException {
        ResultSet rs = in_conn.createStatement().executeQuery("SELECT COUNT(*) FROM " + in_table);
        rs.next();
        return rs.getLong(1);
    }

    @Test
    void copyFromLocalFileLoadsRowsAndWritesRejects(@TempDir Path dir) throws Exception {
        Path data = dir.resolve("data.csv");
        Path rejected = dir.resolve("rejected.txt");
        // Of the four lines, only "x,bad" has a non-integer id, so each COPY loads 3 rows and
        // rejects 1.
        Files.writeString(data, "1,one\n2,two\nx,bad\n3,three\n");
        try (Connection c = DriverManager.getConnection(s_url, "u", ""); Statement st = c.createStatement()) {
            st.execute("CREATE TABLE local_t (id INT, name VARCHAR(10))");
            assertEquals(3, st.executeUpdate("COPY local_t FROM LOCAL '" + data + "' DELIMITER ','"));
            // The rejected-row count is reported as a statement warning rather than an exception.
            assertEquals("1 rows rejected", st.getWarnings().getMessage());
            assertEquals(3, st.executeUpdate("COPY local_t FROM LOCAL '" + data + "' DELIMITER ',' REJECTED DATA '"
                + rejected + "'"));
            // The rejected line is written to the file exactly as read, newline included.
            assertEquals("x,bad\n", Files.readString(rejected));
            // Two loads of 3 rows each give 6.
            assertEquals(6, count(c, "local_t"));
            assertThrows(SQLException.class, () -> st.execute("COPY local_t FROM LOCAL '" + dir.resolve("none") + "'"));
            ((VerticaConnection) c).setProperty("DisableCopyLocal", true);
            // With DisableCopyLocal set, COPY LOCAL fails. The count stays 6, and the failure
            // message is shown if it does not.
            SQLException e = assertThrows(SQLException.class,
                () -> st.execute("COPY local_t FROM LOCAL '" + data + "' DELIMITER ','"));
            assertEquals(6, count(c, "local_t"), e.getMessage());
        }
    }

    @Test
    void copyStreamLoadsStreamsAndNamesRejects() throws Exception {
        try (Connection c = DriverManager.getConnection(s_url, "u", "")) {
            c.createStatement().execute("CREATE TABLE stream_t (id INT, name VARCHAR(10))");
            CopyStream copy = new CopyStream(c, "COPY stream_t FROM STDIN DELIMITER '|'");
            copy.addStream(new ByteArrayInputStream("1|a\n2|b\n".getBytes(StandardCharsets.UTF_8)));
            // Rows are numbered across both streams: 1|a is 1, 2|b is 2, bad|c is 3, 3|d is 4 and
            // 4|e|extra is 5. Row 3 has a non-integer id and row 5 has an extra field, so rejects
            // are {3, 5} and 3 rows load.
            copy.addStream(new ByteArrayInputStream("bad|c\n3|d\n4|e|extra\n".getBytes(StandardCharsets.UTF_8)));
            assertEquals(3, copy.execute());
            assertArrayEquals(new long[] {3, 5}, copy.getRejects());
            // With CopyStream, the warning lands on the connection, not on a statement.
            assertEquals("2 rows rejected", c.getWarnings().getMessage());
            assertEquals(3, count(c, "stream_t"));
        }
    }
}
