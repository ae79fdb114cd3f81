/*
 * Contract for an environment that creates connections and can be closed.
 */
package com.nortebex.dsi.core.interfaces;

import com.nortebex.support.exceptions.ErrorException;

public interface IEnvironment {
    IConnection createConnection() throws ErrorException;

    void close();
}
