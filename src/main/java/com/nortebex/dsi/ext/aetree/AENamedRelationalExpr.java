/*
 * Relational node that reports itself as named and exposes catalog, schema and table names. Each
 * name is fetched from native code on first request and then cached in its own field.
 */
package com.nortebex.dsi.ext.aetree;

public class AENamedRelationalExpr extends AERelationalExpr
{
    public AENamedRelationalExpr(long objRef, AENodeType nodeType)
    {
        super(objRef, nodeType);
    }

    /**
     * Returns true for every instance of this class without any native call.
     */
    public boolean isNamed()
    {
        return true;
    }

    public String getCatalogName()
    {
        // Null marks a name not yet fetched, so a null coming back from native code would cause a
        // fresh native call on each request; with assertions on, that case is flagged.
        if (null == m_catalogName)
        {
            m_catalogName = getCatalogName(getObjRef());
            assert(null != m_catalogName);
        }

        return m_catalogName;
    }

    public String getSchemaName()
    {
        if (null == m_schemaName)
        {
            m_schemaName = getSchemaName(getObjRef());
            assert(null != m_schemaName);
        }

        return m_schemaName;
    }

    /**
     * Same lazy pattern as the catalog and schema names, with its own cache field.
     */
    public String getTableName()
    {
        if (null == m_tableName)
        {
            m_tableName = getTableName(getObjRef());
            assert(null != m_tableName);
        }

        return m_tableName;
    }

    private static final native String getCatalogName(long objRef);
    private static final native String getSchemaName(long objRef);
    private static final native String getTableName(long objRef);

    private String m_catalogName = null;
    private String m_schemaName = null;
    private String m_tableName = null;
}
