/*
 * Reads a load-file request from the server, whose body is a single string naming a file, and
 * exposes that name and its debug info.
 */
package com.nortebex.io;

import java.io.IOException;

public final class LoadFileResponseMessage extends ResponseMessage {

	private String m_fileName;

	protected LoadFileResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {

		m_fileName = m_vStream.ReceiveString();
	}

	public String getFileName() {
		return m_fileName;
	}

	@Override
	public MessageType getType() {
		return MessageType.LoadFile;
	}

	@Override
	public Object[] getDebugInfo() {
		Object[] results = new Object[2];
		results[0] = getType();
		results[1] = "File: " + m_fileName;
		return results;
	}

}
