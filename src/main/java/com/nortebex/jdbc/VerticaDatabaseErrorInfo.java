/*
 * Carries a database error as a fixed set of three values (SQLSTATE, numeric error code and
 * message), set once by the package-private constructor and read back through the getters.
 */
package com.nortebex.jdbc;

public class VerticaDatabaseErrorInfo
{
    VerticaDatabaseErrorInfo(String in_sqlState, int in_errorCode, String in_message)
    {
        m_sqlState = in_sqlState;
        m_errorCode = in_errorCode;
        m_message = in_message;
    }

    public String getSQLState()
    {
        return m_sqlState;
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }

    public String getErrorMessage()
    {
        return m_message;
    }

    private final String m_sqlState;
    private final int m_errorCode;
    private final String m_message;
}
