/*
 * An immutable type description made of a type code, a type name, a precision and a scale. All
 * four are set once in the constructor and only read afterwards.
 */
package com.nortebex.dsi.dataengine.utilities;

/**
 * The SQL type (java.sql.Types or VerticaTypes) of a column or parameter.
 */
public class TypeMetadata {
    /**
     * Held as a short, so a type code must fit in the short range.
     */
    private final short m_type;
    private final String m_typeName;
    private final int m_precision;
    private final int m_scale;

    public TypeMetadata(short type, String typeName, int precision, int scale) {
        m_type = type;
        m_typeName = typeName;
        m_precision = precision;
        m_scale = scale;
    }

    public short getType() {
        return m_type;
    }

    public String getTypeName() {
        return m_typeName;
    }

    public int getPrecision() {
        return m_precision;
    }

    public int getScale() {
        return m_scale;
    }
}
