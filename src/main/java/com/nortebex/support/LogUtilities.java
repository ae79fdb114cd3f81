package com.nortebex.support;

import java.util.Arrays;

public final class LogUtilities {
    private LogUtilities() {
    }

    /**
     * Logs the class, method and arguments of the caller at TRACE.
     */
    public static void logFunctionEntrance(ILogger logger, Object... args) {
        if (logger == null || logger.getLogLevel() != LogLevel.TRACE) {
            return;
        }
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        logger.log(LogLevel.TRACE, caller.getClassName() + "." + caller.getMethodName()
                + "(" + Arrays.toString(args) + ")");
    }
}
