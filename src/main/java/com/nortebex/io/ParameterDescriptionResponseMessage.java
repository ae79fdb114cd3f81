/*
 * Reads the description of a prepared statement's parameters: a type pool, a count, then for each
 * parameter its type info and a 4-byte type modifier. These become VParameterMetadata entries in
 * order.
 */
package com.nortebex.io;

import com.nortebex.dataengine.VParameterMetadata;
import com.nortebex.util.TypeUtils;

import java.io.IOException;
import java.util.ArrayList;

public final class ParameterDescriptionResponseMessage extends DescriptionResponseMessage {

	private ArrayList<VParameterMetadata> m_parameters;

	protected ParameterDescriptionResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		// The type pool comes first in the body, so it is read before the count.
		readTypePool();
		// The count is read as a sign-extended 2-byte value and sizes the list.
		int count = m_vStream.ReceiveIntegerR(2);
		m_parameters = new ArrayList<VParameterMetadata>(count);
		for (int i = 0; i < count; i++) {
			VerticaDBTypeDesc type = readNextTypeInfo();
			int typemod = m_vStream.ReceiveIntegerR(4);
			m_parameters.add(new VParameterMetadata(
					TypeUtils.createTypeMetadata(type.getOID(), typemod, type.getTypeName()), type.getOID()));
		}
	}

	public ArrayList<VParameterMetadata> getParameters() {
		return m_parameters;
	}

	@Override
	public MessageType getType() {
		return MessageType.ParameterDescription;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), "Parameters: " + m_parameters.size() };
	}
}
