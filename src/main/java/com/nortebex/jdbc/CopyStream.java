package com.nortebex.jdbc;

import com.nortebex.dataengine.VCopyStreamExecutionContexts;
import com.nortebex.dataengine.VDataEngine;
import com.nortebex.dataengine.VQueryExecutor;
import com.nortebex.dsi.dataengine.utilities.ExecutionResult;
import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.jdbc.common.SConnection;
import com.nortebex.support.exceptions.ErrorException;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Runs a COPY ... FROM STDIN with the data of the streams added to it. A notice of the server
 * becomes a warning of the connection.
 */
public class CopyStream
{
    public CopyStream(Connection in_connection, String in_copySql) throws SQLException
    {
        m_connection = in_connection.unwrap(SConnection.class);
        m_copySql = in_copySql;
    }

    public void addStream(InputStream in_stream)
    {
        m_contexts.addContext(in_stream);
    }

    /**
     * @return the number of rows loaded
     */
    public long execute() throws SQLException
    {
        try {
            VDataEngine engine = m_connection.getConnection().createStatement().createDataEngine();
            engine.setDirectExecute();
            VQueryExecutor executor = engine.prepare(m_copySql);
            executor.execute(m_contexts, m_connection);
            ArrayList<ExecutionResult> results = executor.getResults().getResults();
            return results.isEmpty() ? 0 : results.get(0).getResult().getRowCount();
        } catch (ErrorException e) {
            throw ExceptionConverter.getInstance().toSQLException(e);
        }
    }

    /**
     * @return the numbers (1-based, across the streams) of the records the COPY rejected
     */
    public long[] getRejects()
    {
        return m_contexts.getRejects();
    }

    private final SConnection m_connection;
    private final String m_copySql;
    private final VCopyStreamExecutionContexts m_contexts = new VCopyStreamExecutionContexts();
}
