/*
 * Reads the bind-complete reply, which has no body, so building it only checks that nothing
 * follows the length field.
 */
package com.nortebex.io;

import java.io.IOException;

public final class BindCompleteResponseMessage extends ResponseMessage {

	protected BindCompleteResponseMessage(VStream vStream) {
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
		return MessageType.BindComplete;
	}
}
