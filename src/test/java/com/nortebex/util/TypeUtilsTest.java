/*
 * Checks TypeUtils directly, without a server. It covers parsing cell text into Java values by OID
 * and typemod, unpacking typemods into type metadata, applying zone offsets, and serializing
 * parameter values to the text or bytes that are sent.
 */
package com.nortebex.util;

import static org.junit.jupiter.api.Assertions.*;

import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.dsi.dataengine.utilities.TypeMetadata;
import com.nortebex.jdbc.VerticaDayTimeInterval;
import com.nortebex.jdbc.VerticaTypes;
import com.nortebex.jdbc.VerticaYearMonthInterval;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.Instant;
import java.util.List;
import org.junit.jupiter.api.Test;

class TypeUtilsTest {
    private static Object cell(String text, int oid, int typemod) {
        // Hands over the text as UTF-8 bytes, the form StandInServer.cell produces for a cell.
        return TypeUtils.toObject(text.getBytes(StandardCharsets.UTF_8), oid, typemod);
    }

    private static String text(Object value, int sqlType, boolean addTz) {
        // Serializes a single value, requires exactly one part back, and decodes that part as
        // UTF-8.
        List<byte[]> b = TypeUtils.serialize(new ParameterInputValue(null, value, false), sqlType, -1, addTz, null, false);
        assertEquals(1, b.size());
        return new String(b.get(0), StandardCharsets.UTF_8);
    }

    @Test
    void intervalCellsParseAndPrintBack() {
        // Each case is text, OID, typemod and expected value, where the typemod carries the
        // interval type code above bit 16 and the fraction precision below it. A typemod of -1
        // gives code 110 for OID 14 and 107 for OID 114. The worked numbers: 26 hours parses as 1
        // day 2 hours yet prints back as "26", 1500 minutes is held as 25 hours, and 14 months as
        // 1 year 2 months.
        Object[][] cases = {
            {"-1 02:03:04.5", 14, 110 << 16 | 6, new VerticaDayTimeInterval(110, 1, 2, 3, 4, 5, 1, true)},
            {"02:03:04", 14, -1, new VerticaDayTimeInterval(110, 0, 2, 3, 4, 0, 6, false)},
            {"26:03:04.250", 14, 112 << 16 | 3, new VerticaDayTimeInterval(112, 1, 2, 3, 4, 250, 3, false)},
            {"1 02:03", 14, 109 << 16, new VerticaDayTimeInterval(109, 1, 2, 3, 0, 0, 0, false)},
            {"1500:05", 14, 113 << 16, new VerticaDayTimeInterval(113, 0, 25, 0, 5, 0, 0, false)},
            {"05.25", 14, 106 << 16 | 6, new VerticaDayTimeInterval(106, 0, 0, 0, 5, 25, 2, false)},
            {"-3", 14, 103 << 16, new VerticaDayTimeInterval(103, 3, 0, 0, 0, 0, 0, true)},
            {"-1-02", 114, -1, new VerticaYearMonthInterval(107, 1, 2, true)},
            {"03", 114, 107 << 16, new VerticaYearMonthInterval(107, 0, 3, false)},
            {"14", 114, 102 << 16, new VerticaYearMonthInterval(102, 1, 2, false)},
            {"5", 114, 101 << 16, new VerticaYearMonthInterval(101, 5, 0, false)},
        };
        for (Object[] c : cases) {
            Object v = cell((String) c[0], (int) c[1], (int) c[2]);
            assertEquals(c[3], v, (String) c[0]);
            // Printing must reproduce the input text exactly, so each case is also a round trip.
            assertEquals(c[0], v.toString());
        }
    }

    @Test
    void typemodUnpacking() {
        // 10 << 16 | 2 unpacks to precision 10 and scale 2.
        TypeMetadata n = TypeUtils.createTypeMetadata(16, 10 << 16 | 2, "numeric");
        assertEquals(Types.NUMERIC, n.getType());
        assertEquals(10, n.getPrecision());
        assertEquals(2, n.getScale());
        TypeMetadata i = TypeUtils.createTypeMetadata(14, VerticaTypes.INTERVAL_HOUR_TO_SECOND << 16 | 3, "interval");
        assertEquals(VerticaTypes.INTERVAL_HOUR_TO_SECOND, i.getType());
        assertEquals(3, i.getScale());
        assertEquals(VerticaTypes.INTERVAL_DAY_TO_SECOND, TypeUtils.createTypeMetadata(14, -1, "interval").getType());
        assertEquals(VerticaTypes.INTERVAL_YEAR_TO_MONTH, TypeUtils.createTypeMetadata(114, -1, "interval").getType());
        // INTERVAL_MINUTE maps back to OID 14 and INTERVAL_MONTH to OID 114, the same two OIDs the
        // parsing side reads.
        assertEquals(14, TypeUtils.getOIDFromSQLType(VerticaTypes.INTERVAL_MINUTE));
        assertEquals(114, TypeUtils.getOIDFromSQLType(VerticaTypes.INTERVAL_MONTH));
    }

    @Test
    void zonedCellsApplyTheirOffset() {
        // 03:04:05.5 at +02 is 01:04:05.5 UTC, so the offset is subtracted to get the instant.
        assertEquals(Timestamp.from(Instant.parse("2020-01-02T01:04:05.5Z")), cell("2020-01-02 03:04:05.5+02", 13, -1));
        // 10:00 at -05:30 is 15:30 UTC on the epoch day.
        assertEquals(new Time(Instant.parse("1970-01-01T15:30:00Z").toEpochMilli()), cell("10:00:00-05:30", 15, -1));
    }

    @Test
    void serializeToTextForms() {
        assertEquals("t", text(true, Types.BOOLEAN, false));
        // 1E+3 must print plainly as 1000, not in exponent form.
        assertEquals("1000", text(new BigDecimal("1E+3"), Types.NUMERIC, false));
        byte[] raw = {0, (byte) 0xff};
        // With VARBINARY and the final argument true, the bytes come back unchanged, including
        // 0xFF, which is not valid UTF-8 on its own.
        assertArrayEquals(raw, TypeUtils.serialize(new ParameterInputValue(null, raw, false), Types.VARBINARY, 17, false, null, true).get(0));
        Timestamp ts = Timestamp.valueOf("2020-01-02 03:04:05");
        assertEquals("2020-01-02 03:04:05.0", text(ts, Types.TIMESTAMP, false));
        // With addTz the local offset is appended as ±hh:mm, and since it depends on the JVM's
        // default zone only its shape is matched.
        assertTrue(text(ts, Types.TIMESTAMP, true).matches("2020-01-02 03:04:05\\.0[+-]\\d\\d:\\d\\d"));
        DataWrapper a = new DataWrapper(), b = new DataWrapper();
        a.setData(Types.VARCHAR, "ab");
        b.setData(Types.VARBINARY, new byte[] {'c'});
        // With a null value, the third argument true and a list, each DataWrapper gives its own
        // part: the VARCHAR as UTF-8 text and the VARBINARY as raw bytes.
        List<byte[]> parts = TypeUtils.serialize(new ParameterInputValue(null, null, true), Types.VARCHAR, 9, false, List.of(a, b), true);
        assertEquals("ab", new String(parts.get(0), StandardCharsets.UTF_8));
        assertArrayEquals(new byte[] {'c'}, parts.get(1));
    }
}
