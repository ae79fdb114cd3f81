/*
 * Contract for a connection. It hands out statements and its log, holds string properties, and
 * controls transactions through auto-commit, isolation, commit and rollback. It also routes
 * warnings to a listener and reports and performs closing.
 */
package com.nortebex.dsi.core.interfaces;

import com.nortebex.support.ILogger;
import com.nortebex.support.IWarningListener;
import com.nortebex.support.exceptions.ErrorException;

public interface IConnection {
    ILogger getConnectionLog();

    IStatement createStatement();

    String getProperty(String key);

    void setProperty(String key, String value);

    void setAutoCommit(boolean autoCommit) throws ErrorException;

    void setTransactionIsolation(int level) throws ErrorException;

    void commit() throws ErrorException;

    void rollback() throws ErrorException;

    void setWarningListener(IWarningListener listener);

    boolean isClosed();

    void close();
}
