/*
 * Presents the rows of an IResultSet as a forward-only, read-only JDBC ResultSet. next advances
 * the underlying result and counts rows. Every getter goes through value, which checks the open
 * state, column range and current row, fetches the cell into one reused DataWrapper and records
 * whether it was null. Typed getters then convert that raw object: numbers through number and
 * integer with range checks, dates and times through temporal, and other targets in getObject with
 * a class. Label getters first resolve the label with findColumn. Scrolling, updates, streams,
 * LOBs and calendar variants throw SQLFeatureNotSupportedException.
 */
package com.nortebex.jdbc.common;

import com.nortebex.dsi.dataengine.interfaces.IResultSet;
import com.nortebex.dsi.dataengine.utilities.ColumnMetadata;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.support.ILogger;
import com.nortebex.support.LogUtilities;
import com.nortebex.support.exceptions.ErrorException;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A forward-only, read-only ResultSet over the rows of an IResultSet.
 */
public class SResultSet implements ResultSet {
    /**
     * The statement that produced this result, returned as is by getStatement.
     */
    private final Statement m_statement;
    private final IResultSet m_resultSet;
    private final ILogger m_logger;
    /**
     * Read once in the constructor. It sets the valid column range (1 to its size), the labels
     * findColumn searches and the data behind getMetaData.
     */
    private final List<? extends ColumnMetadata> m_columns;
    /**
     * One wrapper reused for every cell read; each value call overwrites what the previous read
     * left in it.
     */
    private final DataWrapper m_data = new DataWrapper();
    /**
     * Count of rows moved onto: 0 before the first next, 1 on the first row. It keeps its last
     * count after the end is reached, where getRow hides it.
     */
    private int m_row;
    /**
     * Set when next first returns false and never cleared, so later next calls return false
     * without asking the IResultSet again.
     */
    private boolean m_afterLast;
    private boolean m_closed;
    /**
     * Whether the cell read by the most recent value call was null; false until any getter runs.
     */
    private boolean m_wasNull;
    /**
     * Kept only for getFetchSize; the row movement in next does not read it.
     */
    private int m_fetchSize;

    public SResultSet(Statement in_statement, IResultSet in_resultSet, ILogger in_logger) {
        m_statement = in_statement;
        m_resultSet = in_resultSet;
        m_logger = in_logger;
        m_columns = in_resultSet.getSelectColumns();
    }

    public boolean next() throws SQLException {
        LogUtilities.logFunctionEntrance(m_logger);
        checkOpen();
        try {
            // Example with two rows: next returns true (row 1), true (row 2), then false, which
            // sets m_afterLast. From then on getRow is 0 and isAfterLast is true.
            if (!m_afterLast && m_resultSet.moveToNextRow()) {
                m_row++;
                return true;
            }
        } catch (ErrorException e) {
            // An error from the IResultSet leaves m_afterLast unset, so a later next call asks the
            // IResultSet again.
            throw ExceptionConverter.getInstance().toSQLException(e);
        }
        // Also reached on an empty result. m_row then stays 0, which is how isAfterLast tells an
        // empty result from an exhausted one.
        m_afterLast = true;
        return false;
    }

    public void close() throws SQLException {
        LogUtilities.logFunctionEntrance(m_logger);
        // The flag makes a second close a no-op, so the IResultSet is closed only once.
        if (!m_closed) {
            m_closed = true;
            m_resultSet.close();
        }
    }

    public boolean isClosed() { return m_closed; }

    public boolean wasNull() throws SQLException {
        checkOpen();
        // Reflects only the last cell read, including reads made inside typed getters. So getInt
        // on a null cell returns 0 while this returns true.
        return m_wasNull;
    }

    public int findColumn(String in_label) throws SQLException {
        checkOpen();
        for (int i = 0; i < m_columns.size(); i++) {
            ColumnMetadata c = m_columns.get(i);
            // Compares case-insensitively against the label, or against the name when the label is
            // null. With duplicates the first match wins. Example: columns id and Name give
            // findColumn("NAME") = 2, because the loop index is 0-based and JDBC columns start at
            // 1.
            if ((c.getLabel() != null ? c.getLabel() : c.getName()).equalsIgnoreCase(in_label)) {
                return i + 1;
            }
        }
        // SQLSTATE 42S22 marks an unknown column. The label getters pass it through before any
        // cell is read.
        throw new SQLException("Column not found: " + in_label, "42S22");
    }

