/*
 * Describes one statement parameter by its SQL type metadata, which is fixed at creation.
 */
package com.nortebex.dsi.dataengine.utilities;

public class ParameterMetadata {
    private final TypeMetadata m_typeMetadata;

    public ParameterMetadata(TypeMetadata typeMetadata) {
        m_typeMetadata = typeMetadata;
    }

    public TypeMetadata getTypeMetadata() {
        return m_typeMetadata;
    }
}
