package com.nortebex.dsi.dataengine.utilities;

/**
 * A value with its SQL type; a null value keeps its type.
 */
public class DataWrapper {
    private int m_type;
    private Object m_value;

    public int getType() {
        return m_type;
    }

    public boolean isNull() {
        return m_value == null;
    }

    public void setNull(int type) {
        m_type = type;
        m_value = null;
    }

    public void setData(int type, Object value) {
        m_type = type;
        m_value = value;
    }

    public Object getData() {
        return m_value;
    }
}
