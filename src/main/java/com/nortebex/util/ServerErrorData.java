/*
 * Parses the field string of a server error into single-character codes and their values. At
 * construction it also records itself on the connection as the last error and logs itself. The
 * getters read the fields with empty or zero defaults. getException picks an ErrorException
 * subclass from the SQLSTATE, so callers can catch failures by kind.
 */
package com.nortebex.util;

import com.nortebex.core.VConnection;
import com.nortebex.support.LogLevel;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.support.exceptions.FeatureNotSupportedException;
import com.nortebex.support.exceptions.GeneralException;
import com.nortebex.support.exceptions.IntegrityConstraintViolationException;
import com.nortebex.support.exceptions.InvalidAuthorizationException;
import com.nortebex.support.exceptions.TimeOutException;
import com.nortebex.support.exceptions.TransactionRollbackException;
import com.nortebex.support.exceptions.TransientConnectionException;
import com.nortebex.support.exceptions.TransientException;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of an error the server sent: a code byte and a string each.
 */
public class ServerErrorData {
    private final Map<Character, String> m_fields = new HashMap<>();

    public ServerErrorData(String fields, LogLevel logLevel, VConnection conn) {
        // Fields are NUL-separated and each starts with its code character. Empty pieces, such as
        // the ones produced by doubled separators, are skipped. A code that repeats keeps its last
        // value.
        for (String field : fields.split("\0")) {
            if (!field.isEmpty()) {
                m_fields.put(field.charAt(0), field.substring(1));
            }
        }
        // The connection is updated only after every field is parsed, so readers of the last error
        // see the full map.
        conn.setLastError(this);
        if (logLevel != LogLevel.OFF) {
            // Written at ERROR whatever level was passed; the level only decides whether anything
            // is logged.
            conn.getConnectionLog().log(LogLevel.ERROR, toString());
        }
    }

    public String getSeverity() {
        return m_fields.getOrDefault('S', "");
    }

    public String getSqlState() {
        return m_fields.getOrDefault('C', "");
    }

    public String getMessage() {
        return m_fields.getOrDefault('M', "");
    }

    public int getErrorCode() {
        try {
            // A missing V field parses as 0, and a value that is not a number also gives 0 instead
            // of an exception.
            return Integer.parseInt(m_fields.getOrDefault('V', "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The exception of the class that the SQLSTATE picks.
     */
    public ErrorException getException() {
        String state = getSqlState();
        String message = getMessage();
        int code = getErrorCode();
        if (state.startsWith("08")) {
            return new TransientConnectionException(state, message, code);
        } else if (state.startsWith("0A")) {
            return new FeatureNotSupportedException(state, message, code);
        } else if (state.startsWith("23")) {
            return new IntegrityConstraintViolationException(state, message, code);
        } else if (state.startsWith("28")) {
            return new InvalidAuthorizationException(state, message, code);
        } else if (state.startsWith("40")) {
            return new TransactionRollbackException(state, message, code);
        } else if (state.equals("57014")) {
            return new TimeOutException(state, message, code);
        } else if (state.startsWith("53") || state.startsWith("55") || state.startsWith("57")) {
            return new TransientException(state, message, code);
        }
        // An empty or unmatched SQLSTATE, such as 42601, falls back to GeneralException.
        return new GeneralException(state, message, code);
    }

    @Override
    public String toString() {
        // Gives severity, SQLSTATE, code in parentheses and message, as in "ERROR 42601 (0): text"
        // when V is absent.
        return getSeverity() + " " + getSqlState() + " (" + getErrorCode() + "): " + getMessage();
    }
}
