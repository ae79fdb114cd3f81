/*
 * Response message that reads an authentication type from the stream when it is built and reports
 * that type through getAuthType, getType and the debug info.
 */
package com.nortebex.io;

import java.io.IOException;

public final class AuthenticationResponseMessage extends ResponseMessage {

	public static final int AUTH_OK = 0;
	public static final int AUTH_CLEARTEXT_PASSWORD = 3;

	private int m_authType;

	protected AuthenticationResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		// Until buildMessage runs, m_authType is 0, which is the same value as AUTH_OK.
		m_authType = m_vStream.ReceiveIntegerR(4);
	}

	public int getAuthType() {
		return m_authType;
	}

	@Override
	public MessageType getType() {
		return MessageType.Authentication;
	}

	@Override
	public Object[] getDebugInfo() {
		return new Object[] { getType(), "Type: " + m_authType };
	}
}
