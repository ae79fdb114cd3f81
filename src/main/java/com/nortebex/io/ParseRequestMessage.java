/*
 * Writes the parse request that hands the server a statement name and SQL text to prepare, with a
 * parameter type count of zero.
 */
package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;

public final class ParseRequestMessage extends RequestMessage {

	private String m_name;
	private String m_sql;

	public ParseRequestMessage(String name, String sql) {
		m_name = name;
		m_sql = sql;
	}

	@Override
	void send(VStream vStream) throws IOException {
		byte[] name = ProtocolUtils.encodeUTF8(m_name);
		byte[] sql = ProtocolUtils.encodeUTF8(m_sql);
		vStream.SendChar('P');
		// The length counts itself, both NUL-terminated strings and the 2-byte type count.
		// Example: name "" and SQL "SELECT 1" give 4+0+1+8+1+2 = 16.
		vStream.SendInteger4(4 + name.length + 1 + sql.length + 1 + 2);
		vStream.Send(name);
		vStream.SendChar(0);
		vStream.Send(sql);
		vStream.SendChar(0);
		vStream.SendInteger2(0); // no parameter types
	}

	@Override
	public MessageType getType() {
		return MessageType.Parse;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), "Name: " + (m_name.equals("") ? "<unnamed>" : m_name),
				"SQL: " + m_sql };
	}
}
