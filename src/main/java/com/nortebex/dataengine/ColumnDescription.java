/*
 * Turns a column description from the server (type OID, type modifier, type name, nullability,
 * auto-unique flag and names) into the data engine's ColumnMetadata, keeping the raw OID and
 * modifier for later lookups. Type metadata comes from TypeUtils, and the SQL type is read back
 * from it once. Updatability and column length are worked out in the constructor from the schema,
 * the table and the type OID.
 */
package com.nortebex.dataengine;

import com.nortebex.dsi.dataengine.utilities.ColumnMetadata;
import com.nortebex.dsi.dataengine.utilities.Nullable;
import com.nortebex.dsi.dataengine.utilities.TypeMetadata;
import com.nortebex.dsi.dataengine.utilities.Updatable;
import com.nortebex.dsi.exceptions.NumericOverflowException;
import com.nortebex.util.TypeUtils;

public class ColumnDescription extends ColumnMetadata
{
    private int m_typemod;
    private short m_sqlType;
    private int m_baseTypeOid;

    public ColumnDescription(
            String columnName,
            String schemaName,
            String tableName,
            String catalogName,
            int typeOid,
            int nullability,
            int isAutoUnique,
            int typemod,
            String typeName) throws NumericOverflowException {

        // The super call must come first, so the type metadata is built straight from the
        // arguments, and m_sqlType is then read back from it.
        super(TypeUtils.createTypeMetadata(typeOid, typemod, typeName));

        m_baseTypeOid = typeOid;
        m_sqlType = getTypeMetadata().getType();
        m_typemod = typemod;

        setTableName(tableName);
        setName(columnName);
        setLabel(columnName);
        setSchemaName(schemaName);
        setCatalogName(catalogName);
        // Only exactly 1 counts as nullable; 0, 2 or any other value maps to NO_NULLS.
        setNullable(nullability == 1 ? Nullable.NULLABLE : Nullable.NO_NULLS);
        setAutoUnique(isAutoUnique == 1);

        // Depends on setAutoUnique having run above. The column is read-only when the schema or
        // table is empty, when the schema is v_catalog, v_monitor or v_internal, or when the
        // column is auto-unique. For example, schema "public", table "t" and no auto-unique flag
        // give UNKNOWN, not updatable.
        boolean isReadOnly = (
                ("".equals(schemaName)) ||
                ("v_catalog".equals(schemaName)) ||
                ("v_monitor".equals(schemaName)) ||
                ("v_internal".equals(schemaName)) ||
                ("".equals(tableName)) ||
                (isAutoUnique()));

        setUpdatable(isReadOnly ? Updatable.READ_ONLY : Updatable.UNKNOWN);

        // Only these type OIDs get an explicit column length.
        if ((m_baseTypeOid == 116) || (m_baseTypeOid == 115) ||
                (m_baseTypeOid == 8) || (m_baseTypeOid == 4) ||
                (m_baseTypeOid == 9) || (m_baseTypeOid == 117) ||
                (m_baseTypeOid == 17)) {
          setColumnLength(TypeUtils.getColumnSize(typeOid, typemod));
        }
    }
    
    public int getSQLType() {
        return m_sqlType;
    }

    public int getTypeOID() {
        return m_baseTypeOid;
    }
    
    public int getTypeMod() {
        return m_typemod;
    }    

    public String toDebugString()
    {
        String schemaName;
        String tableName;
        TypeMetadata typeMetadata;

        schemaName = getSchemaName();
        if ("".equals(schemaName)) {
            schemaName = "<none>";
        }

        tableName = getTableName();
        if ("".equals(tableName)) {
            tableName = "<none>";
        }
        
        typeMetadata = getTypeMetadata();

        return    "OID: " + m_baseTypeOid +
         " typemod: " + m_typemod +
         " SQL type: " + m_sqlType +
         " schema: " + schemaName +
         " table: " + tableName +
         " name: " + getName() +
         " nullable: " + getNullable() +
         " autounique: " + isAutoUnique() +
         " precision: " + typeMetadata.getPrecision() +
         " scale: " + typeMetadata.getScale();
    }
}
