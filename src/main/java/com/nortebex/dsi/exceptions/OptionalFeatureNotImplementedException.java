/*
 * A UtilsException subtype, declared by DSIEnvironment.setProperty, that carries only a message.
 */
package com.nortebex.dsi.exceptions;

public class OptionalFeatureNotImplementedException extends UtilsException {
    private static final long serialVersionUID = 1L;

    public OptionalFeatureNotImplementedException(String message) {
        super(message);
    }
}
