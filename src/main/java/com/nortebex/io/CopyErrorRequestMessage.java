/*
 * Reports a client-side copy failure by sending the error's top stack frame file, line and method
 * plus its localized message as an 'e' message.
 */
package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;

public class CopyErrorRequestMessage extends RequestMessage {

	private Throwable m_error;

	public CopyErrorRequestMessage(Throwable error) {
		m_error = error;
	}

	@Override
	void send(VStream vStream) throws IOException {
		StackTraceElement topFrame = m_error.getStackTrace()[0];
		String fileName = topFrame.getFileName();
		// A missing file or method name is replaced by a fixed default so the field is never
		// absent.
		if (fileName == null) {
			fileName = "VQueryExecutor.java";
		}
		String methodName = topFrame.getMethodName();
		if (methodName == null) {
			methodName = "checkFile(String, boolean)";
		}

		byte[] file = ProtocolUtils.encodeUTF8(fileName);
		byte[] method = ProtocolUtils.encodeUTF8(methodName);
		int line = topFrame.getLineNumber();
		byte[] errorString =
				ProtocolUtils.encodeUTF8(m_error.getLocalizedMessage());

		// The length counts itself, the line number's four bytes and each string with its zero
		// terminator; "A.java", "m" and "x" give 4 + 6 + 1 + 4 + 1 + 1 + 1 + 1 = 19.
		int packetLen =
				4 + file.length + 1 + 4 + method.length + 1 + errorString.length
						+ 1;

		vStream.SendChar('e');
		vStream.SendInteger4(packetLen);
		vStream.Send(file);
		vStream.SendChar(0);
		vStream.SendInteger4(line);
		vStream.Send(method);
		vStream.SendChar(0);
		vStream.Send(errorString);
		vStream.SendChar(0);

	}

	@Override
	public MessageType getType() {
		return MessageType.CopyError;
	}

}
