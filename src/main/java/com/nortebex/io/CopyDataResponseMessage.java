/*
 * Reads a server copy-data message by pulling its whole body into a byte array, returned as is by
 * getData.
 */
package com.nortebex.io;

import java.io.IOException;

public final class CopyDataResponseMessage extends ResponseMessage {

	private byte[] m_data;

	protected CopyDataResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		// A negative size is clamped to an empty array.
		m_data = new byte[Math.max(0, messageSize)];
		m_vStream.Receive(m_data, 0, messageSize);
	}

	public byte[] getData() {
		return m_data;
	}

	@Override
	public MessageType getType() {
		return MessageType.ServerCopyData;
	}

}
