/*
 * Writes the bind request that attaches parameter values, all in text format, to a named statement
 * and portal. The whole message is written in one pass.
 */
package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;
import java.util.List;

public final class BindRequestMessage extends RequestMessage {

	private String m_portal;
	private String m_statement;
	private List<byte[]> m_values;

	/**
	 * @param values the text of each parameter value, null for NULL
	 */
	public BindRequestMessage(String portal, String statement, List<byte[]> values) {
		m_portal = portal;
		m_statement = statement;
		m_values = values;
	}

	@Override
	void send(VStream vStream) throws IOException {
		byte[] portal = ProtocolUtils.encodeUTF8(m_portal);
		byte[] statement = ProtocolUtils.encodeUTF8(m_statement);
		// The length counts itself (4), both NUL-terminated names and three 2-byte counts.
		// Example: portal "", statement "s1" and no values give 4+0+1+2+1+2+2+2 = 14.
		int length = 4 + portal.length + 1 + statement.length + 1 + 2 + 2 + 2;
		for (byte[] value : m_values) {
			// Each value adds a 4-byte length plus its bytes, and a null adds only the length,
			// which is sent as -1.
			length += 4 + (value == null ? 0 : value.length);
		}
		vStream.SendChar('B');
		vStream.SendInteger4(length);
		vStream.Send(portal);
		vStream.SendChar(0);
		vStream.Send(statement);
		vStream.SendChar(0);
		vStream.SendInteger2(0); // parameter formats: all text
		vStream.SendInteger2(m_values.size());
		for (byte[] value : m_values) {
			vStream.SendInteger4(value == null ? -1 : value.length);
			if (value != null) {
				vStream.Send(value);
			}
		}
		vStream.SendInteger2(0); // result formats: all text
	}

	@Override
	public MessageType getType() {
		return MessageType.Bind;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), "Statement: " + m_statement, "Values: " + m_values.size() };
	}
}
