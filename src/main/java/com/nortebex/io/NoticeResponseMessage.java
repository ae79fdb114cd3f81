/*
 * Reads a server notice as code-tagged strings and keeps the SQL state and message text, which
 * getWarning turns into an SQLWarning.
 */
package com.nortebex.io;

import java.io.IOException;
import java.sql.SQLWarning;

public final class NoticeResponseMessage extends ResponseMessage {

	private String m_sqlState;
	private String m_message;

	protected NoticeResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		// Each field is a code byte and a NUL-terminated string, ending at a zero code. Codes
		// other than C and M are still read, so the stream stays aligned.
		for (int code = m_vStream.ReceiveChar(); code != 0; code = m_vStream.ReceiveChar()) {
			String value = m_vStream.ReceiveString();
			if (code == 'C') {
				m_sqlState = value;
			} else if (code == 'M') {
				m_message = value;
			}
		}
	}

	public SQLWarning getWarning() {
		return new SQLWarning(m_message, m_sqlState);
	}

	@Override
	public MessageType getType() {
		return MessageType.Notice;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), m_sqlState + ": " + m_message };
	}
}
