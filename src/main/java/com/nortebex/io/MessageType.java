/*
 * Names each kind of message the driver sends or receives, for the message classes' getType and
 * the debug log lines. Client requests come before server responses.
 */
package com.nortebex.io;

public enum MessageType {
	// Client requests
	Startup, Password, Parse, Bind, Describe, Execute, Flush, Sync, Close, Terminate,
	ClientCopyData, ClientCopyDone, ClientEndOfBatch, CopyError, LoadBalanceRequest, CancelRequest,
	// Server responses
	Authentication, KeyData, ReadyForQuery, Error, Notice, CommandDescription, ParseComplete,
	BindComplete, CloseComplete, ParameterDescription, RowDescription, NoData, DataRow,
	CommandComplete, EmptyQuery, CopyIn, LoadFile, WriteFile, ServerCopyData,
	ServerCopyDone, ServerEndOfBatch, LoadBalanceResponse
}
