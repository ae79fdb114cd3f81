package com.nortebex.io;

import java.io.IOException;

/**
 * Message that indicates the query being processed had no Query Text.
 * 
 * 
 */

public class EmptyQueryResponseMessage extends ResponseMessage {

	public EmptyQueryResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		if (messageSize != 0) {
			throw new IOException(
					"Protocol Error. Received more data than expected.");
		}
	}

	@Override
	public MessageType getType() {
		return MessageType.EmptyQuery;
	}

}
