/*
 * Wraps the result set produced by one execution; the reference is fixed at construction.
 */
package com.nortebex.dsi.dataengine.utilities;

import com.nortebex.dsi.dataengine.interfaces.IResultSet;

public class ExecutionResult {
    private final IResultSet m_result;

    public ExecutionResult(IResultSet result) {
        m_result = result;
    }

    public IResultSet getResult() {
        return m_result;
    }
}
