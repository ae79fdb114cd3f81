package com.nortebex.io;

import java.io.IOException;

/**
 * A type of the server: read from a type pool, or named by its base OID alone.
 */
public class VerticaDBTypeDesc {

	private final int m_oid;
	private final String m_typeName;

	VerticaDBTypeDesc(VStream vStream) throws IOException {
		m_oid = vStream.ReceiveIntegerR(4);
		m_typeName = vStream.ReceiveString();
	}

	VerticaDBTypeDesc(int baseOid) {
		m_oid = baseOid;
		m_typeName = null;
	}

	public int getOID() {
		return m_oid;
	}

	public String getTypeName() {
		return m_typeName;
	}
}
