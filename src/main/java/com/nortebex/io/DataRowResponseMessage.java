package com.nortebex.io;

import com.nortebex.support.exceptions.RecoverableException;

import java.io.IOException;

public class DataRowResponseMessage extends ResponseMessage {
	int m_columnCount;

	int m_rowLength;

	private static int ExtraByteInRemainingLength = 6;

	private RowData m_row;

	public DataRowResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {

		m_row = new RowData(m_vStream);
		m_rowLength =
				Math.max(0, messageSize
						- DataRowResponseMessage.ExtraByteInRemainingLength);

	}

	/**
	 * Returns the data for the column at array index index.
	 * 
	 * @param index the column index
	 * @return the raw bytes of the column
	 * @throws RecoverableException
	 */
	public byte[] getCellData(int index) throws RecoverableException {
		return m_row.getColumnAt(index);
	}

	public RowData getRow() {
		return m_row;
	}

	public int getRowLength() throws RecoverableException {

		return m_rowLength;
	}

	@Override
	public MessageType getType() {
		return MessageType.DataRow;
	}

	public void finishReadRow() throws RecoverableException {

		m_row.readAll();
	}
}
