/*
 * Either a count-only result that has no connection and is complete from the start, or a live
 * result that pulls DataRow messages from the connection's stream in batches. The live constructor
 * registers itself as the connection's open result, which drains any earlier one, then reads the
 * first batch. moveToNextRow refills from the stream once the queue is empty. CommandComplete or
 * an error finishes the result and calls sync, which ends the request. getData converts the
 * current row's bytes by the column's type.
 */
package com.nortebex.dataengine;

import com.nortebex.core.VConnection;
import com.nortebex.dsi.dataengine.interfaces.IResultSet;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.io.CommandCompleteResponseMessage;
import com.nortebex.io.DataRowResponseMessage;
import com.nortebex.io.ErrorResponseMessage;
import com.nortebex.io.ResponseMessage;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.util.TypeUtils;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a result, read from the server as they are needed: at most about the result
 * buffer size of them is read ahead. A result of a count alone has no columns.
 */
public class VResultSet implements IResultSet {

    private final VConnection m_conn;
    private final List<ColumnDescription> m_columns;
    private final long m_bufferSize;
    /**
     * Buffered rows not yet returned, each an array with one byte cell per column.
     */
    private final ArrayDeque<byte[][]> m_rows = new ArrayDeque<>();
    private byte[][] m_currentRow;
    private boolean m_complete;
    /**
     * Set by the count constructor or taken from the CommandComplete tag; it stays 0 until then.
     */
    private long m_rowCount;

    /**
     * With no connection, this result relies on m_complete being true so readRows never touches
     * m_conn.
     */
    VResultSet(long rowCount) {
        m_conn = null;
        m_columns = new ArrayList<>();
        m_bufferSize = 0;
        m_complete = true;
        m_rowCount = rowCount;
    }

    VResultSet(VConnection conn, List<ColumnDescription> columns, long bufferSize) throws ErrorException {
        m_conn = conn;
        m_columns = columns;
        m_bufferSize = bufferSize;
        conn.setOpenResult(this);
        // Reads the first batch immediately, so a query error can surface from the constructor.
        readRows(bufferSize);
    }

    @Override
    public List<ColumnDescription> getSelectColumns() {
        return m_columns;
    }

    @Override
    public long getRowCount() {
        return m_rowCount;
    }

    /**
     * The limit is in bytes, not rows, and is checked before each message, so a batch can go past
     * it by one row. For example, a limit of 1000 with 600-byte rows reads 2 rows (1200 bytes).
     * The lock is taken reentrantly when the caller already holds it.
     */
    private void readRows(long limit) throws ErrorException {
        if (m_complete) {
            return;
        }
        long bytes = 0;
        m_conn.lock();
        try {
            while (!m_complete && bytes < limit) {
                ResponseMessage message = m_conn.getStream().receiveMessage();
                switch (message.getType()) {
                case DataRow:
                    DataRowResponseMessage row = (DataRowResponseMessage) message;
                    byte[][] cells = new byte[m_columns.size()][];
                    for (int i = 0; i < cells.length; i++) {
                        cells[i] = row.getCellData(i);
                    }
                    // The row is finished before the next receive so the stream is positioned at
                    // the following message.
                    row.finishReadRow();
                    m_rows.add(cells);
                    bytes += row.getRowLength();
                    break;
                case CommandComplete:
                    m_rowCount = getCount(((CommandCompleteResponseMessage) message).getTag());
                    complete();
                    break;
                case Error:
                    // Marks the result complete and syncs before throwing, so the connection is
                    // usable afterwards.
                    complete();
                    throw ((ErrorResponseMessage) message).getErrorData().getException();
                default:
                    throw new IOException("Protocol Error. Unexpected message " + message.getType());
                }
            }
        } catch (IOException e) {
            throw VConnection.connectionLost(e);
        } finally {
            m_conn.unlock();
        }
    }

    /**
     * @return the count at the end of a CommandComplete tag such as "INSERT 3", or -1.
     */
    static long getCount(String tag) {
        try {
            // Takes the text after the last space. For example, "SELECT 5" gives 5, and "COMMIT"
            // (no space, so substring(0)) fails to parse and gives -1.
            return Long.parseLong(tag.substring(tag.lastIndexOf(' ') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void complete() throws ErrorException {
        m_complete = true;
        m_conn.sync();
    }

    /**
     * Reads the rest of the result into memory, which frees the connection.
     */
    public void tryFinishReadingResult() throws ErrorException {
        // With Long.MAX_VALUE the byte limit is never reached, so reading stops only at
        // CommandComplete or an error.
        readRows(Long.MAX_VALUE);
    }

    @Override
    public boolean moveToNextRow() throws ErrorException {
        // The stream is read again only after every buffered row has been returned.
        if (m_rows.isEmpty()) {
            readRows(m_bufferSize);
        }
        m_currentRow = m_rows.poll();
        return m_currentRow != null;
    }

    @Override
    public void getData(int column, DataWrapper data) throws ErrorException {
        ColumnDescription desc = m_columns.get(column);
        // column is a 0-based index. The current row must come from a moveToNextRow call that
        // returned true; before that it is null.
        Object value = TypeUtils.toObject(m_currentRow[column], desc.getTypeOID(), desc.getTypeMod());
        data.setData(desc.getSQLType(), value);
    }

    @Override
    public void close() {
        // Only the buffered rows are dropped. Unread rows stay on the stream until setOpenResult
        // drains them into this object.
        m_rows.clear();
        m_currentRow = null;
    }
}
