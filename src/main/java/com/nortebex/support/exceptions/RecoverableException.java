package com.nortebex.support.exceptions;

/**
 * A failure reading from the server that leaves the driver itself usable.
 */
public class RecoverableException extends ErrorException {
    private static final long serialVersionUID = 1L;

    public RecoverableException(String sqlState, String message, Throwable cause) {
        super(sqlState, message, 0, -1, -1, cause);
    }
}