    private void checkOpen() throws SQLException {
        if (m_closed) {
            throw new SQLException("The result set is closed", "24000");
        }
    }

    private Object value(int in_col) throws SQLException {
        checkOpen();
        // The range check runs before the current-row check, so index 0 gives 07009 even before
        // the first next.
        if (in_col < 1 || in_col > m_columns.size()) {
            throw new SQLException("Column index out of range: " + in_col, "07009");
        }
        // There is no row both before the first next (m_row 0) and after the end; both raise
        // 24000.
        if (m_row == 0 || m_afterLast) {
            throw new SQLException("No current row", "24000");
        }
        try {
            // The IResultSet uses 0-based columns, so JDBC column 1 is read as 0.
            m_resultSet.getData(in_col - 1, m_data);
        } catch (ErrorException e) {
            throw ExceptionConverter.getInstance().toSQLException(e);
        }
        // Null is recorded from the raw value before any conversion, so every typed getter shares
        // the same wasNull rule.
        m_wasNull = m_data.getData() == null;
        return m_data.getData();
    }

    private static SQLException badType(Object in_value, String in_type) {
        // It calls getClass on the value, and every caller reaches it only with a non-null value,
        // because each null case returns earlier.
        return new SQLException("Cannot convert " + in_value.getClass().getSimpleName() + " to " + in_type, "22018");
    }

    private static SQLFeatureNotSupportedException unsupported() { return new SQLFeatureNotSupportedException(); }

    /**
     * A Number as it is, or a String parsed as a BigDecimal.
     */
    private Number number(int in_col, String in_type) throws SQLException {
        Object v = value(in_col);
        try {
            // A null or Number passes through unchanged; a String is trimmed and parsed. So " 42 "
            // becomes BigDecimal 42, "abc" fails parsing, and a Boolean fails the cast, both
            // ending as 22018.
            return v == null || v instanceof Number ? (Number) v : new BigDecimal(((String) v).trim());
        } catch (ClassCastException | NumberFormatException e) {
            throw badType(v, in_type);
        }
    }

    private long integer(int in_col, long in_min, long in_max, String in_type) throws SQLException {
        Number n = number(in_col, in_type);
        // The range test compares doubles, so 300 asked as a byte raises 22003. A fraction inside
        // the range passes, and longValue then truncates it, so 3.7 asked as an int gives 3.
        if (n != null && (n.doubleValue() < in_min || n.doubleValue() > in_max)) {
            throw new SQLException("Value out of range for " + in_type + ": " + n, "22003");
        }
        // A null cell yields 0; only wasNull tells it apart from a real zero.
        return n == null ? 0 : n.longValue();
    }

    /**
     * A value of the class as it is, a String parsed, or a Timestamp cut to a Date or Time, or a
     * Date or Time made a Timestamp.
     */
    private Object temporal(int in_col, Class<?> in_type) throws SQLException {
        Object v = value(in_col);
        // A value already of the asked class, including null, is returned without conversion.
        if (v == null || in_type.isInstance(v)) {
            return v;
        }
        try {
            if (v instanceof String) {
                String s = ((String) v).trim();
                // Text must match the valueOf formats: year-month-day for Date,
                // hours:minutes:seconds for Time, and both joined by a space, with optional
                // fractional seconds, for Timestamp.
                return in_type == Date.class ? Date.valueOf(s) : in_type == Time.class ? Time.valueOf(s) : Timestamp.valueOf(s);
            }
            if (v instanceof Timestamp) {
                // Reached only when a Date or Time is asked for, because a Timestamp asked as
                // Timestamp returned above. Date keeps the calendar day and Time keeps the time of
                // day; Time.valueOf(LocalTime) drops the nanoseconds.
                LocalDateTime t = ((Timestamp) v).toLocalDateTime();
                return in_type == Date.class ? Date.valueOf(t.toLocalDate()) : Time.valueOf(t.toLocalTime());
            }
            // A Date or Time value becomes a Timestamp at the same millisecond. A Time asked as a
            // Date, or a Date asked as a Time, matches no branch and ends in 22018.
            if (in_type == Timestamp.class && v instanceof java.util.Date) {
                return new Timestamp(((java.util.Date) v).getTime());
            }
        } catch (IllegalArgumentException e) {
            // not a valid text form
        }
        // Reached both for text that failed to parse, caught as IllegalArgumentException above,
        // and for a value class with no conversion.
        throw badType(v, in_type.getSimpleName());
    }

