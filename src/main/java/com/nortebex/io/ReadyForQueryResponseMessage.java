/*
 * Reads the ready-for-query reply, whose one-byte body is a status character that this class uses
 * only in its debug info.
 */
package com.nortebex.io;

import java.io.IOException;

public final class ReadyForQueryResponseMessage extends ResponseMessage {

	private char m_status;

	protected ReadyForQueryResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		m_status = (char) m_vStream.ReceiveChar();
	}

	@Override
	public MessageType getType() {
		return MessageType.ReadyForQuery;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), "Status: " + m_status };
	}
}
