package com.nortebex.support;

public enum LogLevel {
    OFF, ERROR, WARNING, INFO, DEBUG, TRACE;

    /**
     * Parses one of the LOG_LEVEL_* strings of VConnectionPropertyValue, ignoring case.
     */
    public static LogLevel fromString(String level) {
        return valueOf(level.trim().toUpperCase(java.util.Locale.ROOT));
    }
}
