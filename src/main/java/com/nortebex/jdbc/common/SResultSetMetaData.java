/*
 * Exposes a list of column descriptions through the JDBC ResultSetMetaData interface and turns
 * 1-based JDBC column indexes into 0-based list positions. Every per-column method goes through
 * one bounds-checked lookup, so a bad index fails with SQLSTATE 07009 before any property is read.
 * Null text properties become empty strings, and the nullability and updatability values are
 * mapped to JDBC answers. The SQL type code decides the value class, signedness and case
 * sensitivity. The list is kept as passed, not copied, so later changes to it show through.
 */
package com.nortebex.jdbc.common;

import com.nortebex.dsi.dataengine.utilities.ColumnMetadata;
import com.nortebex.dsi.dataengine.utilities.Nullable;
import com.nortebex.dsi.dataengine.utilities.Updatable;
import com.nortebex.jdbc.VerticaDayTimeInterval;
import com.nortebex.jdbc.VerticaTypes;
import com.nortebex.jdbc.VerticaYearMonthInterval;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

/**
 * The ResultSetMetaData of the columns of a result.
 */
public class SResultSetMetaData implements ResultSetMetaData {
    /**
     * Columns in result order; list position 0 is JDBC column 1.
     */
    private final List<? extends ColumnMetadata> m_columns;

    public SResultSetMetaData(List<? extends ColumnMetadata> in_columns) {
        m_columns = in_columns;
    }

    /**
     * Maps a 1-based index to a list entry; with 3 columns, index 0 or 4 throws 07009 and index 3
     * returns get(2).
     */
    private ColumnMetadata column(int in_col) throws SQLException {
        if (in_col < 1 || in_col > m_columns.size()) {
            throw new SQLException("Column index out of range: " + in_col, "07009");
        }
        return m_columns.get(in_col - 1);
    }

    private int type(int in_col) throws SQLException { return column(in_col).getTypeMetadata().getType(); }

    /**
     * Null becomes the empty string, so the name, label, table, schema and catalog getters never
     * return null.
     */
    private static String text(String in_value) { return in_value == null ? "" : in_value; }

    public int getColumnCount() { return m_columns.size(); }
    public String getColumnName(int in_col) throws SQLException { return text(column(in_col).getName()); }

    public String getColumnLabel(int in_col) throws SQLException {
        ColumnMetadata c = column(in_col);
        // Falls back to the name when no label is set; if both are null the result is empty.
        return text(c.getLabel() != null ? c.getLabel() : c.getName());
    }

    public int getColumnType(int in_col) throws SQLException { return type(in_col); }
    public String getColumnTypeName(int in_col) throws SQLException { return column(in_col).getTypeMetadata().getTypeName(); }
    public int getPrecision(int in_col) throws SQLException { return column(in_col).getTypeMetadata().getPrecision(); }
    public int getScale(int in_col) throws SQLException { return column(in_col).getTypeMetadata().getScale(); }

    public int isNullable(int in_col) throws SQLException {
        Nullable n = column(in_col).getNullable();
        // Any value other than the two tested, null included, maps to columnNullableUnknown.
        return n == Nullable.NO_NULLS ? columnNoNulls : n == Nullable.NULLABLE ? columnNullable : columnNullableUnknown;
    }

    public String getTableName(int in_col) throws SQLException { return text(column(in_col).getTableName()); }
    public String getSchemaName(int in_col) throws SQLException { return text(column(in_col).getSchemaName()); }
    public String getCatalogName(int in_col) throws SQLException { return text(column(in_col).getCatalogName()); }
    public boolean isAutoIncrement(int in_col) throws SQLException { return column(in_col).isAutoUnique(); }
    public boolean isReadOnly(int in_col) throws SQLException { return column(in_col).getUpdatable() == Updatable.READ_ONLY; }
    /**
     * Any updatable value other than READ_ONLY counts as writable.
     */
    public boolean isWritable(int in_col) throws SQLException { return !isReadOnly(in_col); }
    /**
     * Only checks the index; every valid column answers false.
     */
    public boolean isDefinitelyWritable(int in_col) throws SQLException { column(in_col); return false; }

    public int getColumnDisplaySize(int in_col) throws SQLException {
        ColumnMetadata c = column(in_col);
        long length = c.getColumnLength();
        // A positive length is capped at Integer.MAX_VALUE, so 5000000000 gives 2147483647; zero
        // or a negative length falls back to the type's precision.
        return length > 0 ? (int) Math.min(length, Integer.MAX_VALUE) : c.getTypeMetadata().getPrecision();
    }

    /**
     * The class of the values getObject returns for the column.
     */
    public String getColumnClassName(int in_col) throws SQLException {
        int type = type(in_col);
        switch (type) {
        case Types.BIT: case Types.BOOLEAN: return Boolean.class.getName();
        // Every integer width, TINYINT included, reports Long.
        case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT: return Long.class.getName();
        case Types.REAL: case Types.FLOAT: case Types.DOUBLE: return Double.class.getName();
        case Types.NUMERIC: case Types.DECIMAL: return BigDecimal.class.getName();
        case Types.DATE: return java.sql.Date.class.getName();
        case Types.TIME: case Types.TIME_WITH_TIMEZONE: return java.sql.Time.class.getName();
        case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE: return java.sql.Timestamp.class.getName();
        case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return byte[].class.getName();
        case VerticaTypes.UUID: return java.util.UUID.class.getName();
        }
        // Type codes not in the switch are tested first as day-time intervals, then as year-month
        // intervals; anything else, character types included, reports String.
        if (VerticaDayTimeInterval.isDayTimeInterval(type)) {
            return VerticaDayTimeInterval.class.getName();
        }
        return VerticaYearMonthInterval.isYearMonthInterval(type) ? VerticaYearMonthInterval.class.getName() : String.class.getName();
    }

    public boolean isSigned(int in_col) throws SQLException {
        // Only the integer, floating and decimal codes are signed; every other code, intervals
        // included, answers false.
        switch (type(in_col)) {
        case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
        case Types.REAL: case Types.FLOAT: case Types.DOUBLE: case Types.NUMERIC: case Types.DECIMAL:
            return true;
        default:
            return false;
        }
    }

    public boolean isCaseSensitive(int in_col) throws SQLException {
        int type = type(in_col);
        // Only the three character types answer true.
        return type == Types.CHAR || type == Types.VARCHAR || type == Types.LONGVARCHAR;
    }

    /**
     * Checks the index, then gives a fixed answer for every column.
     */
    public boolean isSearchable(int in_col) throws SQLException { column(in_col); return true; }
    public boolean isCurrency(int in_col) throws SQLException { column(in_col); return false; }

    public <T> T unwrap(Class<T> in_iface) throws SQLException {
        // Succeeds only when this object itself is an instance of the requested class or
        // interface.
        if (in_iface.isInstance(this)) {
            return in_iface.cast(this);
        }
        throw new SQLException("Not a wrapper for " + in_iface.getName());
    }

    public boolean isWrapperFor(Class<?> in_iface) { return in_iface.isInstance(this); }
}
