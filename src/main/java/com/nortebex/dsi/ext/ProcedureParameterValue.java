package com.nortebex.dsi.ext;

import com.nortebex.dsi.dataengine.utilities.DataWrapper;

/**
 * Class to hold the data and is-default-value status of a procedure parameter.
 */
public class ProcedureParameterValue {
    private DataWrapper m_data;
    private boolean m_isDefault;

    public ProcedureParameterValue(DataWrapper data, boolean isDefault) {
        m_isDefault = isDefault;
        m_data = data;
    }

    /**
     * Returns the data of this parameter.
     *
     * @return The data of this parameter, which may be null.
     */
    public DataWrapper getData() {
        return m_data;
    }

    /**
     * Indicates whether the value of this parameter is the default value.
     *
     *  @return true if this value is the default value.
     */
    public boolean isDefaultValue() {
        return m_isDefault;
    }

    /**
     * Indicates whether the value of this parameter is the SQL null value.
     *
     * @return true if there is no data or the data is null, false otherwise.
     */
    public boolean isNull() {
        return null == m_data || m_data.isNull();
    }

    /**
     * Set this parameter to be null, keeping its type. Does nothing if there is no data.
     */
    public void setNull() {
        if (null != m_data) {
            m_data.setNull(m_data.getType());
        }
    }

}
