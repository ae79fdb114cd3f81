package com.nortebex.io;

import java.io.IOException;

/**
 * 
 * This message indicates that command processing completed. It carries a
 * tag string identifying the form of success.
 * 
 */
public final class CommandCompleteResponseMessage extends ResponseMessage {
	private String m_tag;

	protected CommandCompleteResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {

		m_tag = m_vStream.ReceiveString();

	}

	@Override
	public MessageType getType() {
		return MessageType.CommandComplete;
	}

	/**
	 * Returns the tag string associated with this message.
	 * 
	 * @return the tag string
	 */
	public String getTag() {
		return m_tag;
	}

	@Override
	public Object[] getDebugInfo() {

		Object results[] = new Object[2];
		results[0] = getType();
		results[1] = "Tag: " + m_tag;
		return results;
	}

}
