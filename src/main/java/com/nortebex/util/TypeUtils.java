/*
 * Converts between wire type OIDs and JDBC types, builds column metadata from an OID and typemod,
 * writes parameter values as bytes and parses text cells back into Java values. A typemod of -1
 * means none was given and leaves defaults. Otherwise its high 16 bits hold a numeric precision or
 * an interval's SQL type, and its low 16 bits hold a scale or fraction precision.
 * createTypeMetadata and toObject share those rules through intervalType and getColumnSize, so
 * metadata and parsed values agree.
 */
package com.nortebex.util;

import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.dsi.dataengine.utilities.TypeMetadata;
import com.nortebex.jdbc.VerticaDayTimeInterval;
import com.nortebex.jdbc.VerticaTypes;
import com.nortebex.jdbc.VerticaYearMonthInterval;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Type OIDs of the wire protocol, their SQL types, and the text forms of values.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    public static TypeMetadata createTypeMetadata(int oid, int typemod, String typeName) {
        int type, prec = 0, scale = 0;
        // Fraction digits for time and interval types: 6 when there is no typemod, else the low 16
        // bits, so a typemod of 3 gives 3.
        int frac = typemod == -1 ? 6 : typemod & 0xFFFF;
        switch (oid) {
            case 5: type = Types.BOOLEAN; prec = 1; break;
            case 6: type = Types.BIGINT; prec = 19; break;
            case 7: type = Types.DOUBLE; prec = 15; break;
            case 10: type = Types.DATE; prec = 10; break;
            // time types: text length with the fraction and, for zoned ones, "+hh:mm"
            case 11: type = Types.TIME; scale = frac; prec = 8; break;
            case 15: type = Types.TIME_WITH_TIMEZONE; scale = frac; prec = 14; break;
            case 12: type = Types.TIMESTAMP; scale = frac; prec = 19; break;
            case 13: type = Types.TIMESTAMP_WITH_TIMEZONE; scale = frac; prec = 25; break;
            case 16:
                type = Types.NUMERIC;
                if (typemod != -1) {
                    // For example, a typemod of (10 << 16) | 2 gives precision 10 and scale 2.
                    // Without a typemod both stay 0.
                    prec = typemod >> 16;
                    scale = typemod & 0xFFFF;
                }
                break;
            case 20: type = VerticaTypes.UUID; prec = 36; break;
            // Intervals get a scale but keep precision 0, and their SQL type comes from the
            // typemod.
            case 14: type = intervalType(typemod, VerticaTypes.INTERVAL_DAY_TO_SECOND); scale = frac; break;
            case 114: type = intervalType(typemod, VerticaTypes.INTERVAL_YEAR_TO_MONTH); break;
            // The long size is cast to int for TypeMetadata.
            case 8: type = Types.CHAR; prec = (int) getColumnSize(oid, typemod); break;
            case 115: type = Types.LONGVARCHAR; prec = (int) getColumnSize(oid, typemod); break;
            case 17: type = Types.VARBINARY; prec = (int) getColumnSize(oid, typemod); break;
            case 117: type = Types.BINARY; prec = (int) getColumnSize(oid, typemod); break;
            case 116: type = Types.LONGVARBINARY; prec = (int) getColumnSize(oid, typemod); break;
            default: type = Types.VARCHAR; prec = (int) getColumnSize(oid, typemod);
        }
        // Time types widen the display precision by the fraction digits plus the dot. A TIMESTAMP
        // with a scale of 6 gives 19 + 7 = 26, and a TIME with no typemod gives 8 + 7 = 15.
        // Intervals and NUMERIC are excluded because their precision is not a text width. A scale
        // of 0 adds no dot.
        if (scale > 0 && oid != 14 && oid != 16) {
            prec += scale + 1;
        }
        return new TypeMetadata((short) type, typeName, prec, scale);
    }

    private static int intervalType(int typemod, int unknown) {
        // Returns the given default when there is no typemod; otherwise the high 16 bits are used
        // directly as the SQL type code.
        return typemod == -1 ? unknown : typemod >> 16;
    }

    public static long getColumnSize(int oid, int typemod) {
        if (typemod != -1) {
            return typemod;
        }
        // The defaults are 32000000 for OIDs 115 and 116 and 65000 for all others; any typemod is
        // returned unchanged.
        return oid == 115 || oid == 116 ? 32000000 : 65000;
    }

    public static int getOIDFromSQLType(int sqlType) {
        switch (sqlType) {
            // Several JDBC types collapse onto one OID: all integer widths give 6, FLOAT and REAL
            // give 7, DECIMAL gives 16. A round trip through createTypeMetadata therefore comes
            // back as BIGINT, DOUBLE or NUMERIC.
            case Types.BOOLEAN: case Types.BIT: return 5;
            case Types.BIGINT: case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT: return 6;
            case Types.DOUBLE: case Types.FLOAT: case Types.REAL: return 7;
            case Types.CHAR: return 8;
            case Types.LONGVARCHAR: return 115;
            case Types.DATE: return 10;
            case Types.TIME: return 11;
            case Types.TIMESTAMP: return 12;
            case Types.TIMESTAMP_WITH_TIMEZONE: return 13;
            case Types.TIME_WITH_TIMEZONE: return 15;
            case Types.NUMERIC: case Types.DECIMAL: return 16;
            case Types.VARBINARY: return 17;
            case Types.BINARY: return 117;
            case Types.LONGVARBINARY: return 116;
            case VerticaTypes.UUID: return 20;
        }
        if (VerticaDayTimeInterval.isDayTimeInterval(sqlType)) {
            return 14;
        }
        // Interval types are recognised after the switch because they are checked by predicate,
        // not by a fixed constant. Any other type gives 9.
        return VerticaYearMonthInterval.isYearMonthInterval(sqlType) ? 114 : 9;
    }

    /**
     * The text form of a parameter value; a pushed value gives one part per pushed chunk.
     */
    public static List<byte[]> serialize(ParameterInputValue value, int sqlType, int typeOID,
            boolean addTzToTimestamp, List<DataWrapper> pushedData, boolean isCopy) {
        List<byte[]> out = new ArrayList<>();
        // A pushed value with pushedData gives one part per chunk. A pushed value with null
        // pushedData falls through to getValue like any other.
        if (value.isPushed() && pushedData != null) {
            for (DataWrapper d : pushedData) {
                out.add(toBytes(d.getData()));
            }
            return out;
        }
        Object v = value.getValue();
        if (v instanceof Boolean) {
            v = (Boolean) v ? "t" : "f";
        } else if (v instanceof BigDecimal) {
            // toPlainString avoids exponent notation, so 1E+3 is sent as "1000".
            v = ((BigDecimal) v).toPlainString();
        } else if (v instanceof Timestamp && addTzToTimestamp
                && (sqlType == Types.TIMESTAMP || sqlType == Types.TIMESTAMP_WITH_TIMEZONE)) {
            // The offset is taken at the value's own instant, so summer and winter values get
            // different offsets. For example, -330 minutes gives sign '-', 330 / 60 = 5 and 330 %
            // 60 = 30, so "-05:30" is appended to Timestamp.toString().
            int m = TimeZone.getDefault().getOffset(((Timestamp) v).getTime()) / 60000;
            v = v + String.format("%c%02d:%02d", m < 0 ? '-' : '+', Math.abs(m) / 60, Math.abs(m) % 60);
        }
        out.add(toBytes(v));
        return out;
    }

    private static byte[] toBytes(Object o) {
        // Byte arrays pass through unchanged; any other value is written as the UTF-8 of its
        // String.valueOf text.
        return o instanceof byte[] ? (byte[]) o : ProtocolUtils.encodeUTF8(String.valueOf(o));
    }

    /**
     * The value of a DataRow cell's text.
     */
    public static Object toObject(byte[] cell, int oid, int typemod) {
        // A null cell stays null, and the binary OIDs 17, 116 and 117 return their raw bytes
        // without decoding.
        if (cell == null || oid == 17 || oid == 116 || oid == 117) {
            return cell;
        }
        String s = new String(cell, StandardCharsets.UTF_8);
        switch (oid) {
            // Only a first character of t or T gives true; an empty cell throws
            // StringIndexOutOfBoundsException.
            case 5: return Character.toLowerCase(s.charAt(0)) == 't';
            case 6: return Long.parseLong(s);
            case 7: return Double.parseDouble(s);
            case 16: return new BigDecimal(s);
            case 10: return Date.valueOf(s);
            case 20: return UUID.fromString(s);
            case 14: return dayTime(s, typemod);
            case 114: return yearMonth(s, typemod);
            case 11: case 15:
                // The date prefix lets times share the timestamp parser. Because its dashes come
                // before any offset, the lastIndexOf lookup below still lands on the offset.
                s = "1970-01-01 " + s;
                // fall through
            case 12: case 13: {
                // the zone offset is the last '+' or '-' of a zoned value
                int i = oid == 11 || oid == 12 ? s.length() : Math.max(s.lastIndexOf('+'), s.lastIndexOf('-'));
                // The space becomes 'T' because LocalDateTime.parse needs the ISO form. For
                // "1970-01-01 10:20:30+05:30" with OID 15, the part before '+' is parsed and
                // "+05:30" becomes the ZoneOffset.
                LocalDateTime t = LocalDateTime.parse(s.substring(0, i).replace(' ', 'T'));
                // Values without a zone are read in the JVM default zone through
                // Timestamp.valueOf; zoned values are fixed to the instant their offset gives.
                Timestamp ts = i == s.length() ? Timestamp.valueOf(t)
                        : Timestamp.from(t.toInstant(ZoneOffset.of(s.substring(i))));
                // Time OIDs return a java.sql.Time with the same epoch milliseconds as the
                // combined timestamp.
                return oid == 11 || oid == 15 ? new Time(ts.getTime()) : ts;
            }
            default: return s;
        }
    }

    /**
     * Parses the toString form of the interval type in the typemod. The fraction precision is the
     * number of fraction digits written, else the typemod's.
     */
    private static VerticaDayTimeInterval dayTime(String s, int typemod) {
        int type = intervalType(typemod, VerticaTypes.INTERVAL_DAY_TO_SECOND);
        // This default may be replaced below by the number of fraction digits actually written.
        int prec = typemod == -1 ? 6 : typemod & 0xFFFF;
        int fraction = 0;
        // The sign is stripped once and applies to the whole interval, not to the first field
        // only.
        boolean neg = s.startsWith("-");
        if (neg) {
            s = s.substring(1);
        }
        // fields: day, hour, minute, second; the first written one depends on the type
        int[] f = new int[4];
        int sp = s.indexOf(' ');
        // A leading count before a space is the day field; for example, "3 04:05:06.5" gives f[0]
        // = 3 and leaves "04:05:06.5".
        if (sp > 0) {
            f[0] = Integer.parseInt(s.substring(0, sp));
            s = s.substring(sp + 1);
        }
        int dot = s.indexOf('.');
        if (dot >= 0) {
            // ".5" gives precision 1 and fraction 5, while ".500" gives precision 3 and fraction
            // 500, so trailing zeros keep their scale.
            prec = s.length() - dot - 1;
            fraction = Integer.parseInt(s.substring(dot + 1));
            s = s.substring(0, dot);
        }
        // The first colon part goes to the type's leading field. With "3 04:05:06" as
        // DAY_TO_SECOND, i starts at 1 and fills hour 4, minute 5 and second 6. A MINUTE_TO_SECOND
        // value "12:30" fills minute 12 and second 30.
        int i = type == VerticaTypes.INTERVAL_DAY ? 0 : type == VerticaTypes.INTERVAL_SECOND ? 3
                : type == VerticaTypes.INTERVAL_MINUTE || type == VerticaTypes.INTERVAL_MINUTE_TO_SECOND ? 2 : 1;
        for (String p : s.split(":")) {
            f[i++] = Integer.parseInt(p);
        }
        return new VerticaDayTimeInterval(type, f[0], f[1], f[2], f[3], fraction, prec, neg);
    }

    private static VerticaYearMonthInterval yearMonth(String s, int typemod) {
        int type = intervalType(typemod, VerticaTypes.INTERVAL_YEAR_TO_MONTH);
        boolean neg = s.startsWith("-");
        if (neg) {
            s = s.substring(1);
        }
        // After the sign is removed, a dash separates years from months, so "2-3" gives 2 years
        // and 3 months.
        int d = s.indexOf('-');
        int a = Integer.parseInt(d < 0 ? s : s.substring(0, d));
        if (d < 0) {
            // a lone number is the type's only field; YEAR_TO_MONTH prints months alone
            return type == VerticaTypes.INTERVAL_YEAR ? new VerticaYearMonthInterval(type, a, 0, neg)
                    : new VerticaYearMonthInterval(type, 0, a, neg);
        }
        return new VerticaYearMonthInterval(type, a, Integer.parseInt(s.substring(d + 1)), neg);
    }
}
