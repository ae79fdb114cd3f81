/*
 * Writes the sync request: an 'S' type byte and a length of 4, which counts only the length field.
 */
package com.nortebex.io;

import java.io.IOException;

public final class SyncRequestMessage extends RequestMessage {

	@Override
	void send(VStream vStream) throws IOException {
		vStream.SendChar('S'); // Sync
		vStream.SendInteger4(4); // length
	}

	@Override
	public MessageType getType() {
		return MessageType.Sync;
	}
}
