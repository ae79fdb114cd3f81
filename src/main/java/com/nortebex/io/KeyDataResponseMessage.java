/*
 * Reads the server's key data: a four-byte process id followed by a four-byte key.
 */
package com.nortebex.io;

import java.io.IOException;

public class KeyDataResponseMessage extends ResponseMessage {

	int m_procId;

	int m_key;

	protected KeyDataResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		// The process id comes before the key in the body, so the two reads cannot be swapped.
		m_procId = m_vStream.ReceiveIntegerR(4);
		m_key = m_vStream.ReceiveIntegerR(4);
	}

	@Override
	public Object[] getDebugInfo() {
		Object[] result = new Object[3];
		result[0] = getType();
		result[1] = "Key: " + m_key;
		result[2] = "PID: " + m_procId;

		return result;
	}

	@Override
	public MessageType getType() {
		return MessageType.KeyData;
	}

	public int getServerProcessId() {
		return m_procId;
	}

	public int getKey() {
		return m_key;
	}
}
