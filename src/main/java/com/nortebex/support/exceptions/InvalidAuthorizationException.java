/*
 * Carries an authorization failure through ErrorException and defines nothing beyond constructors,
 * each of which calls the superclass constructor with the same arguments. The diagnostic state is
 * either the default DiagState.DIAG_GENERAL_ERROR, a caller-supplied DiagState, or a
 * caller-supplied SQL state string, giving three parallel groups of overloads. Each group offers
 * keyed messages, as a component id and message key with optional parameters, and literal messages
 * with an error code. Overloads that omit the position pass -1 for row and column, and only those
 * with a Throwable parameter forward a cause.
 */
package com.nortebex.support.exceptions;

public class InvalidAuthorizationException extends ErrorException {
  /**
   * Serialization version; it must stay the same for previously serialized instances to
   * deserialize.
   */
  private static final long serialVersionUID = 1435972171884284280L;

  /**
   * Keyed form with the general-error default and an unknown position, sent as -1, -1.
   */
  public InvalidAuthorizationException(int componentId, String messageKey) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, -1, -1);
  }

  /**
   * Adds an explicit row and column in place of the -1 defaults.
   */
  public InvalidAuthorizationException(int componentId, String messageKey, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, rowNumber, columnNumber);
  }

  public InvalidAuthorizationException(int componentId, String messageKey, int rowNumber, int columnNumber, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, rowNumber, columnNumber, cause);
  }

  /**
   * Key and message parameters with no position, so -1 is passed for row and column.
   */
  public InvalidAuthorizationException(int componentId, String messageKey, String[] messageParams) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, -1, -1);
  }

  public InvalidAuthorizationException(int componentId, String messageKey, String[] messageParams, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, rowNumber, columnNumber);
  }

  /**
   * Full keyed form under the default state: parameters, position and cause.
   */
  public InvalidAuthorizationException(
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
  }

  /**
   * Parameters and cause, with -1, -1 supplied for the position ahead of the cause.
   */
  public InvalidAuthorizationException(int componentId, String messageKey, String[] messageParams, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, -1, -1, cause);
  }

  public InvalidAuthorizationException(int componentId, String messageKey, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, -1, -1, cause);
  }

  /**
   * Literal message and numeric error code. Putting the String before the int keeps this overload
   * distinct from the keyed two-argument form.
   */
  public InvalidAuthorizationException(String message, int errorCode) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, -1, -1);
  }

  public InvalidAuthorizationException(String message, int errorCode, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, rowNumber, columnNumber);
  }

  /**
   * Literal message with position and cause under the general-error state.
   */
  public InvalidAuthorizationException(String message, int errorCode, int rowNumber, int columnNumber, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, rowNumber, columnNumber, cause);
  }

  public InvalidAuthorizationException(String message, int errorCode, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, -1, -1, cause);
  }

  /**
   * The explicit DiagState group, matching the default group shape for shape while letting the
   * caller pick the state.
   */
  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey) {
    super(state, componentId, messageKey, -1, -1);
  }

  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber) {
    super(state, componentId, messageKey, rowNumber, columnNumber);
  }

  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(state, componentId, messageKey, rowNumber, columnNumber, cause);
  }

  /**
   * Caller's state, key and parameters; the position falls back to -1, -1.
   */
  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams) {
    super(state, componentId, messageKey, messageParams, -1, -1);
  }

  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber) {
    super(state, componentId, messageKey, messageParams, rowNumber, columnNumber);
  }

  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(state, componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
  }

  /**
   * Caller's state, key, parameters and cause, with -1 for row and column.
   */
  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams,
      Throwable cause) {
    super(state, componentId, messageKey, messageParams, -1, -1, cause);
  }

  public InvalidAuthorizationException(
      DiagState state,
      int componentId,
      String messageKey,
      Throwable cause) {
    super(state, componentId, messageKey, -1, -1, cause);
  }

  /**
   * A literal null first argument cannot choose between this and the String sqlState overload with
   * the same remaining parameters; cast it to DiagState or String.
   */
  public InvalidAuthorizationException(
      DiagState state,
      String message,
      int errorCode) {
    super(state, message, errorCode, -1, -1);
  }

  public InvalidAuthorizationException(
      DiagState state,
      String message,
      int errorCode,
      int rowNumber,
      int columnNumber) {
    super(state, message, errorCode, rowNumber, columnNumber);
  }

  public InvalidAuthorizationException(
      DiagState state,
      String message,
      int errorCode,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(state, message, errorCode, rowNumber, columnNumber, cause);
  }

  /**
   * Caller's state, literal message and cause; no position, so -1 is passed twice.
   */
  public InvalidAuthorizationException(
      DiagState state,
      String message,
      int errorCode,
      Throwable cause) {
    super(state, message, errorCode, -1, -1, cause);
  }

  /**
   * The SQL-state string group, mirroring the DiagState group argument for argument.
   */
  public InvalidAuthorizationException(String sqlState, int componentId, String messageKey) {
    super(sqlState, componentId, messageKey, -1, -1);
  }

  public InvalidAuthorizationException(
      String sqlState,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber) {
    super(sqlState, componentId, messageKey, rowNumber, columnNumber);
  }

  public InvalidAuthorizationException(
      String sqlState,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(sqlState, componentId, messageKey, rowNumber, columnNumber, cause);
  }

  /**
   * Raw state, key and parameters, with -1, -1 standing in for the missing position.
   */
  public InvalidAuthorizationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams) {
    super(sqlState, componentId, messageKey, messageParams, -1, -1);
  }

  public InvalidAuthorizationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber) {
    super(sqlState, componentId, messageKey, messageParams, rowNumber, columnNumber);
  }

  /**
   * Longest raw-state keyed overload: parameters, row, column and cause, passed in that order.
   */
  public InvalidAuthorizationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(sqlState, componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
  }

  public InvalidAuthorizationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams,
      Throwable cause) {
    super(sqlState, componentId, messageKey, messageParams, -1, -1, cause);
  }

  public InvalidAuthorizationException(
      String sqlState,
      int componentId,
      String messageKey,
      Throwable cause) {
    super(sqlState, componentId, messageKey, -1, -1, cause);
  }

  /**
   * Raw state with a literal message and error code; row and column default to -1.
   */
  public InvalidAuthorizationException(String sqlState, String message, int errorCode) {
    super(sqlState, message, errorCode, -1, -1);
  }

  public InvalidAuthorizationException(String sqlState, String message, int errorCode, int rowNumber, int columnNumber) {
    super(sqlState, message, errorCode, rowNumber, columnNumber);
  }

  public InvalidAuthorizationException(
      String sqlState,
      String message,
      int errorCode,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(sqlState, message, errorCode, rowNumber, columnNumber, cause);
  }

  /**
   * Raw state, literal message, error code and cause. The position is unknown here, so -1 fills
   * both row and column.
   */
  public InvalidAuthorizationException(String sqlState, String message, int errorCode, Throwable cause) {
    super(sqlState, message, errorCode, -1, -1, cause);
  }
}
