package com.nortebex.dataengine;

import com.nortebex.core.VStatement;
import com.nortebex.support.exceptions.ErrorException;

public class VDataEngine {

    private final VStatement m_statement;
    private boolean m_directExecute;

    /**
     * @param autoCommit whether the session commits each statement; the server does that itself
     */
    public VDataEngine(VStatement statement, boolean autoCommit) {
        m_statement = statement;
    }

    /**
     * The statement is then parsed when it is executed, not prepared on the server first.
     */
    public void setDirectExecute() {
        m_directExecute = true;
    }

    public VQueryExecutor prepare(String sql) throws ErrorException {
        return new VQueryExecutor(m_statement, sql, m_directExecute);
    }
}
