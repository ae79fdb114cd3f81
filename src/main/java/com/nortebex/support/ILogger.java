/*
 * Lets callers read and set a logger's level and log messages.
 */
package com.nortebex.support;

public interface ILogger {
    LogLevel getLogLevel();

    void setLogLevel(LogLevel level);

    void log(LogLevel level, String message);
}
