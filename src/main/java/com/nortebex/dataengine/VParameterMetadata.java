package com.nortebex.dataengine;

import com.nortebex.dsi.dataengine.utilities.ParameterMetadata;
import com.nortebex.dsi.dataengine.utilities.TypeMetadata;

/**
 * A parameter's metadata with the OID the server gave its type.
 */
public class VParameterMetadata extends ParameterMetadata {
    private final int m_serverOID;

    public VParameterMetadata(TypeMetadata typeMetadata, int serverOID) {
        super(typeMetadata);
        m_serverOID = serverOID;
    }

    public int getServerOID() {
        return m_serverOID;
    }
}
