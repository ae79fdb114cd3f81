package com.nortebex.exceptions;

import com.nortebex.core.VDriver;
import com.nortebex.support.exceptions.ErrorException;

import java.sql.SQLException;

/**
 * Turns the driver's ErrorExceptions into SQLExceptions of the running JDBC version.
 */
public abstract class ExceptionConverter {
    private static ExceptionConverter s_instance;

    public static ExceptionConverter getInstance() {
        return s_instance;
    }

    public static void setInstance(ExceptionConverter converter) {
        s_instance = converter;
    }

    public abstract SQLException toSQLException(ErrorException e);

    /**
     * The message text of the exception, loaded by its message key when it has one.
     */
    protected static String getMessage(ErrorException e) {
        if (e.getMessageKey() == null) {
            return e.getMessage();
        }
        return VDriver.s_msgSrc.loadMessage(null, e.getComponentId(), e.getMessageKey(), e.getMessageParams());
    }
}
