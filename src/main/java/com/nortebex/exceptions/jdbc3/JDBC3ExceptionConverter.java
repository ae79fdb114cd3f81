/*
 * Converts every ErrorException into a plain SQLException that carries the loaded message, the SQL
 * state, the error code and the original exception as its cause.
 */
package com.nortebex.exceptions.jdbc3;

import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.support.exceptions.ErrorException;

import java.sql.SQLException;

public class JDBC3ExceptionConverter extends ExceptionConverter {
    @Override
    public SQLException toSQLException(ErrorException e) {
        return new SQLException(getMessage(e), e.getSqlState(), e.getErrorCode(), e);
    }
}
