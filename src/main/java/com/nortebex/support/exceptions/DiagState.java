/*
 * Ties each diagnostic state to its SQLSTATE; the general error state gives HY000.
 */
package com.nortebex.support.exceptions;

public enum DiagState {
    DIAG_GENERAL_ERROR("HY000");

    private final String m_sqlState;

    DiagState(String sqlState) {
        m_sqlState = sqlState;
    }

    public String getSqlState() {
        return m_sqlState;
    }
}
