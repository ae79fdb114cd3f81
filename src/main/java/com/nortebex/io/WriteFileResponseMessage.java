package com.nortebex.io;

import java.io.IOException;

/**
 * Announces the rejected data that follows in CopyData messages: records to write to the named
 * local file, or with no file name the rejected record numbers.
 */
public final class WriteFileResponseMessage extends ResponseMessage {

	private String m_fileName;

	protected WriteFileResponseMessage(VStream vStream) {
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
		return MessageType.WriteFile;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), "File: " + m_fileName };
	}
}
