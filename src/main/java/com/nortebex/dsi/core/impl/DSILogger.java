/*
 * Writes log lines to a named file under a directory that can be set. It filters each message by
 * the current level and opens the file in append mode for every message that passes.
 */
package com.nortebex.dsi.core.impl;

import com.nortebex.support.ILogger;
import com.nortebex.support.LogLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.LocalDateTime;

/**
 * Appends to the file logName in the log path while its level is not OFF.
 */
public class DSILogger implements ILogger {
    private final String m_logName;
    private LogLevel m_level = LogLevel.OFF;
    private String m_logPath = "";

    public DSILogger(String logName) {
        m_logName = logName;
    }

    @Override
    public LogLevel getLogLevel() {
        return m_level;
    }

    @Override
    public void setLogLevel(LogLevel level) {
        m_level = level;
    }

    public void setLogPath(String logPath) {
        m_logPath = logPath;
    }

    @Override
    public synchronized void log(LogLevel level, String message) {
        // Drops the message when logging is OFF or when level is declared after m_level in
        // LogLevel, because enum compareTo follows declaration order.
        if (m_level == LogLevel.OFF || level.compareTo(m_level) > 0) {
            return;
        }
        // The file is opened in append mode on each call and closed by try-with-resources, and
        // synchronized keeps calls on this logger from interleaving.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(m_logPath, m_logName), true))) {
            out.println(LocalDateTime.now() + " " + level + " " + message);
        } catch (IOException e) {
            System.err.println(e.getLocalizedMessage());
        }
    }
}