    public String getString(int in_col) throws SQLException {
        Object v = value(in_col);
        if (v instanceof byte[]) {
            // Bytes are decoded as UTF-8, the inverse of how getBytes encodes a String.
            return new String((byte[]) v, StandardCharsets.UTF_8);
        }
        // toPlainString avoids exponent notation, so a BigDecimal of 1E+3 reads as 1000, not 1E+3.
        return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v == null ? null : v.toString();
    }

    public boolean getBoolean(int in_col) throws SQLException {
        Object v = value(in_col);
        if (v == null || v instanceof Boolean) {
            // A null cell reads as false.
            return v != null && (Boolean) v;
        }
        if (v instanceof Number) {
            // Any nonzero number is true, so 0.5 gives true and 0 or 0.0 gives false.
            return ((Number) v).doubleValue() != 0;
        }
        if (v instanceof String) {
            // Only t, true, 1, f, false and 0 are accepted after trimming and lowering the case;
            // text such as yes falls through to 22018.
            switch (((String) v).trim().toLowerCase()) {
            case "t": case "true": case "1": return true;
            case "f": case "false": case "0": return false;
            }
        }
        throw badType(v, "boolean");
    }

    /**
     * Each integral getter passes its own type's bounds to integer and narrows only after the
     * range check, so the cast cannot wrap a value that passed that check.
     */
    public byte getByte(int in_col) throws SQLException { return (byte) integer(in_col, Byte.MIN_VALUE, Byte.MAX_VALUE, "byte"); }
    public short getShort(int in_col) throws SQLException { return (short) integer(in_col, Short.MIN_VALUE, Short.MAX_VALUE, "short"); }
    public int getInt(int in_col) throws SQLException { return (int) integer(in_col, Integer.MIN_VALUE, Integer.MAX_VALUE, "int"); }
    public long getLong(int in_col) throws SQLException { return integer(in_col, Long.MIN_VALUE, Long.MAX_VALUE, "long"); }
    /**
     * No range check on this path; a double beyond float range becomes infinity through the
     * narrowing cast.
     */
    public float getFloat(int in_col) throws SQLException { return (float) getDouble(in_col); }

    public double getDouble(int in_col) throws SQLException {
        Number n = number(in_col, "double");
        // A null cell reads as 0, with wasNull telling it apart.
        return n == null ? 0 : n.doubleValue();
    }

