/*
 * Reads a command description reply: a tag string, a two-byte flag and a copy rewrite string, and
 * exposes them through getters and debug info.
 */
package com.nortebex.io;

import java.io.IOException;

public final class CommandDescriptionResponseMessage extends ResponseMessage {

	private String m_tag;
	private boolean m_hasCopyRewrite;
	private String m_copyRewrite;
	@SuppressWarnings("unused")
	private int m_nFiles;
	@SuppressWarnings("unused")
	private String[] m_files;

	public CommandDescriptionResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {

		m_tag = m_vStream.ReceiveString();
		// Only the value 1 sets the flag; any other value leaves it false.
		m_hasCopyRewrite = m_vStream.ReceiveIntegerR(2) == 1;
		// The rewrite string is read whatever the flag says, so the stream stays aligned.
		m_copyRewrite = m_vStream.ReceiveString();
	}

	@Override
	public MessageType getType() {
		return MessageType.CommandDescription;
	}

	public String getTag() {
		return m_tag;
	}

	public boolean hasCopyRewrite() {
		return m_hasCopyRewrite;
	}

	public String getCopyRewrite() {
		return m_copyRewrite;
	}

	@Override
	public Object[] getDebugInfo() {

		// The array holds a third slot only when a copy rewrite is flagged.
		Object results[] = new Object[m_hasCopyRewrite ? 3 : 2];
		results[0] = getType();
		results[1] = "Tag: " + m_tag;
		if (m_hasCopyRewrite)
			results[2] = "Copy rewrite: " + m_copyRewrite;

		return results;
	}

}
