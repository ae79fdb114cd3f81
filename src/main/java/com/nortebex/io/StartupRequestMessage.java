/*
 * Writes the first message on a connection. It has no type byte: just a length, the protocol
 * version, then user and database as NUL-terminated key/value pairs, closed by one more NUL.
 */
package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;

public final class StartupRequestMessage extends RequestMessage {

	/**
	 * The major version sits in the high 16 bits and the minor in the low 16: 3 << 16 | 5 is
	 * 196613.
	 */
	private static final int PROTOCOL_VERSION = 3 << 16 | 5;

	private String m_user;
	private String m_database;

	public StartupRequestMessage(String user, String database) {
		m_user = user;
		m_database = database;
	}

	@Override
	void send(VStream vStream) throws IOException {
		byte[][] pairs = { ProtocolUtils.encodeUTF8("user"), ProtocolUtils.encodeUTF8(m_user),
				ProtocolUtils.encodeUTF8("database"), ProtocolUtils.encodeUTF8(m_database) };
		// Counts the length field, the version and the final NUL; each of the four strings then
		// adds its bytes plus a terminator.
		int length = 4 + 4 + 1;
		for (byte[] b : pairs) {
			length += b.length + 1;
		}
		vStream.SendInteger4(length);
		vStream.SendInteger4(PROTOCOL_VERSION);
		for (byte[] b : pairs) {
			vStream.Send(b);
			vStream.SendChar(0);
		}
		vStream.SendChar(0);
	}

	@Override
	public MessageType getType() {
		return MessageType.Startup;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), "User: " + m_user, "Database: " + m_database };
	}
}
