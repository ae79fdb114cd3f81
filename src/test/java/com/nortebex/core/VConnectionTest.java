package com.nortebex.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nortebex.dataengine.ColumnDescription;
import com.nortebex.dataengine.SimpleQueryExecutor;
import com.nortebex.dataengine.VResultSet;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.jdbc.VerticaDayTimeInterval;
import com.nortebex.jdbc.VerticaTypes;
import com.nortebex.jdbc.VerticaYearMonthInterval;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.support.exceptions.InvalidAuthorizationException;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.server.StandInServer;

class VConnectionTest {

    /**
     * Port returned by StandInServer.start. It is set in startServer before any test builds a
     * connection.
     */
    private static int s_port;

    @BeforeAll
    static void startServer() throws Exception {
        s_port = StandInServer.start(0, "secret", null);
    }

    /**
     * Builds a connection from a fresh driver environment and connects it with a fixed host,
     * database and user. Only the password and ConnSettings vary, and the tests show that
     * ConnSettings runs as SQL during connect.
     */
    static VConnection connect(String password, String connSettings) throws ErrorException {
        VConnection conn = (VConnection) new VDriver().createEnvironment().createConnection();
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(s_port));
        props.setProperty("database", "coredb");
        props.setProperty("user", "dbadmin");
        props.setProperty("password", password);
        props.setProperty("ConnSettings", connSettings);
        conn.connect(props);
        return conn;
    }

    @Test
    void selectReturnsRowsAndColumnDescriptions() throws Exception {
        // The ConnSettings statement creates settings_ran, so column c below can count its rows. A
        // count of 0 shows the statement ran at connect and inserted nothing.
        VConnection conn = connect("secret", "CREATE TABLE IF NOT EXISTS settings_ran (x INT)");
        SimpleQueryExecutor executor = new SimpleQueryExecutor(conn);
        VResultSet rs = executor.execute("SELECT 7 AS n, 'abc' AS s, CAST(1.50 AS NUMERIC(5,2)) AS d, TRUE AS b, "
                + "INTERVAL '1 02:03:04' DAY TO SECOND AS dt, INTERVAL '1-02' YEAR TO MONTH AS ym, "
                + "CAST(NULL AS VARCHAR(10)) AS z, (SELECT COUNT(*) FROM settings_ran) AS c");
        List<ColumnDescription> cols = rs.getSelectColumns();
        assertEquals(8, cols.size());
        // The unquoted alias n comes back upper-cased.
        assertEquals("N", cols.get(0).getName());
        // The integer literal is described as BIGINT, so its value arrives as a Long, which is why
        // the expected value is 7L.
        assertEquals(Types.BIGINT, cols.get(0).getSQLType());
        assertEquals(Types.VARCHAR, cols.get(1).getSQLType());
        assertEquals(Types.NUMERIC, cols.get(2).getSQLType());
        // The scale comes from NUMERIC(5,2), which is also why the value keeps two places as 1.50.
        assertEquals(2, cols.get(2).getTypeMetadata().getScale());
        assertEquals(Types.BOOLEAN, cols.get(3).getSQLType());
        assertEquals(VerticaTypes.INTERVAL_DAY_TO_SECOND, cols.get(4).getSQLType());
        assertEquals(VerticaTypes.INTERVAL_YEAR_TO_MONTH, cols.get(5).getSQLType());
        assertTrue(rs.moveToNextRow());
        // The day-time interval is 1 day 02:03:04 with fraction 0 at precision 9, since the
        // literal gives no fractional part. The year-month interval is 1 year 2 months. The NULL
        // VARCHAR column arrives as null.
        Object[] expected = {7L, "abc", new BigDecimal("1.50"), true,
            new VerticaDayTimeInterval(1, 2, 3, 4, 0, 9, false), new VerticaYearMonthInterval(1, 2, false), null, 0L};
        DataWrapper data = new DataWrapper();
        for (int i = 0; i < expected.length; i++) {
            rs.getData(i, data);
            assertEquals(expected[i], data.getData(), cols.get(i).getName());
        }
        // The query yields exactly one row.
        assertTrue(!rs.moveToNextRow());
        // A statement without a result set, such as COMMIT, makes execute return null.
        assertNull(executor.execute("COMMIT"));
        conn.close();
    }

    @Test
    void wrongPasswordAndBadConnSettingsFailTheConnect() {
        // The server rejects the password, and the connect fails with the authorization exception
        // rather than a general one.
        assertThrows(InvalidAuthorizationException.class, () -> connect("wrong", ""));
        ErrorException e = assertThrows(ErrorException.class, () -> connect("secret", "SELEC nonsense"));
        // The misspelt ConnSettings SQL fails at connect time. SQLSTATE class 42 is the standard
        // syntax-error or access-rule class.
        assertTrue(e.getSqlState().startsWith("42"), e.getSqlState());
    }

    @Test
    void intervalsNormalisePrintAndCompare() {
        // Fields overflow upward. Fraction 1500 at precision 3 adds 1 second, so 3726 seconds
        // become 62 minutes and 6 seconds. Then 123 minutes become 2 hours 3 minutes, and 27 hours
        // become 1 day 3 hours. The negative flag prints as a leading minus.
        VerticaDayTimeInterval dt = new VerticaDayTimeInterval(VerticaTypes.INTERVAL_DAY_TO_SECOND, 0, 25, 61, 3725, 1500, 3, true);
        assertEquals("-1 03:03:06.500", dt.toString());
        // The two intervals are equal although this one is built with INTERVAL_HOUR and 27 hours
        // instead of 1 day 3 hours.
        assertEquals(new VerticaDayTimeInterval(VerticaTypes.INTERVAL_HOUR, 0, 27, 3, 6, 500, 3, true), dt);
        VerticaYearMonthInterval ym = new VerticaYearMonthInterval(VerticaTypes.INTERVAL_MONTH, 1, 3, false);
        // As an INTERVAL_MONTH, 1 year 3 months prints as 15 months.
        assertEquals("15", ym.toString());
        assertEquals(new VerticaYearMonthInterval(1, 3, false), ym);
        IllegalArgumentException bad = assertThrows(IllegalArgumentException.class,
            () -> new VerticaYearMonthInterval(999, 1, 0, false));
        assertEquals("Invalid interval type: 999", bad.getMessage());
        // Fields must be non-negative; the sign is carried only by the boolean flag.
        bad = assertThrows(IllegalArgumentException.class, () -> new VerticaDayTimeInterval(-1, 0, 0, 0, 0, 0, false));
        assertEquals("Interval fields must not be negative.", bad.getMessage());
    }
}
