/*
 * Wraps an integrity-constraint error in ErrorException, adding no state or logic; each
 * constructor hands its arguments to the matching superclass constructor. The diagnostic state is
 * either fixed to DiagState.DIAG_GENERAL_ERROR, supplied as a DiagState, or supplied as a SQL
 * state string, and these choices make up three parallel groups of overloads. In each group the
 * message is a component id and message key, optionally with parameters, or a literal message with
 * an error code. Where a signature lacks row and column, -1 is passed for both, and a cause is
 * forwarded only when the signature includes one.
 */
package com.nortebex.support.exceptions;

public class IntegrityConstraintViolationException extends ErrorException {
  /**
   * Fixed serialization version. If it changes, objects serialized with the previous value can no
   * longer be read back and throw InvalidClassException.
   */
  private static final long serialVersionUID = 4448261759376320100L;

  /**
   * Minimal keyed form. The general-error state is applied, and -1, -1 stands in for the unknown
   * position.
   */
  public IntegrityConstraintViolationException(int componentId, String messageKey) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, -1, -1);
  }

  /**
   * Adds the row and column of the failing item. They are forwarded unchanged instead of the -1
   * defaults.
   */
  public IntegrityConstraintViolationException(int componentId, String messageKey, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, rowNumber, columnNumber);
  }

  /**
   * Keyed form with position and cause. The cause is the last argument to the superclass, matching
   * every other cause-taking overload in this class.
   */
  public IntegrityConstraintViolationException(
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, rowNumber, columnNumber, cause);
  }

  /**
   * Key plus message parameters, with no position, so row and column become -1.
   */
  public IntegrityConstraintViolationException(int componentId, String messageKey, String[] messageParams) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, -1, -1);
  }

  public IntegrityConstraintViolationException(
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, rowNumber, columnNumber);
  }

  /**
   * Full keyed form for the default state: parameters, position and cause, all passed through in
   * order.
   */
  public IntegrityConstraintViolationException(
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
  }

  /**
   * Parameters and cause without a position; -1 is inserted for row and column before the cause.
   */
  public IntegrityConstraintViolationException(
      int componentId,
      String messageKey,
      String[] messageParams,
      Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, messageParams, -1, -1, cause);
  }

  public IntegrityConstraintViolationException(int componentId, String messageKey, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, componentId, messageKey, -1, -1, cause);
  }

  /**
   * Literal-message form with a numeric error code. Because the String comes first, it does not
   * clash with the int-first keyed two-argument form.
   */
  public IntegrityConstraintViolationException(String message, int errorCode) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, -1, -1);
  }

  public IntegrityConstraintViolationException(String message, int errorCode, int rowNumber, int columnNumber) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, rowNumber, columnNumber);
  }

  /**
   * Literal message with position and cause under the general-error state.
   */
  public IntegrityConstraintViolationException(
      String message,
      int errorCode,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, rowNumber, columnNumber, cause);
  }

  /**
   * Literal message and cause; the position defaults to -1, -1.
   */
  public IntegrityConstraintViolationException(String message, int errorCode, Throwable cause) {
    super(DiagState.DIAG_GENERAL_ERROR, message, errorCode, -1, -1, cause);
  }

  /**
   * The DiagState group begins here and mirrors the default group, except that the caller's state
   * replaces DIAG_GENERAL_ERROR.
   */
  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey) {
    super(state, componentId, messageKey, -1, -1);
  }

  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber) {
    super(state, componentId, messageKey, rowNumber, columnNumber);
  }

  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(state, componentId, messageKey, rowNumber, columnNumber, cause);
  }

  /**
   * Caller's state, key and parameters; the absent position is sent as -1 twice.
   */
  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams) {
    super(state, componentId, messageKey, messageParams, -1, -1);
  }

  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber) {
    super(state, componentId, messageKey, messageParams, rowNumber, columnNumber);
  }

  /**
   * Longest keyed overload with an explicit state: parameters, row, column and cause.
   */
  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(state, componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
  }

  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey,
      String[] messageParams,
      Throwable cause) {
    super(state, componentId, messageKey, messageParams, -1, -1, cause);
  }

  /**
   * Caller's state, key and cause; row and column default to -1.
   */
  public IntegrityConstraintViolationException(
      DiagState state,
      int componentId,
      String messageKey,
      Throwable cause) {
    super(state, componentId, messageKey, -1, -1, cause);
  }

  /**
   * This overload and the String sqlState overload of the same shape accept the same argument
   * count and types after the first. A literal null first argument therefore needs a cast to
   * choose between them.
   */
  public IntegrityConstraintViolationException(
      DiagState state,
      String message,
      int errorCode) {
    super(state, message, errorCode, -1, -1);
  }

  public IntegrityConstraintViolationException(
      DiagState state,
      String message,
      int errorCode,
      int rowNumber,
      int columnNumber) {
    super(state, message, errorCode, rowNumber, columnNumber);
  }

  /**
   * Caller's state with a literal message, position and cause.
   */
  public IntegrityConstraintViolationException(
      DiagState state,
      String message,
      int errorCode,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(state, message, errorCode, rowNumber, columnNumber, cause);
  }

  public IntegrityConstraintViolationException(
      DiagState state,
      String message,
      int errorCode,
      Throwable cause) {
    super(state, message, errorCode, -1, -1, cause);
  }

  /**
   * The String SQL-state group, parallel to the DiagState group. A null first argument is
   * ambiguous here as well and needs a cast.
   */
  public IntegrityConstraintViolationException(String sqlState, int componentId, String messageKey) {
    super(sqlState, componentId, messageKey, -1, -1);
  }

  public IntegrityConstraintViolationException(
      String sqlState,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber) {
    super(sqlState, componentId, messageKey, rowNumber, columnNumber);
  }

  public IntegrityConstraintViolationException(
      String sqlState,
      int componentId,
      String messageKey,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(sqlState, componentId, messageKey, rowNumber, columnNumber, cause);
  }

  /**
   * Raw state, key and parameters; the missing position becomes -1, -1.
   */
  public IntegrityConstraintViolationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams) {
    super(sqlState, componentId, messageKey, messageParams, -1, -1);
  }

  public IntegrityConstraintViolationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber) {
    super(sqlState, componentId, messageKey, messageParams, rowNumber, columnNumber);
  }

  public IntegrityConstraintViolationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(sqlState, componentId, messageKey, messageParams, rowNumber, columnNumber, cause);
  }

  /**
   * Raw state, key, parameters and cause, with no position, so -1 is passed for row and column.
   */
  public IntegrityConstraintViolationException(
      String sqlState,
      int componentId,
      String messageKey,
      String[] messageParams,
      Throwable cause) {
    super(sqlState, componentId, messageKey, messageParams, -1, -1, cause);
  }

  public IntegrityConstraintViolationException(
      String sqlState,
      int componentId,
      String messageKey,
      Throwable cause) {
    super(sqlState, componentId, messageKey, -1, -1, cause);
  }

  /**
   * Literal message under a raw SQL state; the three-argument form leaves the position at -1.
   */
  public IntegrityConstraintViolationException(String sqlState, String message, int errorCode) {
    super(sqlState, message, errorCode, -1, -1);
  }

  public IntegrityConstraintViolationException(String sqlState, String message, int errorCode, int rowNumber, int columnNumber) {
    super(sqlState, message, errorCode, rowNumber, columnNumber);
  }

  public IntegrityConstraintViolationException(
      String sqlState,
      String message,
      int errorCode,
      int rowNumber,
      int columnNumber,
      Throwable cause) {
    super(sqlState, message, errorCode, rowNumber, columnNumber, cause);
  }

  /**
   * Raw state, literal message, error code and cause; row and column are filled with -1 before the
   * cause.
   */
  public IntegrityConstraintViolationException(String sqlState, String message, int errorCode, Throwable cause) {
    super(sqlState, message, errorCode, -1, -1, cause);
  }
}
