package com.nortebex.io;

import java.io.IOException;

public abstract class ResponseMessage {

	protected VStream m_vStream;

	protected ResponseMessage(VStream vStream) {
		m_vStream = vStream;
	}

	/**
	 * Reads the body of the message.
	 * 
	 * @param messageSize the size of the body, without the type and length
	 */
	protected abstract void buildMessage(int messageSize) throws IOException;

	public abstract MessageType getType();

	public Object[] getDebugInfo() {
		return new Object[] { getType() };
	}
}
