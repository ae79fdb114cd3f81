package com.nortebex.io;

import java.io.IOException;

/**
 * Sent on a new socket: asks the server to stop the query running for the connection that the
 * process id and key of its KeyData name.
 */
public final class CancelRequestMessage extends RequestMessage {

	private static final int CANCEL_REQUEST_CODE = 80877102;

	private int m_processId;
	private int m_key;

	public CancelRequestMessage(int processId, int key) {
		m_processId = processId;
		m_key = key;
	}

	@Override
	void send(VStream vStream) throws IOException {
		vStream.SendInteger4(16);
		vStream.SendInteger4(CANCEL_REQUEST_CODE);
		vStream.SendInteger4(m_processId);
		vStream.SendInteger4(m_key);
	}

	@Override
	public MessageType getType() {
		return MessageType.CancelRequest;
	}
}
