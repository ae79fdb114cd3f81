/*
 * Callback through which SQL warnings are handed to their collector.
 */
package com.nortebex.support;

import java.sql.SQLWarning;

public interface IWarningListener {
    void postWarning(SQLWarning warning);
}
