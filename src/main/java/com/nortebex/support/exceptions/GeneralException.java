/*
 * Reports a general error through ErrorException. Each constructor forwards to a superclass
 * constructor with DiagState.DIAG_GENERAL_ERROR, except one that takes a SQL state string.
 * Messages come either as a component id and message key, optionally with parameters, or as a
 * literal message and error code. Row and column are -1 when not given, and a cause is added where
 * the signature has one.
 */
package com.nortebex.support.exceptions;

public class GeneralException extends ErrorException {
  /**
   * Serialization identifier; altering it breaks deserialization of instances written before the
   * change.
   */
  private static final long serialVersionUID = 6876617258587742935L;

  /**
   * Keyed form with the default state and no position, so both row and column are sent as -1.
   */
  public GeneralException(int componentId, String messageKey) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, -1, -1);
  }

  public GeneralException(int componentId, String messageKey, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, rowNumber, columnNumber);
  }

  public GeneralException(int componentId, String messageKey, int rowNumber, int columnNumber, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, rowNumber, columnNumber, cause);
  }

  /**
   * Message parameters accompany the key; the position still defaults to -1, -1.
   */
  public GeneralException(int componentId, String messageKey, String[] messageParams) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, -1, -1);
  }

  public GeneralException(int componentId, String messageKey, String[] messageParams, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, rowNumber, columnNumber);
  }

  public GeneralException(int componentId, String messageKey, String[] messageParams, int rowNumber, int columnNumber, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
  }

  public GeneralException(int componentId, String messageKey, String[] messageParams, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, -1, -1, cause);
  }

  public GeneralException(int componentId, String messageKey, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, -1, -1, cause);
  }

  /**
   * The only overload in this class that lets the caller set the state, and only as a string. No
   * constructor here takes a DiagState, so any state other than general error must be given
   * through this form.
   */
  public GeneralException(String sqlState, String message, int errorCode) {
    super(sqlState, message, errorCode, -1, -1);
  }

  /**
   * Message-first literal form with the general-error state. The String-before-int order separates
   * it from the keyed two-argument form.
   */
  public GeneralException(String message, int errorCode) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, -1, -1);
  }

  public GeneralException(String message, int errorCode, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, rowNumber, columnNumber);
  }

  public GeneralException(String message, int errorCode, int rowNumber, int columnNumber, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, rowNumber, columnNumber, cause);
  }

  /**
   * Literal message with a cause and no position, so -1 is used for row and column.
   */
  public GeneralException(String message, int errorCode, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, -1, -1, cause);
  }
}
