/*
 * Writes a Close request to the stream for a named portal or prepared statement and reports its
 * type and debug fields.
 */
package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;

public final class CloseRequestMessage extends RequestMessage {

	private String m_name;
	private boolean m_isPortal;

	public CloseRequestMessage(String name, boolean isPortal) {
		m_name = name;
		m_isPortal = isPortal;
	}

	@Override
	protected void send(VStream vStream) throws IOException {

		byte[] nameBytes = ProtocolUtils.encodeUTF8(m_name);
		vStream.SendChar('C'); // Close
		// The length counts itself (4), the 'P'/'S' byte, the UTF-8 name and its zero terminator;
		// a two-byte name gives 4 + 1 + 2 + 1 = 8.
		vStream.SendInteger4(4 + 1 + nameBytes.length + 1); // length
		vStream.SendChar(m_isPortal ? 'P' : 'S');

		vStream.Send(nameBytes);
		vStream.SendChar(0);
	}

	@Override
	public MessageType getType() {
		return MessageType.Close;
	}

	@Override
	public Object[] getDebugInfo() {

		Object results[] = new Object[3];
		results[0] = getType();
		results[1] = m_isPortal ? "P" : "S";
		// An empty name is shown as "<unnamed>" in debug output.
		results[2] = "Name: " + ((m_name.equals("")) ? "<unnamed>" : m_name);
		return results;
	}
}
