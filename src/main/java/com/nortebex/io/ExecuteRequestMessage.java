/*
 * Sends an Execute request naming a portal and a row limit, and supplies debug info for it.
 */
package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;

public class ExecuteRequestMessage extends RequestMessage {
	
	private String m_portalName;
	private int m_maxRows;

	public ExecuteRequestMessage(String portalName, int maxRows) {
		m_portalName = portalName;
		m_maxRows = maxRows;
	}

	@Override
	protected void send(VStream vStream) throws IOException {
		byte [] portalNameBytes = ProtocolUtils.encodeUTF8(m_portalName);
		vStream.SendChar('E'); // Execute
		// The length counts itself, the UTF-8 name, its zero terminator and the four-byte row
		// limit; portal "p1" gives 4 + 2 + 1 + 4 = 11.
		vStream.SendInteger4(4 + portalNameBytes.length + 1 + 4); // length
		vStream.Send(portalNameBytes);
		vStream.SendChar(0); // null char

		vStream.SendInteger4(m_maxRows);
	}

	@Override
	public MessageType getType() {
		return MessageType.Execute;
	}
	
	@Override
	public Object[] getDebugInfo() {

		Object results[] = new Object[3];
		results[0] = getType();
		// An empty portal name is shown as "<unnamed>".
		results[1] = "Name: " + ((m_portalName.equals("")) ? "<unnamed>" : m_portalName);
		results[2] = "Rows: " + m_maxRows;
		return results;
	}
}
