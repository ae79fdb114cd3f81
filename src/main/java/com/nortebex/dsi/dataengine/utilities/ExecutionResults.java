/*
 * Collects execution results in a list that callers fill directly through getResults.
 */
package com.nortebex.dsi.dataengine.utilities;

import java.util.ArrayList;

public class ExecutionResults {
    private final ArrayList<ExecutionResult> m_results = new ArrayList<>();

    public ArrayList<ExecutionResult> getResults() {
        return m_results;
    }
}
