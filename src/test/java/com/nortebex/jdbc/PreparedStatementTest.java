/*
 * Checks parameter binding and batched inserts of prepared statements against one StandInServer
 * that the whole class shares. The first test binds several column types, nulls and an interval,
 * then reads the row back. The second sends batches of an INSERT form for which the server offers
 * a COPY rewrite, and checks how a refused row is counted.
 */
package com.nortebex.jdbc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.server.StandInServer;

class PreparedStatementTest {

    private static String s_url;

    @BeforeAll
    static void startServer() throws Exception {
        // The H2 database opens with DB_CLOSE_DELAY=-1, so tables outlive each connection, and the
        // two tests use different table names.
        s_url = "jdbc:nortebex://127.0.0.1:" + StandInServer.start(0, null, null) + "/prepdb";
    }

    @Test
    void preparedSelectAndUpdateBindParameters() throws Exception {
        try (Connection c = DriverManager.getConnection(s_url, "u", "")) {
            c.createStatement().execute("CREATE TABLE p (id INT, name VARCHAR(20), price NUMERIC(6,2), d DATE, "
                + "ok BOOLEAN, span INTERVAL HOUR TO MINUTE)");
            PreparedStatement insert = c.prepareStatement("INSERT INTO p VALUES (?, ?, ?, ?, ?, ?)");
            assertTrue(insert instanceof VerticaPreparedStatement);
            insert.setInt(1, 1);
            insert.setString(2, "pen");
            insert.setBigDecimal(3, new BigDecimal("1.25"));
            insert.setDate(4, Date.valueOf("2026-12-18"));
            insert.setBoolean(5, true);
            // An interval of 26 hours and 5 minutes, which reads back as the text "26:05" at the
            // check below.
            insert.setObject(6, new VerticaDayTimeInterval(VerticaTypes.INTERVAL_HOUR_TO_MINUTE, 0, 26, 5, 0, 0, 0, false));
            assertEquals(1, insert.executeUpdate());
            insert.setInt(1, 2);
            insert.setNull(2, Types.VARCHAR);
            assertEquals(1, insert.executeUpdate());
            insert.close();

            PreparedStatement update = c.prepareStatement("UPDATE p SET price = ? WHERE id = ?");
            // A null BigDecimal binds SQL NULL, which is why price reads back as null below.
            update.setBigDecimal(1, null);
            update.setLong(2, 1);
            assertEquals(1, update.executeUpdate());
            // The statement has only two parameters, so index 3 is out of range and throws.
            assertThrows(SQLException.class, () -> update.setInt(3, 1));

            PreparedStatement select = c.prepareStatement("SELECT name, price, d, ok, span FROM p WHERE id = ?");
            select.setInt(1, 1);
            ResultSet rs = select.executeQuery();
            assertTrue(rs.next());
            assertEquals("pen", rs.getString(1));
            assertNull(rs.getBigDecimal(2));
            assertEquals(Date.valueOf("2026-12-18"), rs.getDate(3));
            assertTrue(rs.getBoolean(4));
            assertEquals("26:05", rs.getString(5));
            assertFalse(rs.next());
            select.clearParameters();
            // After clearParameters the single parameter is unbound, so running the query fails.
            assertThrows(SQLException.class, select::executeQuery);
        }
    }

    @Test
    void batchInsertGoesThroughCopyAndReportsRejectedRows() throws Exception {
        try (Connection c = DriverManager.getConnection(s_url, "u", "")) {
            c.createStatement().execute("CREATE TABLE b (id INT NOT NULL, note VARCHAR(100))");
            // This text matches the server's INSERT pattern, so the parse reply offers the rewrite
            // COPY b (id, note) FROM STDIN NATIVE VARCHAR.
            PreparedStatement insert = c.prepareStatement("INSERT INTO b (id, note) VALUES (?, ?)");
            for (int i = 1; i <= 3; i++) {
                insert.setInt(1, i);
                insert.setBinaryStream(2, new ByteArrayInputStream(("row " + i).getBytes(StandardCharsets.UTF_8)));
                insert.addBatch();
            }
            assertArrayEquals(new int[] {1, 1, 1}, insert.executeBatch());

            insert.setInt(1, 4);
            insert.setString(2, "good");
            insert.addBatch();
            // A null id breaks the NOT NULL rule, so H2 refuses this record and the server counts
            // it as rejected, while the records around it still load.
            insert.setNull(1, Types.INTEGER);
            insert.setString(2, "refused");
            insert.addBatch();
            insert.setInt(1, 5);
            insert.setNull(2, Types.VARCHAR);
            insert.addBatch();
            BatchUpdateException e = assertThrows(BatchUpdateException.class, insert::executeBatch);
            // The counts keep batch order: the refused second record shows EXECUTE_FAILED, and the
            // other two count one each and are stored, as the query below confirms.
            assertArrayEquals(new int[] {1, Statement.EXECUTE_FAILED, 1}, e.getUpdateCounts());

            ResultSet rs = c.createStatement().executeQuery("SELECT id, note FROM b ORDER BY id");
            String rows = "";
            while (rs.next()) {
                rows += rs.getInt(1) + ":" + rs.getString(2) + " ";
            }
            // The stream bytes were stored as text, and the null note of id 5 prints as "null"
            // through string concatenation.
            assertEquals("1:row 1 2:row 2 3:row 3 4:good 5:null ", rows);
        }
    }
}
