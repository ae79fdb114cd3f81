/*
 * Base class of the utility errors; each one is reported with the general-error diagnostic state,
 * the given message and fixed values for the remaining arguments.
 */
package com.nortebex.dsi.exceptions;

import com.nortebex.support.exceptions.DiagState;
import com.nortebex.support.exceptions.ErrorException;

public class UtilsException extends ErrorException {
    private static final long serialVersionUID = 1L;

    public UtilsException(String message) {
        super(DiagState.DIAG_GENERAL_ERROR, message, 0, -1, -1);
    }
}
