package com.nortebex.io;

import java.io.IOException;

/**
 * This message is received from the server as a response to the server accepting a connection. It
 * basically says please re-connect to this other host/port and try again.
 * 
 * 
 */
public final class LoadBalanceResponseMessage extends ResponseMessage {

	private String m_host;
	private int m_port;

	protected LoadBalanceResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		assert (messageSize > 4);

		m_port = m_vStream.ReceiveIntegerR(4);
		m_host = m_vStream.ReceiveString();

	}

	@Override
	public MessageType getType() {
		return MessageType.LoadBalanceResponse;
	}

	public String getHost() {
		return m_host;
	}

	public int getPort() {
		return m_port;
	}

}
