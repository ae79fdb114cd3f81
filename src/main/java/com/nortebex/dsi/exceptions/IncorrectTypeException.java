/*
 * Raised when a type code or value does not match the expected type, as in Variant.
 */
package com.nortebex.dsi.exceptions;

public class IncorrectTypeException extends UtilsException {
    private static final long serialVersionUID = 1L;

    public IncorrectTypeException(String message) {
        super(message);
    }
}
