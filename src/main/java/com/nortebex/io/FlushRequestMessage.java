/*
 * Sends a Flush request, an 'H' type byte and a length of 4 that counts only itself.
 */
package com.nortebex.io;

import java.io.IOException;

public class FlushRequestMessage extends RequestMessage {

	@Override
	protected void send(VStream vStream) throws IOException {

		vStream.SendChar('H'); // Flush
		vStream.SendInteger4(4); // length
	}

	@Override
	public MessageType getType() {
		return MessageType.Flush;
	}

}
