package com.nortebex.io;

import com.nortebex.support.exceptions.RecoverableException;

import java.io.IOException;

/**
 * The cells of a DataRow, read from the stream as they are asked for.
 */
public class RowData {

	private final VStream m_vStream;
	private final byte[][] m_cells;
	private int m_cellsRead;

	RowData(VStream vStream) throws IOException {
		m_vStream = vStream;
		m_cells = new byte[vStream.ReceiveIntegerR(2)][];
		vStream.ReceiveIntegerR(4); // bytes of the cells that follow
	}

	/**
	 * Returns the bytes of the cell at index, null for NULL.
	 */
	public byte[] getColumnAt(int index) throws RecoverableException {
		try {
			while (m_cellsRead <= index) {
				int len = m_vStream.ReceiveIntegerR(4);
				if (len >= 0) {
					byte[] cell = new byte[len];
					m_vStream.Receive(cell, 0, len);
					m_cells[m_cellsRead] = cell;
				}
				m_cellsRead++;
			}
		} catch (IOException e) {
			throw new RecoverableException("08006", e.getLocalizedMessage(), e);
		}
		return m_cells[index];
	}

	public int getColumnCount() {
		return m_cells.length;
	}

	public void readAll() throws RecoverableException {
		if (m_cells.length > 0) {
			getColumnAt(m_cells.length - 1);
		}
	}
}
