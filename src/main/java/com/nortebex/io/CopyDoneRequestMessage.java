package com.nortebex.io;

import java.io.IOException;

/**
 * Request message used to indicate that the client is done copying.
 * 
 * 
 */
public final class CopyDoneRequestMessage extends RequestMessage {

	@Override
	void send(VStream vStream) throws IOException {

		vStream.SendChar('c'); // Copy Done
		vStream.SendInteger4(4); // length (includes length it self)
	}

	@Override
	public MessageType getType() {
		return MessageType.ClientCopyDone;
	}

}
