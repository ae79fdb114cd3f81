/*
 * Carries a driver error with its SQLSTATE, in one of two forms. In the first, a component id, a
 * message key and its parameters describe the error. In the second, a text message and a native
 * error code describe it. Every constructor ends in one of two full constructors, and the
 * DiagState overloads only substitute the state's SQLSTATE string. Callers tell the forms apart by
 * getMessageKey returning null, or by getComponentId returning -1, for the text form.
 */
package com.nortebex.support.exceptions;

/**
 * Base of the driver's checked exceptions. The message is either given as text with an error
 * code, or as a message key of a component (with parameters), loaded when it is shown.
 */
public class ErrorException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String m_sqlState;
    private final int m_componentId;
    private final String m_messageKey;
    private final String[] m_messageParams;
    private final int m_errorCode;

    /**
     * Each DiagState overload forwards state.getSqlState() to the matching String overload, so the
     * two families behave alike.
     */
    public ErrorException(DiagState state, int componentId, String messageKey, int rowNumber, int columnNumber) {
        this(state.getSqlState(), componentId, messageKey, null, rowNumber, columnNumber, null);
    }

    public ErrorException(DiagState state, int componentId, String messageKey, int rowNumber, int columnNumber, Throwable cause) {
        this(state.getSqlState(), componentId, messageKey, null, rowNumber, columnNumber, cause);
    }

    public ErrorException(DiagState state, int componentId, String messageKey, String[] messageParams, int rowNumber, int columnNumber) {
        this(state.getSqlState(), componentId, messageKey, messageParams, rowNumber, columnNumber, null);
    }

    public ErrorException(DiagState state, int componentId, String messageKey, String[] messageParams, int rowNumber, int columnNumber, Throwable cause) {
        this(state.getSqlState(), componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
    }

    public ErrorException(DiagState state, String message, int errorCode, int rowNumber, int columnNumber) {
        this(state.getSqlState(), message, errorCode, rowNumber, columnNumber, null);
    }

    public ErrorException(DiagState state, String message, int errorCode, int rowNumber, int columnNumber, Throwable cause) {
        this(state.getSqlState(), message, errorCode, rowNumber, columnNumber, cause);
    }

    public ErrorException(String sqlState, int componentId, String messageKey, int rowNumber, int columnNumber) {
        this(sqlState, componentId, messageKey, null, rowNumber, columnNumber, null);
    }

    public ErrorException(String sqlState, int componentId, String messageKey, int rowNumber, int columnNumber, Throwable cause) {
        this(sqlState, componentId, messageKey, null, rowNumber, columnNumber, cause);
    }

    public ErrorException(String sqlState, int componentId, String messageKey, String[] messageParams, int rowNumber, int columnNumber) {
        this(sqlState, componentId, messageKey, messageParams, rowNumber, columnNumber, null);
    }

    public ErrorException(String sqlState, int componentId, String messageKey, String[] messageParams, int rowNumber, int columnNumber, Throwable cause) {
        // The key becomes the exception message, so getMessage returns the key itself rather than
        // loaded text.
        super(messageKey, cause);
        m_sqlState = sqlState;
        m_componentId = componentId;
        m_messageKey = messageKey;
        // Null parameters become an empty array, so the keyed form never returns null from
        // getMessageParams.
        m_messageParams = messageParams == null ? new String[0] : messageParams;
        // The keyed form has no native error code, so getErrorCode reports 0.
        m_errorCode = 0;
    }

    public ErrorException(String sqlState, String message, int errorCode, int rowNumber, int columnNumber) {
        this(sqlState, message, errorCode, rowNumber, columnNumber, null);
    }

    public ErrorException(String sqlState, String message, int errorCode, int rowNumber, int columnNumber, Throwable cause) {
        super(message, cause);
        m_sqlState = sqlState;
        // -1 and a null key mark the text form; getMessageParams returns null for it, unlike the
        // keyed form.
        m_componentId = -1;
        m_messageKey = null;
        m_messageParams = null;
        m_errorCode = errorCode;
    }

    public String getSqlState() {
        return m_sqlState;
    }

    public int getErrorCode() {
        return m_errorCode;
    }

    public int getComponentId() {
        return m_componentId;
    }

    /**
     * @return the message key, or null when the message is given as text.
     */
    public String getMessageKey() {
        return m_messageKey;
    }

    public String[] getMessageParams() {
        return m_messageParams;
    }
}
