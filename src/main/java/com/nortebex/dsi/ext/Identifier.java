package com.nortebex.dsi.ext;

/**
* Class to hold identification information for a data source. Callbacks that
* receive this object should populate the desired fields.
*/
public class Identifier {
    private String m_name;
    private String m_schema;
    private String m_catalog;

    public String getCatalog() {
        return m_catalog;
    }

    public String getName() {
        return m_name;
    }

    public String getSchema() {
        return m_schema;
    }

    public void setCatalog(String catalog) {
        m_catalog = catalog;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setSchema(String schema) {
        m_schema = schema;
    }

    @Override
    public String toString() {
        String name = m_name;

        if (null != m_schema) {
            name = m_schema + "." + name;
        }

        if (null != m_catalog) {
            name = m_catalog + "." + name;
        }

        return name;
    }
}
