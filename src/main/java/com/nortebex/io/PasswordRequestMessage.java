/*
 * Writes the password reply of the login exchange as a 'p' message holding the UTF-8 password and
 * a NUL terminator.
 */
package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;

public final class PasswordRequestMessage extends RequestMessage {

	private String m_password;

	public PasswordRequestMessage(String password) {
		m_password = password;
	}

	@Override
	void send(VStream vStream) throws IOException {
		byte[] password = ProtocolUtils.encodeUTF8(m_password);
		vStream.SendChar('p');
		// The length is 4 for itself plus the bytes and terminator, so a 6-byte password gives 11.
		vStream.SendInteger4(4 + password.length + 1);
		vStream.Send(password);
		vStream.SendChar(0);
	}

	@Override
	public MessageType getType() {
		return MessageType.Password;
	}
}
