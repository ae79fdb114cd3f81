/*
 * Provides description messages with shared decoding of type descriptions: a pool read once, then
 * per-column entries that either index into it or carry their own value. readTypePool must run
 * before readNextTypeInfo meets a pooled entry.
 */
package com.nortebex.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class DescriptionResponseMessage extends ResponseMessage {

	private List<VerticaDBTypeDesc> m_types = null;

	public DescriptionResponseMessage(VStream vStream) {
		super(vStream);
	}

	protected void readTypePool() throws IOException {
		int poolSize = m_vStream.ReceiveIntegerR(4);
		// A count of zero or less leaves the pool null.
		if (poolSize > 0) {
			m_types = new ArrayList<VerticaDBTypeDesc>(poolSize);
		}
		for (int i = 0; i < poolSize; i++) {
			m_types.add(new VerticaDBTypeDesc(m_vStream));
		}
	}

	protected VerticaDBTypeDesc readNextTypeInfo() throws IOException {
		// A flag byte of 0x01 means the following integer is a pool index; otherwise the integer
		// itself is used to build a new type description.
		boolean pooled = m_vStream.ReceiveChar() == 0x01;
		int typeIndex = m_vStream.ReceiveIntegerR(4);

		VerticaDBTypeDesc ti = null;
		if (pooled) {
			ti = m_types.get(typeIndex);
		} else {
			ti = new VerticaDBTypeDesc(typeIndex);
		}
		return ti;
	}
}
