/*
 * Runs a SQL string directly on a connection and returns its first result set. Each call creates a
 * fresh statement and VDataEngine, prepares the text and executes it with the shared
 * FAKE_CONTEXTS. It then asks every result to finish reading before handing back the first one.
 */
package com.nortebex.dataengine;

import com.nortebex.core.VConnection;
import com.nortebex.core.VStatement;
import com.nortebex.dsi.dataengine.utilities.ExecutionContexts;
import com.nortebex.dsi.dataengine.utilities.ExecutionResult;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.dsi.dataengine.utilities.ParameterMetadata;
import com.nortebex.support.exceptions.ErrorException;

import java.util.ArrayList;

public class SimpleQueryExecutor
{

    /**
     * Holds a single empty parameter set and empty parameter metadata, shared by every execute
     * call.
     */
    public static final ExecutionContexts FAKE_CONTEXTS;
    private VConnection m_connection;

    static
    {
        ArrayList<ParameterMetadata> metadata = new ArrayList<>();

        ArrayList<ParameterInputValue> paramSet = new ArrayList<>();
        ArrayList<ArrayList<ParameterInputValue>> paramSets = new ArrayList<>(1);
        paramSets.add(paramSet);

        FAKE_CONTEXTS = new ExecutionContexts(metadata, paramSets);
    }

    public SimpleQueryExecutor(VConnection conn)
    {
        m_connection = conn;
    }

    public VResultSet execute(String sql, boolean autoCommit) throws ErrorException
    {
        VStatement statement = m_connection.createStatement();
        statement.setResultBufferSize(Long.MAX_VALUE);
        VDataEngine vDataEngine = new VDataEngine(statement, autoCommit);
        vDataEngine.setDirectExecute();

        VQueryExecutor executor = vDataEngine.prepare(sql);
        executor.execute(FAKE_CONTEXTS, m_connection.getWarningListener());

        VResultSet result;
        ArrayList<ExecutionResult> results = executor.getResults().getResults();

        // Try to read each result
        for (ExecutionResult executionResult : results)
        {
            result = (VResultSet)executionResult.getResult();
            result.tryFinishReadingResult();
        }

        // If that executed but didn't return any results just return null
        if (results.isEmpty())
        {
            return null;
        }

        // It should have returned at least one result
        result = (VResultSet)executor.getResults().getResults().get(0).getResult();
        return result;
    }

    /**
     * Same as the two-argument form with autoCommit set to true.
     */
    public VResultSet execute(String sql) throws ErrorException 
    {
        return execute(sql, true);
    }
}
