/*
 * Describes one result column. The TypeMetadata is fixed at construction, while the naming,
 * nullability, updatability, auto-unique and length attributes are set one by one later. Names
 * stay null until set, nullability and updatability start as UNKNOWN, auto-unique starts false and
 * length starts at zero, so a getter called before its setter returns these defaults.
 */
package com.nortebex.dsi.dataengine.utilities;

public class ColumnMetadata {
    /**
     * Final and held by reference, this is the only attribute that cannot be replaced after
     * construction.
     */
    private final TypeMetadata m_typeMetadata;
    private String m_catalogName;
    private String m_schemaName;
    private String m_tableName;
    private String m_name;
    private String m_label;
    /**
     * Starts as UNKNOWN rather than null, so getNullable returns null only if setNullable was
     * given null.
     */
    private Nullable m_nullable = Nullable.UNKNOWN;
    private Updatable m_updatable = Updatable.UNKNOWN;
    private boolean m_autoUnique;
    private long m_columnLength;

    public ColumnMetadata(TypeMetadata typeMetadata) {
        m_typeMetadata = typeMetadata;
    }

    public TypeMetadata getTypeMetadata() {
        return m_typeMetadata;
    }

    public String getCatalogName() {
        return m_catalogName;
    }

    public void setCatalogName(String catalogName) {
        m_catalogName = catalogName;
    }

    public String getSchemaName() {
        return m_schemaName;
    }

    public void setSchemaName(String schemaName) {
        m_schemaName = schemaName;
    }

    public String getTableName() {
        return m_tableName;
    }

    public void setTableName(String tableName) {
        m_tableName = tableName;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getLabel() {
        return m_label;
    }

    public void setLabel(String label) {
        m_label = label;
    }

    public Nullable getNullable() {
        return m_nullable;
    }

    public void setNullable(Nullable nullable) {
        m_nullable = nullable;
    }

    public Updatable getUpdatable() {
        return m_updatable;
    }

    public void setUpdatable(Updatable updatable) {
        m_updatable = updatable;
    }

    public boolean isAutoUnique() {
        return m_autoUnique;
    }

    public void setAutoUnique(boolean autoUnique) {
        m_autoUnique = autoUnique;
    }

    public long getColumnLength() {
        return m_columnLength;
    }

    public void setColumnLength(long columnLength) {
        m_columnLength = columnLength;
    }
}
