/*
 * Contract for a statement that exposes its log and creates data engines.
 */
package com.nortebex.dsi.core.interfaces;

import com.nortebex.dataengine.VDataEngine;
import com.nortebex.support.ILogger;

public interface IStatement {
    ILogger getLog();

    VDataEngine createDataEngine();
}
