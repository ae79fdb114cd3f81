package com.nortebex.dsi.dataengine.utilities;

/**
 * The value of one parameter. A pushed value is sent in parts that are kept apart from it.
 */
public class ParameterInputValue {
    private final ParameterMetadata m_metadata;
    private final Object m_value;
    private final boolean m_isPushed;

    public ParameterInputValue(ParameterMetadata metadata, Object value, boolean isPushed) {
        m_metadata = metadata;
        m_value = value;
        m_isPushed = isPushed;
    }

    public ParameterMetadata getMetadata() {
        return m_metadata;
    }

    public Object getValue() {
        return m_value;
    }

    public boolean isNull() {
        return m_value == null;
    }

    public boolean isPushed() {
        return m_isPushed;
    }
}
