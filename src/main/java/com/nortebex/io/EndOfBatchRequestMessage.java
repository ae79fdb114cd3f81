package com.nortebex.io;

import java.io.IOException;

/**
 * Request message used to indicate the end of a batch.
 * 
 * 
 */
public class EndOfBatchRequestMessage extends RequestMessage {

	public static final MessageType[] LEGAL_RESPONSES = new MessageType[] {
			MessageType.ServerEndOfBatch, MessageType.WriteFile, };

	@Override
	void send(VStream vStream) throws IOException {

		vStream.SendChar('j'); // End of Batch
		vStream.SendInteger4(4); // length (includes length it self)
	}

	@Override
	public MessageType getType() {
		return MessageType.ClientEndOfBatch;
	}

}
