/*
 * Reads a server error message and wraps its text in ServerErrorData, together with the connection
 * and the logger's level.
 */
package com.nortebex.io;

import com.nortebex.core.VConnection;
import com.nortebex.support.ILogger;
import com.nortebex.support.LogLevel;
import com.nortebex.util.ServerErrorData;

import java.io.IOException;

public final class ErrorResponseMessage extends ResponseMessage {

	private ServerErrorData m_errorData;
	private LogLevel m_logLevel;
	private VConnection m_conn;

	protected ErrorResponseMessage(VConnection conn, VStream vStream,
			ILogger logger) {
		super(vStream);
		// The log level is taken once, at construction, and later passed on with the message text.
		m_logLevel = logger.getLogLevel();
		m_conn = conn;
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {

		// The whole body is read as a single string of messageSize bytes.
		String messageContents = m_vStream.ReceiveString(messageSize);
		m_errorData = new ServerErrorData(messageContents, m_logLevel, m_conn);

	}

	public ServerErrorData getErrorData() {
		return m_errorData;
	}

	@Override
	public MessageType getType() {
		return MessageType.Error;
	}
}
