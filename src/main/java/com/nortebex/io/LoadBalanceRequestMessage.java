package com.nortebex.io;

import java.io.IOException;

/**
 * 
 * Special request message that is sent as the first message to ask for a redirect to a
 * load balanced server.
 * 
 */
public final class LoadBalanceRequestMessage extends RequestMessage {

	@Override
	protected void send(VStream vStream) throws IOException {

		vStream.SendInteger4(8);
		vStream.SendInteger2(1235);
		vStream.SendInteger2(0);

	}

	@Override
	public MessageType getType() {
		return MessageType.LoadBalanceRequest;
	}
}
