/*
 * Declares an ErrorException subtype that carries nothing beyond its type: each constructor passes
 * its arguments unchanged to an ErrorException constructor of the same shape. There are two
 * argument families, reason plus vendorCode, and id plus message with optional String[] message
 * arguments. Either family can also take a DiagState or a String sqlState up front. When neither
 * is given, DiagState.DIAG_GENERAL_ERROR is inserted. Overloads without the trailing int pair send
 * -1, -1, and those without a Throwable call the cause-free super constructor.
 */
package com.nortebex.support.exceptions;

/**
 * No method or field is added or overridden, so instances behave exactly like ErrorException apart
 * from their runtime type, which is what catch clauses can select on.
 */
public class TransactionRollbackException extends ErrorException {
    /**
     * Pinned value for Java serialization; altering it breaks deserialization of instances written
     * before the change, with InvalidClassException.
     */
    private static final long serialVersionUID = 2527187692800857953L;

    /**
     * The default general-error state is inserted ahead of the caller's arguments: ("deadlock",
     * 40, 1, 9) becomes (DIAG_GENERAL_ERROR, "deadlock", 40, 1, 9).
     */
    public TransactionRollbackException(String reason, int vendorCode, int component, int category) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, component, category);
    }

    public TransactionRollbackException(String reason, int vendorCode, int component, int category, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, component, category, cause);
    }

    /**
     * The first String is taken as the SQL state and the second as the reason text; the two are
     * not checked here, so reversing them passes the wrong text along unnoticed.
     */
    public TransactionRollbackException(String sqlState, String reason, int vendorCode) {
        super(sqlState, reason, vendorCode, -1, -1);
    }

    public TransactionRollbackException(String sqlState, String reason, int vendorCode, int component, int category) {
        super(sqlState, reason, vendorCode, component, category);
    }

    /**
     * Full SQL-state reason form: all six arguments are forwarded in the same order with no
     * defaults applied.
     */
    public TransactionRollbackException(String sqlState,
                              String reason,
                              int vendorCode,
                              int component,
                              int category,
                              Throwable cause) {
        super(sqlState, reason, vendorCode, component, category, cause);
    }

    /**
     * Keeps the cause but drops the int pair, so -1 is sent for both.
     */
    public TransactionRollbackException(String sqlState, String reason, int vendorCode, Throwable cause) {
        super(sqlState, reason, vendorCode, -1, -1, cause);
    }

    /**
     * Beware a bare null state: it fits this constructor and the String sqlState one with the same
     * shape equally well, which Java rejects as ambiguous unless null is cast.
     */
    public TransactionRollbackException(DiagState state, int id, String message) {
        super(state, id, message, -1, -1);
    }

    public TransactionRollbackException(DiagState state, int id, String message, int messageIdentifier,
            int messageNumber) {
        super(state, id, message, messageIdentifier, messageNumber);
    }

    public TransactionRollbackException(DiagState state, int id, String message, int messageIdentifier,
            int messageNumber, Throwable cause) {
        super(state, id, message, messageIdentifier, messageNumber, cause);
    }

    /**
     * (state, 3, "msg", {"x"}) arrives as (state, 3, "msg", {"x"}, -1, -1); a null array argument
     * here clashes with the Throwable overload of the same shape and needs a cast.
     */
    public TransactionRollbackException(DiagState state, int id, String message, String[] messageArgs) {
        super(state, id, message, messageArgs, -1, -1);
    }

    public TransactionRollbackException(DiagState state, int id, String message, String[] messageArgs,
            int messageIdentifier, int messageNumber) {
        super(state, id, message, messageArgs, messageIdentifier, messageNumber);
    }

    public TransactionRollbackException(DiagState state, int id, String message, String[] messageArgs,
            int messageIdentifier, int messageNumber, Throwable cause) {
        super(state, id, message, messageArgs, messageIdentifier, messageNumber, cause);
    }

    /**
     * Message arguments and a cause together, with -1 for both trailing ints.
     */
    public TransactionRollbackException(DiagState state, int id, String message, String[] messageArgs, Throwable cause) {
        super(state, id, message, messageArgs, -1, -1, cause);
    }

    public TransactionRollbackException(DiagState state, int id, String message, Throwable cause) {
        super(state, id, message, -1, -1, cause);
    }

    /**
     * DiagState reason form with both trailing ints defaulted: (state, "aborted", 8) yields
     * (state, "aborted", 8, -1, -1).
     */
    public TransactionRollbackException(DiagState state, String reason, int vendorCode) {
        super(state, reason, vendorCode, -1, -1);
    }

    public TransactionRollbackException(DiagState state, String reason, int vendorCode, int component, int category) {
        super(state, reason, vendorCode, component, category);
    }

    /**
     * Same as the overload above plus a cause, with every argument passed straight through.
     */
    public TransactionRollbackException(DiagState state,
                              String reason,
                              int vendorCode,
                              int component,
                              int category,
                              Throwable cause) {
        super(state, reason, vendorCode, component, category, cause);
    }

    public TransactionRollbackException(DiagState state, String reason, int vendorCode, Throwable cause) {
        super(state, reason, vendorCode, -1, -1, cause);
    }

    /**
     * The int coming first routes this to the id/message super constructor; compare the
     * reason-first form further down, where the String leads and the int is a vendor code rather
     * than an id.
     */
    public TransactionRollbackException(int id, String message) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, -1, -1);
    }

    public TransactionRollbackException(int id, String message, int messageIdentifier, int messageNumber) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageIdentifier, messageNumber);
    }

    public TransactionRollbackException(int id, String message, int messageIdentifier, int messageNumber,
            Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageIdentifier, messageNumber, cause);
    }

    /**
     * No state and no int pair, so both defaults apply: (11, "msg", args) becomes
     * (DIAG_GENERAL_ERROR, 11, "msg", args, -1, -1).
     */
    public TransactionRollbackException(int id, String message, String[] messageArgs) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, -1, -1);
    }

    public TransactionRollbackException(int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, messageIdentifier, messageNumber);
    }

    public TransactionRollbackException(int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, messageIdentifier, messageNumber, cause);
    }

    public TransactionRollbackException(int id, String message, String[] messageArgs, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, -1, -1, cause);
    }

    public TransactionRollbackException(int id, String message, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, -1, -1, cause);
    }

    /**
     * Minimal reason form: only the text and vendor code come from the caller, and the
     * general-error state plus -1, -1 are supplied.
     */
    public TransactionRollbackException(String reason, int vendorCode) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, -1, -1);
    }

    public TransactionRollbackException(String reason, int vendorCode, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, -1, -1, cause);
    }

    /**
     * String, int, String selects the SQL-state id/message family, so the first String is a state
     * and the int an id, unlike the reason overloads, whose String is message text.
     */
    public TransactionRollbackException(String sqlState, int id, String message) {
        super(sqlState, id, message, -1, -1);
    }

    public TransactionRollbackException(String sqlState, int id, String message, int messageIdentifier,
            int messageNumber) {
        super(sqlState, id, message, messageIdentifier, messageNumber);
    }

    public TransactionRollbackException(String sqlState, int id, String message, int messageIdentifier,
            int messageNumber, Throwable cause) {
        super(sqlState, id, message, messageIdentifier, messageNumber, cause);
    }

    /**
     * Passing a null array here is ambiguous with the Throwable overload of the same shape, just
     * as in the DiagState and default-state families.
     */
    public TransactionRollbackException(String sqlState, int id, String message, String[] messageArgs) {
        super(sqlState, id, message, messageArgs, -1, -1);
    }

    public TransactionRollbackException(String sqlState, int id, String message, String[] messageArgs,
            int messageIdentifier, int messageNumber) {
        super(sqlState, id, message, messageArgs, messageIdentifier, messageNumber);
    }

    public TransactionRollbackException(String sqlState, int id, String message, String[] messageArgs,
            int messageIdentifier, int messageNumber, Throwable cause) {
        super(sqlState, id, message, messageArgs, messageIdentifier, messageNumber, cause);
    }

    public TransactionRollbackException(String sqlState, int id, String message, String[] messageArgs, Throwable cause) {
        super(sqlState, id, message, messageArgs, -1, -1, cause);
    }

    /**
     * Forwards the SQL state, id, message and cause, with -1 for both trailing ints.
     */
    public TransactionRollbackException(String sqlState, int id, String message, Throwable cause) {
        super(sqlState, id, message, -1, -1, cause);
    }
}
