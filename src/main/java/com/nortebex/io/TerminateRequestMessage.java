/*
 * Writes the terminate request: an 'X' type byte and a length of 4, which counts only the length
 * field itself.
 */
package com.nortebex.io;

import java.io.IOException;

public final class TerminateRequestMessage extends RequestMessage {

	@Override
	void send(VStream vStream) throws IOException {
		vStream.SendChar('X'); // Terminate
		vStream.SendInteger4(4); // length
	}

	@Override
	public MessageType getType() {
		return MessageType.Terminate;
	}
}
