/*
 * Chooses the java.sql.SQLException subclass that matches the class of the driver exception. It
 * copies the message, SQL state and error code into the new exception and keeps the original as
 * its cause, and any exception that matches no check becomes a plain SQLException.
 */
package com.nortebex.exceptions.jdbc4;

import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.support.exceptions.FeatureNotSupportedException;
import com.nortebex.support.exceptions.IntegrityConstraintViolationException;
import com.nortebex.support.exceptions.InvalidAuthorizationException;
import com.nortebex.support.exceptions.TimeOutException;
import com.nortebex.support.exceptions.TransactionRollbackException;
import com.nortebex.support.exceptions.TransientConnectionException;
import com.nortebex.support.exceptions.TransientException;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.sql.SQLTimeoutException;
import java.sql.SQLTransactionRollbackException;
import java.sql.SQLTransientConnectionException;
import java.sql.SQLTransientException;

/**
 * Gives each exception class its JDBC 4 SQLException subclass.
 */
public class JDBC4ExceptionConverter extends ExceptionConverter {
    @Override
    public SQLException toSQLException(ErrorException e) {
        // The message is resolved once, before any branch, through the message key when the
        // exception has one.
        String message = getMessage(e);
        String state = e.getSqlState();
        int code = e.getErrorCode();
        // The checks run in this order and the first instanceof match wins. If one of these
        // classes extends another, the subclass must be tested before its parent, or the parent's
        // SQLException type is returned for both.
        if (e instanceof TransientConnectionException) {
            return new SQLTransientConnectionException(message, state, code, e);
        }
        if (e instanceof FeatureNotSupportedException) {
            return new SQLFeatureNotSupportedException(message, state, code, e);
        }
        if (e instanceof IntegrityConstraintViolationException) {
            return new SQLIntegrityConstraintViolationException(message, state, code, e);
        }
        if (e instanceof InvalidAuthorizationException) {
            return new SQLInvalidAuthorizationSpecException(message, state, code, e);
        }
        if (e instanceof TransactionRollbackException) {
            return new SQLTransactionRollbackException(message, state, code, e);
        }
        if (e instanceof TimeOutException) {
            return new SQLTimeoutException(message, state, code, e);
        }
        // This check comes after the transient connection check, so an exception that is an
        // instance of both gets SQLTransientConnectionException.
        if (e instanceof TransientException) {
            return new SQLTransientException(message, state, code, e);
        }
        return new SQLException(message, state, code, e);
    }
}
