/*
 * Defines an ErrorException subtype that adds no fields or behaviour, so its only use is letting
 * callers throw and catch it by type. Every constructor hands its arguments straight to a matching
 * ErrorException constructor. The overloads form two families: a reason text with a vendor code,
 * and a numeric id with a message, optionally with String[] message arguments. Each family can
 * take a DiagState, a SQL state string, or neither, in which case DiagState.DIAG_GENERAL_ERROR is
 * supplied. Where the trailing pair of ints is left out, -1 is passed for both, and where no cause
 * is given the cause-free super constructor is called.
 */
package com.nortebex.support.exceptions;

/**
 * Nothing inherited is overridden here, so code that catches ErrorException also receives this
 * type unchanged, and only catch sites naming this class can treat it separately.
 */
public class TimeOutException extends ErrorException {
    /**
     * Fixed so that serialized instances stay readable after recompilation; changing the value
     * makes Java serialization reject previously written instances with InvalidClassException.
     */
    private static final long serialVersionUID = -7728184581706048255L;

    /**
     * With no state argument, the general-error DiagState is filled in: ("lock wait", 7, 2, 3)
     * reaches super as (DIAG_GENERAL_ERROR, "lock wait", 7, 2, 3).
     */
    public TimeOutException(String reason, int vendorCode, int component, int category) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, component, category);
    }

    public TimeOutException(String reason, int vendorCode, int component, int category, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, component, category, cause);
    }

    /**
     * Two leading Strings select the SQL-state form, where the first is the state and the second
     * the reason, so swapping them passes the reason text as the state.
     */
    public TimeOutException(String sqlState, String reason, int vendorCode) {
        super(sqlState, reason, vendorCode, -1, -1);
    }

    public TimeOutException(String sqlState, String reason, int vendorCode, int component, int category) {
        super(sqlState, reason, vendorCode, component, category);
    }

    public TimeOutException(String sqlState, String reason, int vendorCode, int component, int category, Throwable cause) {
        super(sqlState, reason, vendorCode, component, category, cause);
    }

    public TimeOutException(String sqlState, String reason, int vendorCode, Throwable cause) {
        super(sqlState, reason, vendorCode, -1, -1, cause);
    }

    /**
     * A literal null first argument would match both this and the String sqlState overload of the
     * same shape, and it won't compile without a cast to DiagState or String.
     */
    public TimeOutException(DiagState state, int id, String message) {
        super(state, id, message, -1, -1);
    }

    public TimeOutException(DiagState state, int id, String message, int messageIdentifier, int messageNumber) {
        super(state, id, message, messageIdentifier, messageNumber);
    }

    public TimeOutException(DiagState state, int id, String message, int messageIdentifier, int messageNumber,
            Throwable cause) {
        super(state, id, message, messageIdentifier, messageNumber, cause);
    }

    /**
     * A null last argument matches both this String[] overload and the Throwable overload below,
     * so callers must cast it to pick one.
     */
    public TimeOutException(DiagState state, int id, String message, String[] messageArgs) {
        super(state, id, message, messageArgs, -1, -1);
    }

    public TimeOutException(DiagState state, int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber) {
        super(state, id, message, messageArgs, messageIdentifier, messageNumber);
    }

    public TimeOutException(DiagState state, int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber, Throwable cause) {
        super(state, id, message, messageArgs, messageIdentifier, messageNumber, cause);
    }

    public TimeOutException(DiagState state, int id, String message, String[] messageArgs, Throwable cause) {
        super(state, id, message, messageArgs, -1, -1, cause);
    }

    public TimeOutException(DiagState state, int id, String message, Throwable cause) {
        super(state, id, message, -1, -1, cause);
    }

    /**
     * For example, (state, "expired", 12) arrives at super as (state, "expired", 12, -1, -1).
     */
    public TimeOutException(DiagState state, String reason, int vendorCode) {
        super(state, reason, vendorCode, -1, -1);
    }

    public TimeOutException(DiagState state, String reason, int vendorCode, int component, int category) {
        super(state, reason, vendorCode, component, category);
    }

    public TimeOutException(DiagState state, String reason, int vendorCode, int component, int category, Throwable cause) {
        super(state, reason, vendorCode, component, category, cause);
    }

    public TimeOutException(DiagState state, String reason, int vendorCode, Throwable cause) {
        super(state, reason, vendorCode, -1, -1, cause);
    }

    /**
     * Argument order picks the family: an int then a String goes to the id/message super
     * constructor, while the reason-first overloads further down, taking a String then an int, go
     * to the reason/vendorCode one.
     */
    public TimeOutException(int id, String message) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, -1, -1);
    }

    public TimeOutException(int id, String message, int messageIdentifier, int messageNumber) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageIdentifier, messageNumber);
    }

    public TimeOutException(int id, String message, int messageIdentifier, int messageNumber,
            Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageIdentifier, messageNumber, cause);
    }

    /**
     * For example, (5, "msg", {"a"}) becomes (DIAG_GENERAL_ERROR, 5, "msg", {"a"}, -1, -1): both
     * defaults apply together.
     */
    public TimeOutException(int id, String message, String[] messageArgs) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, -1, -1);
    }

    public TimeOutException(int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, messageIdentifier, messageNumber);
    }

    public TimeOutException(int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, messageIdentifier, messageNumber, cause);
    }

    public TimeOutException(int id, String message, String[] messageArgs, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, messageArgs, -1, -1, cause);
    }

    public TimeOutException(int id, String message, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, id, message, -1, -1, cause);
    }

    /**
     * Shortest reason form, with only text and vendor code; the state and both trailing ints come
     * from the defaults.
     */
    public TimeOutException(String reason, int vendorCode) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, -1, -1);
    }

    public TimeOutException(String reason, int vendorCode, Throwable cause) {
        super(DiagState.DIAG_GENERAL_ERROR, reason, vendorCode, -1, -1, cause);
    }

    /**
     * A String then an int is the SQL-state id/message form, which differs from the reason
     * overloads only by parameter order, so the int here is the id, not a vendor code.
     */
    public TimeOutException(String sqlState, int id, String message) {
        super(sqlState, id, message, -1, -1);
    }

    public TimeOutException(String sqlState, int id, String message, int messageIdentifier, int messageNumber) {
        super(sqlState, id, message, messageIdentifier, messageNumber);
    }

    public TimeOutException(String sqlState, int id, String message, int messageIdentifier, int messageNumber,
            Throwable cause) {
        super(sqlState, id, message, messageIdentifier, messageNumber, cause);
    }

    public TimeOutException(String sqlState, int id, String message, String[] messageArgs) {
        super(sqlState, id, message, messageArgs, -1, -1);
    }

    public TimeOutException(String sqlState, int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber) {
        super(sqlState, id, message, messageArgs, messageIdentifier, messageNumber);
    }

    public TimeOutException(String sqlState, int id, String message, String[] messageArgs, int messageIdentifier,
            int messageNumber, Throwable cause) {
        super(sqlState, id, message, messageArgs, messageIdentifier, messageNumber, cause);
    }

    public TimeOutException(String sqlState, int id, String message, String[] messageArgs, Throwable cause) {
        super(sqlState, id, message, messageArgs, -1, -1, cause);
    }

    /**
     * The cause is forwarded with -1 for both trailing ints and no message arguments.
     */
    public TimeOutException(String sqlState, int id, String message, Throwable cause) {
        super(sqlState, id, message, -1, -1, cause);
    }
}