    public BigDecimal getBigDecimal(int in_col) throws SQLException {
        Number n = number(in_col, "BigDecimal");
        try {
            // Other Number types go through their text form. Integer 5 becomes 5, Double 0.1
            // becomes exactly 0.1 rather than its binary expansion, and a NaN Double fails parsing
            // and ends as 22018.
            return n == null || n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString());
        } catch (NumberFormatException e) {
            throw badType(n, "BigDecimal");
        }
    }

    public BigDecimal getBigDecimal(int in_col, int in_scale) throws SQLException {
        BigDecimal d = getBigDecimal(in_col);
        // HALF_UP rounding, so 2.345 at scale 2 gives 2.35; a larger scale pads with zeros, so 2.5
        // at scale 3 gives 2.500.
        return d == null ? null : d.setScale(in_scale, RoundingMode.HALF_UP);
    }

    public byte[] getBytes(int in_col) throws SQLException {
        Object v = value(in_col);
        // A null cell or a byte array is returned directly from the cell value.
        if (v == null || v instanceof byte[]) {
            return (byte[]) v;
        }
        if (v instanceof String) {
            // Text becomes its UTF-8 bytes, matching how getString decodes byte arrays.
            return ((String) v).getBytes(StandardCharsets.UTF_8);
        }
        throw badType(v, "byte[]");
    }

    public Date getDate(int in_col) throws SQLException { return (Date) temporal(in_col, Date.class); }
    public Time getTime(int in_col) throws SQLException { return (Time) temporal(in_col, Time.class); }
    public Timestamp getTimestamp(int in_col) throws SQLException { return (Timestamp) temporal(in_col, Timestamp.class); }
    /**
     * The raw cell object, of whatever class the IResultSet supplied, with no conversion.
     */
    public Object getObject(int in_col) throws SQLException { return value(in_col); }

    public <T> T getObject(int in_col, Class<T> in_type) throws SQLException {
        Object v = value(in_col);
        // Null is returned for any asked class, and a value already of that class is returned as
        // is.
        if (v == null || in_type.isInstance(v)) {
            return in_type.cast(v);
        }
        // Each branch calls the matching typed getter, which reads the cell again through value.
        // Example: an Integer 42 cell asked as Long goes through getLong to 42L. A class not
        // listed leaves r null.
        Object r = in_type == String.class ? getString(in_col)
                : in_type == Boolean.class ? (Object) getBoolean(in_col)
                : in_type == Byte.class ? (Object) getByte(in_col)
                : in_type == Short.class ? (Object) getShort(in_col)
                : in_type == Integer.class ? (Object) getInt(in_col)
                : in_type == Long.class ? (Object) getLong(in_col)
                : in_type == Float.class ? (Object) getFloat(in_col)
                : in_type == Double.class ? (Object) getDouble(in_col)
                : in_type == BigDecimal.class ? getBigDecimal(in_col)
                : in_type == byte[].class ? getBytes(in_col)
                : in_type == Date.class || in_type == Time.class || in_type == Timestamp.class ? temporal(in_col, in_type)
                : in_type == LocalDate.class ? getDate(in_col).toLocalDate()
                : in_type == LocalTime.class ? getTime(in_col).toLocalTime()
                : in_type == LocalDateTime.class ? getTimestamp(in_col).toLocalDateTime()
                : null;
        // r can only be null when no branch matched, because the cell is known to be non-null
        // here, so each typed getter returns a value.
        if (r == null) {
            throw badType(v, in_type.getName());
        }
        return in_type.cast(r);
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        checkOpen();
        // Each call builds a new metadata object over the same column list.
        return new SResultSetMetaData(m_columns);
    }

    public Statement getStatement() { return m_statement; }

    public SQLWarning getWarnings() throws SQLException {
        checkOpen();
        // No warnings are ever collected here, so this is always null once the open check passes.
        return null;
    }

    public void clearWarnings() throws SQLException { checkOpen(); }
    public int getType() { return TYPE_FORWARD_ONLY; }
    public int getConcurrency() { return CONCUR_READ_ONLY; }
    public int getFetchDirection() { return FETCH_FORWARD; }

    public void setFetchDirection(int in_direction) throws SQLException {
        // Any other direction raises a SQLException that carries no SQLSTATE.
        if (in_direction != FETCH_FORWARD) {
            throw new SQLException("Only FETCH_FORWARD is supported");
        }
    }

    public int getFetchSize() { return m_fetchSize; }

    public void setFetchSize(int in_rows) throws SQLException {
        // Zero is accepted; only negatives are rejected.
        if (in_rows < 0) {
            throw new SQLException("Negative fetch size: " + in_rows);
        }
        m_fetchSize = in_rows;
    }

    public int getHoldability() { return HOLD_CURSORS_OVER_COMMIT; }
    /**
     * Gives 0 both before the first row and after the end, otherwise the 1-based row number.
     */
    public int getRow() { return m_afterLast ? 0 : m_row; }
    /**
     * Needs m_row above 0, so an empty result set is never after the last row, as JDBC requires.
     */
    public boolean isAfterLast() { return m_afterLast && m_row > 0; }
    /**
     * True only while positioned on the first row.
     */
    public boolean isFirst() { return !m_afterLast && m_row == 1; }

    public <T> T unwrap(Class<T> in_iface) throws SQLException {
        // Only this object can be unwrapped; the IResultSet beneath is not exposed.
        if (in_iface.isInstance(this)) {
            return in_iface.cast(this);
        }
        throw new SQLException("Not a wrapper for " + in_iface.getName());
    }

    public boolean isWrapperFor(Class<?> in_iface) { return in_iface.isInstance(this); }

    /**
     * Each label getter runs findColumn on every call, so an unknown label raises 42S22 and a
     * closed result raises 24000 before any cell is read.
     */
    public String getString(String in_label) throws SQLException { return getString(findColumn(in_label)); }
    public boolean getBoolean(String in_label) throws SQLException { return getBoolean(findColumn(in_label)); }
    public byte getByte(String in_label) throws SQLException { return getByte(findColumn(in_label)); }
    public short getShort(String in_label) throws SQLException { return getShort(findColumn(in_label)); }
    public int getInt(String in_label) throws SQLException { return getInt(findColumn(in_label)); }
    public long getLong(String in_label) throws SQLException { return getLong(findColumn(in_label)); }
    public float getFloat(String in_label) throws SQLException { return getFloat(findColumn(in_label)); }
    public double getDouble(String in_label) throws SQLException { return getDouble(findColumn(in_label)); }
    public BigDecimal getBigDecimal(String in_label) throws SQLException { return getBigDecimal(findColumn(in_label)); }
    public BigDecimal getBigDecimal(String in_label, int in_scale) throws SQLException { return getBigDecimal(findColumn(in_label), in_scale); }
    public byte[] getBytes(String in_label) throws SQLException { return getBytes(findColumn(in_label)); }
    public Date getDate(String in_label) throws SQLException { return getDate(findColumn(in_label)); }
    public Time getTime(String in_label) throws SQLException { return getTime(findColumn(in_label)); }
    public Timestamp getTimestamp(String in_label) throws SQLException { return getTimestamp(findColumn(in_label)); }
    public Object getObject(String in_label) throws SQLException { return getObject(findColumn(in_label)); }
    public <T> T getObject(String in_label, Class<T> in_type) throws SQLException { return getObject(findColumn(in_label), in_type); }

    /**
     * From here on every method throws SQLFeatureNotSupportedException at once, with no open or
     * row check.
     */
    public Date getDate(int in_col, Calendar in_cal) throws SQLException { throw unsupported(); }
    public Date getDate(String in_label, Calendar in_cal) throws SQLException { throw unsupported(); }
    public Time getTime(int in_col, Calendar in_cal) throws SQLException { throw unsupported(); }
    public Time getTime(String in_label, Calendar in_cal) throws SQLException { throw unsupported(); }
    public Timestamp getTimestamp(int in_col, Calendar in_cal) throws SQLException { throw unsupported(); }
    public Timestamp getTimestamp(String in_label, Calendar in_cal) throws SQLException { throw unsupported(); }
    public Object getObject(int in_col, Map<String, Class<?>> in_map) throws SQLException { throw unsupported(); }
    public Object getObject(String in_label, Map<String, Class<?>> in_map) throws SQLException { throw unsupported(); }
    public String getNString(int in_col) throws SQLException { throw unsupported(); }
    public String getNString(String in_label) throws SQLException { throw unsupported(); }
    public InputStream getAsciiStream(int in_col) throws SQLException { throw unsupported(); }
    public InputStream getAsciiStream(String in_label) throws SQLException { throw unsupported(); }
    public InputStream getUnicodeStream(int in_col) throws SQLException { throw unsupported(); }
    public InputStream getUnicodeStream(String in_label) throws SQLException { throw unsupported(); }
    public InputStream getBinaryStream(int in_col) throws SQLException { throw unsupported(); }
    public InputStream getBinaryStream(String in_label) throws SQLException { throw unsupported(); }
    public Reader getCharacterStream(int in_col) throws SQLException { throw unsupported(); }
    public Reader getCharacterStream(String in_label) throws SQLException { throw unsupported(); }
    public Reader getNCharacterStream(int in_col) throws SQLException { throw unsupported(); }
    public Reader getNCharacterStream(String in_label) throws SQLException { throw unsupported(); }
    public Ref getRef(int in_col) throws SQLException { throw unsupported(); }
    public Ref getRef(String in_label) throws SQLException { throw unsupported(); }
    public Blob getBlob(int in_col) throws SQLException { throw unsupported(); }
    public Blob getBlob(String in_label) throws SQLException { throw unsupported(); }
    public Clob getClob(int in_col) throws SQLException { throw unsupported(); }
    public Clob getClob(String in_label) throws SQLException { throw unsupported(); }
    public NClob getNClob(int in_col) throws SQLException { throw unsupported(); }
    public NClob getNClob(String in_label) throws SQLException { throw unsupported(); }
    public Array getArray(int in_col) throws SQLException { throw unsupported(); }
    public Array getArray(String in_label) throws SQLException { throw unsupported(); }
    public URL getURL(int in_col) throws SQLException { throw unsupported(); }
    public URL getURL(String in_label) throws SQLException { throw unsupported(); }
    public RowId getRowId(int in_col) throws SQLException { throw unsupported(); }
    public RowId getRowId(String in_label) throws SQLException { throw unsupported(); }
    public SQLXML getSQLXML(int in_col) throws SQLException { throw unsupported(); }
    public SQLXML getSQLXML(String in_label) throws SQLException { throw unsupported(); }
    public String getCursorName() throws SQLException { throw unsupported(); }
    public boolean isBeforeFirst() throws SQLException { throw unsupported(); }
    public boolean isLast() throws SQLException { throw unsupported(); }
    public void beforeFirst() throws SQLException { throw unsupported(); }
    public void afterLast() throws SQLException { throw unsupported(); }
    public boolean first() throws SQLException { throw unsupported(); }
    public boolean last() throws SQLException { throw unsupported(); }
    public boolean absolute(int in_row) throws SQLException { throw unsupported(); }
    public boolean relative(int in_rows) throws SQLException { throw unsupported(); }
    public boolean previous() throws SQLException { throw unsupported(); }
    public boolean rowUpdated() throws SQLException { throw unsupported(); }
    public boolean rowInserted() throws SQLException { throw unsupported(); }
    public boolean rowDeleted() throws SQLException { throw unsupported(); }
    public void insertRow() throws SQLException { throw unsupported(); }
    public void updateRow() throws SQLException { throw unsupported(); }
    public void deleteRow() throws SQLException { throw unsupported(); }
    public void refreshRow() throws SQLException { throw unsupported(); }
    public void cancelRowUpdates() throws SQLException { throw unsupported(); }
    public void moveToInsertRow() throws SQLException { throw unsupported(); }
    public void moveToCurrentRow() throws SQLException { throw unsupported(); }
    public void updateNull(int in_col) throws SQLException { throw unsupported(); }
    public void updateNull(String in_label) throws SQLException { throw unsupported(); }
    public void updateBoolean(int in_col, boolean in_value) throws SQLException { throw unsupported(); }
    public void updateBoolean(String in_label, boolean in_value) throws SQLException { throw unsupported(); }
    public void updateByte(int in_col, byte in_value) throws SQLException { throw unsupported(); }
    public void updateByte(String in_label, byte in_value) throws SQLException { throw unsupported(); }
    public void updateShort(int in_col, short in_value) throws SQLException { throw unsupported(); }
    public void updateShort(String in_label, short in_value) throws SQLException { throw unsupported(); }
    public void updateInt(int in_col, int in_value) throws SQLException { throw unsupported(); }
    public void updateInt(String in_label, int in_value) throws SQLException { throw unsupported(); }
    public void updateLong(int in_col, long in_value) throws SQLException { throw unsupported(); }
    public void updateLong(String in_label, long in_value) throws SQLException { throw unsupported(); }
    public void updateFloat(int in_col, float in_value) throws SQLException { throw unsupported(); }
    public void updateFloat(String in_label, float in_value) throws SQLException { throw unsupported(); }
    public void updateDouble(int in_col, double in_value) throws SQLException { throw unsupported(); }
    public void updateDouble(String in_label, double in_value) throws SQLException { throw unsupported(); }
    public void updateBigDecimal(int in_col, BigDecimal in_value) throws SQLException { throw unsupported(); }
    public void updateBigDecimal(String in_label, BigDecimal in_value) throws SQLException { throw unsupported(); }
    public void updateString(int in_col, String in_value) throws SQLException { throw unsupported(); }
    public void updateString(String in_label, String in_value) throws SQLException { throw unsupported(); }
    public void updateNString(int in_col, String in_value) throws SQLException { throw unsupported(); }
    public void updateNString(String in_label, String in_value) throws SQLException { throw unsupported(); }
    public void updateBytes(int in_col, byte[] in_value) throws SQLException { throw unsupported(); }
    public void updateBytes(String in_label, byte[] in_value) throws SQLException { throw unsupported(); }
    public void updateDate(int in_col, Date in_value) throws SQLException { throw unsupported(); }
    public void updateDate(String in_label, Date in_value) throws SQLException { throw unsupported(); }
    public void updateTime(int in_col, Time in_value) throws SQLException { throw unsupported(); }
    public void updateTime(String in_label, Time in_value) throws SQLException { throw unsupported(); }
    public void updateTimestamp(int in_col, Timestamp in_value) throws SQLException { throw unsupported(); }
    public void updateTimestamp(String in_label, Timestamp in_value) throws SQLException { throw unsupported(); }
    public void updateObject(int in_col, Object in_value) throws SQLException { throw unsupported(); }
    public void updateObject(String in_label, Object in_value) throws SQLException { throw unsupported(); }
    public void updateObject(int in_col, Object in_value, int in_scale) throws SQLException { throw unsupported(); }
    public void updateObject(String in_label, Object in_value, int in_scale) throws SQLException { throw unsupported(); }
    public void updateRef(int in_col, Ref in_value) throws SQLException { throw unsupported(); }
    public void updateRef(String in_label, Ref in_value) throws SQLException { throw unsupported(); }
    public void updateArray(int in_col, Array in_value) throws SQLException { throw unsupported(); }
    public void updateArray(String in_label, Array in_value) throws SQLException { throw unsupported(); }
    public void updateRowId(int in_col, RowId in_value) throws SQLException { throw unsupported(); }
    public void updateRowId(String in_label, RowId in_value) throws SQLException { throw unsupported(); }
    public void updateSQLXML(int in_col, SQLXML in_value) throws SQLException { throw unsupported(); }
    public void updateSQLXML(String in_label, SQLXML in_value) throws SQLException { throw unsupported(); }
    public void updateBlob(int in_col, Blob in_value) throws SQLException { throw unsupported(); }
    public void updateBlob(String in_label, Blob in_value) throws SQLException { throw unsupported(); }
    public void updateBlob(int in_col, InputStream in_value) throws SQLException { throw unsupported(); }
    public void updateBlob(String in_label, InputStream in_value) throws SQLException { throw unsupported(); }
    public void updateBlob(int in_col, InputStream in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateBlob(String in_label, InputStream in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateClob(int in_col, Clob in_value) throws SQLException { throw unsupported(); }
    public void updateClob(String in_label, Clob in_value) throws SQLException { throw unsupported(); }
    public void updateClob(int in_col, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateClob(String in_label, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateClob(int in_col, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateClob(String in_label, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateNClob(int in_col, NClob in_value) throws SQLException { throw unsupported(); }
    public void updateNClob(String in_label, NClob in_value) throws SQLException { throw unsupported(); }
    public void updateNClob(int in_col, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateNClob(String in_label, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateNClob(int in_col, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateNClob(String in_label, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(int in_col, InputStream in_value) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(String in_label, InputStream in_value) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(int in_col, InputStream in_value, int in_length) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(String in_label, InputStream in_value, int in_length) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(int in_col, InputStream in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateAsciiStream(String in_label, InputStream in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateBinaryStream(int in_col, InputStream in_value) throws SQLException { throw unsupported(); }
    public void updateBinaryStream(String in_label, InputStream in_value) throws SQLException { throw unsupported(); }
    public void updateBinaryStream(int in_col, InputStream in_value, int in_length) throws SQLException { throw unsupported(); }
    public void updateBinaryStream(String in_label, InputStream in_value, int in_length) throws SQLException { throw unsupported(); }
    public void updateBinaryStream(int in_col, InputStream in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateBinaryStream(String in_label, InputStream in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(int in_col, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(String in_label, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(int in_col, Reader in_value, int in_length) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(String in_label, Reader in_value, int in_length) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(int in_col, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateCharacterStream(String in_label, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(int in_col, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(String in_label, Reader in_value) throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(int in_col, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
    public void updateNCharacterStream(String in_label, Reader in_value, long in_length) throws SQLException { throw unsupported(); }
}
