/*
 * Base class of each client message: send writes its bytes to a VStream, and getDebugInfo supplies
 * the log line.
 */
package com.nortebex.io;

import java.io.IOException;

public abstract class RequestMessage {

	abstract void send(VStream vStream) throws IOException;

	public abstract MessageType getType();

	public Object[] getDebugInfo() {
		return new Object[] { getType() };
	}
}
