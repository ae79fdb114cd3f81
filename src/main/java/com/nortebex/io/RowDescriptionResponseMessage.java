/*
 * Reads the column description of a result: a type pool, a count, and then for each column its
 * name, schema, table, type info, nullable and auto-unique flags and type modifier. Each column is
 * built into a ColumnDescription, in order.
 */
package com.nortebex.io;

import com.nortebex.dataengine.ColumnDescription;
import com.nortebex.dsi.exceptions.NumericOverflowException;

import java.io.IOException;
import java.util.ArrayList;

public final class RowDescriptionResponseMessage extends DescriptionResponseMessage {

	private ArrayList<ColumnDescription> m_columns;

	protected RowDescriptionResponseMessage(VStream vStream) {
		super(vStream);
	}

	@Override
	protected void buildMessage(int messageSize) throws IOException {
		readTypePool();
		int count = m_vStream.ReceiveIntegerR(2);
		m_columns = new ArrayList<ColumnDescription>(count);
		for (int i = 0; i < count; i++) {
			String name = m_vStream.ReceiveString();
			String schema = m_vStream.ReceiveString();
			String table = m_vStream.ReceiveString();
			VerticaDBTypeDesc type = readNextTypeInfo();
			int nullable = m_vStream.ReceiveIntegerR(2);
			int autoUnique = m_vStream.ReceiveIntegerR(2);
			int typemod = m_vStream.ReceiveIntegerR(4);
			// A NumericOverflowException from ColumnDescription is rethrown as an IOException with
			// the original as its cause, so buildMessage keeps its declared failure type.
			try {
				m_columns.add(new ColumnDescription(name, schema, table, "", type.getOID(),
						nullable, autoUnique, typemod, type.getTypeName()));
			} catch (NumericOverflowException e) {
				throw new IOException(e.getMessage(), e);
			}
		}
	}

	public ArrayList<ColumnDescription> getColumns() {
		return m_columns;
	}

	@Override
	public MessageType getType() {
		return MessageType.RowDescription;
	}

	@Override
	public Object[] getDebugInfo() {
		// Slot 0 holds the type and each column's debug string follows, so n columns give n+1
		// entries.
		Object[] results = new Object[m_columns.size() + 1];
		results[0] = getType();
		for (int i = 0; i < m_columns.size(); i++) {
			results[i + 1] = m_columns.get(i).toDebugString();
		}
		return results;
	}
}
