/*
 * Wraps a socket in buffered streams and gives the message classes big-endian primitives for
 * writing and reading. send lets a RequestMessage write itself. receiveMessage reads a type byte
 * and a length, picks the response class, lets it read its body and logs it. Output stays in the
 * buffer until flush is called or the buffer fills.
 */
package com.nortebex.io;

import com.nortebex.core.VConnection;
import com.nortebex.support.ILogger;
import com.nortebex.support.LogLevel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The buffered socket to the server. Reads the next response and builds it by its type byte.
 */
public class VStream {

	private final VConnection m_conn;
	private final Socket m_socket;
	private final InputStream m_in;
	private final OutputStream m_out;
	private final ILogger m_logger;
	/**
	 * A single buffer the size of the socket buffers, handed out by getCopyBuffer.
	 */
	private final byte[] m_copyBuffer;

	public VStream(VConnection conn, Socket socket, int bufferSize) throws IOException {
		m_conn = conn;
		m_socket = socket;
		m_in = new BufferedInputStream(socket.getInputStream(), bufferSize);
		m_out = new BufferedOutputStream(socket.getOutputStream(), bufferSize);
		m_logger = conn.getConnectionLog();
		m_copyBuffer = new byte[bufferSize];
	}

	public VConnection getConnection() {
		return m_conn;
	}

	public byte[] getCopyBuffer() {
		return m_copyBuffer;
	}

	public void SendChar(int c) throws IOException {
		m_out.write(c);
	}

	public void SendInteger2(int i) throws IOException {
		// Writes the high byte first. write keeps only the low 8 bits of its int, so no masking is
		// needed: 0x1234 goes out as 0x12 then 0x34.
		m_out.write(i >> 8);
		m_out.write(i);
	}

	public void SendInteger4(int i) throws IOException {
		// Writes two 2-byte halves, high half first, so -1 goes out as four 0xFF bytes.
		SendInteger2(i >> 16);
		SendInteger2(i);
	}

	public void Send(byte[] buf) throws IOException {
		m_out.write(buf);
	}

	public void Send(byte[] buf, int off, int len) throws IOException {
		m_out.write(buf, off, len);
	}

	public void flush() throws IOException {
		m_out.flush();
	}

	public int ReceiveChar() throws IOException {
		int c = m_in.read();
		// read returns -1 at end of stream; this becomes an EOFException, so callers never see a
		// negative byte.
		if (c < 0) {
			throw new EOFException("The server closed the connection.");
		}
		return c;
	}

	/**
	 * Reads a big-endian integer of n bytes, sign-extended.
	 */
	public int ReceiveIntegerR(int n) throws IOException {
		int result = 0;
		for (int i = 0; i < n; i++) {
			result = (result << 8) | ReceiveChar();
		}
		// Shifting left and then arithmetic right copies the top received bit into the upper bits.
		// For n=2, 0xFFFE becomes -2; for n=4 the shift is 0 and the value is used as is.
		int shift = 32 - 8 * n;
		return shift == 0 ? result : (result << shift) >> shift;
	}

	public String ReceiveString() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Reads up to the NUL terminator, which is consumed but not kept, then decodes the bytes
		// as UTF-8.
		for (int c = ReceiveChar(); c != 0; c = ReceiveChar()) {
			bytes.write(c);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	public String ReceiveString(int len) throws IOException {
		byte[] bytes = new byte[len];
		Receive(bytes, 0, len);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public void Receive(byte[] buf, int off, int len) throws IOException {
		// read may return fewer bytes than asked, so this loops until len bytes have arrived. A
		// len of 0 reads nothing.
		while (len > 0) {
			int n = m_in.read(buf, off, len);
			if (n < 0) {
				throw new EOFException("The server closed the connection.");
			}
			off += n;
			len -= n;
		}
	}

	public void send(RequestMessage message) throws IOException {
		message.send(this);
		// Logging follows the write, so a write that throws is not logged.
		log(message.getDebugInfo());
	}

	/**
	 * Reads the next response message.
	 */
	public ResponseMessage receiveMessage() throws IOException {
		int type = ReceiveChar();
		// The length field counts its own 4 bytes, so subtracting 4 gives the body size for
		// buildMessage; a length of 4 gives 0.
		int size = ReceiveIntegerR(4) - 4;
		ResponseMessage message;
		switch (type) {
		case 'R': message = new AuthenticationResponseMessage(this); break;
		case 'K': message = new KeyDataResponseMessage(this); break;
		case 'Z': message = new ReadyForQueryResponseMessage(this); break;
		case 'E': message = new ErrorResponseMessage(m_conn, this, m_logger); break;
		case 'N': message = new NoticeResponseMessage(this); break;
		case 'm': message = new CommandDescriptionResponseMessage(this); break;
		case '1': message = new ParseCompleteResponseMessage(this); break;
		case '2': message = new BindCompleteResponseMessage(this); break;
		case '3': message = new CloseCompleteResponseMessage(this); break;
		case 't': message = new ParameterDescriptionResponseMessage(this); break;
		case 'T': message = new RowDescriptionResponseMessage(this); break;
		case 'n': message = new NoDataResponseMessage(this); break;
		case 'D': message = new DataRowResponseMessage(this); break;
		case 'C': message = new CommandCompleteResponseMessage(this); break;
		case 'I': message = new EmptyQueryResponseMessage(this); break;
		case 'G': message = new CopyInResponseMessage(this); break;
		case 'H': message = new LoadFileResponseMessage(this); break;
		case 'O': message = new WriteFileResponseMessage(this); break;
		case 'd': message = new CopyDataResponseMessage(this); break;
		case 'c': message = new CopyDoneResponseMessage(this); break;
		case 'J': message = new EndOfBatchResponseMessage(this); break;
		case 'Y': message = new LoadBalanceResponseMessage(this); break;
		// An unknown type byte fails before any of its body is read.
		default:
			throw new IOException("Protocol Error. Unknown message type " + (char) type);
		}
		message.buildMessage(size);
		log(message.getDebugInfo());
		return message;
	}

	private void log(Object[] debugInfo) {
		// The log line is only built when the logger's level compares at or above DEBUG.
		if (m_logger.getLogLevel().compareTo(LogLevel.DEBUG) >= 0) {
			m_logger.log(LogLevel.DEBUG, Arrays.toString(debugInfo));
		}
	}

	public void close() throws IOException {
		m_socket.close();
	}
}
