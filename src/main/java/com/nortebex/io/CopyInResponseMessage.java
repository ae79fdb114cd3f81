/*
 * Parses the server's copy-in reply: a one-byte overall format, a two-byte column count, then a
 * two-byte format per column. It records whether all columns are text and lets callers read each
 * column's format by index.
 */
package com.nortebex.io;

import java.io.IOException;
import java.util.Arrays;

public final class CopyInResponseMessage extends ResponseMessage {

	private byte m_format;
	private boolean m_isText;
	@SuppressWarnings("unused")
	private short m_columnCount;
	private short[] m_rowFormats;

	protected CopyInResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		m_format = (byte) m_vStream.ReceiveIntegerR(1);
		m_columnCount = (short) m_vStream.ReceiveIntegerR(2);

		m_rowFormats = new short[m_columnCount];
		// The flag starts true, so zero columns count as text; it turns false once any column's
		// format is nonzero.
		m_isText = true;
		for (int i = 0; i < m_columnCount; i++) {
			m_rowFormats[i] = (short) m_vStream.ReceiveIntegerR(2);
			if (m_isText && m_rowFormats[i] != 0) {
				// If *any* column is binary format, the entire
				// CopyResponse is considered "binary".
				m_isText = false;
			}
		}
	}

	@Override
	public Object[] getDebugInfo() {
		Object results[] = new Object[2];
		results[0] = getType();
		results[1] = "Formats: " + Arrays.toString(m_rowFormats);
		return results;
	}

	@Override
	public MessageType getType() {
		return MessageType.CopyIn;
	}

	public short getRowFormat(int i) {
		// An index outside the received column count throws ArrayIndexOutOfBoundsException.
		return m_rowFormats[i];
	}
}
