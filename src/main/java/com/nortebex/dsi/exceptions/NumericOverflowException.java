/*
 * A UtilsException subtype that carries only a message and can be caught by its own type.
 */
package com.nortebex.dsi.exceptions;

public class NumericOverflowException extends UtilsException {
    private static final long serialVersionUID = 1L;

    public NumericOverflowException(String message) {
        super(message);
    }
}
