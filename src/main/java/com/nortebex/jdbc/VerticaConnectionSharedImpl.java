/*
 * Checks connection property names against two case-insensitive sets before reading or writing
 * them on a VConnection. It also turns the connection's last error into a
 * VerticaDatabaseErrorInfo. Settable names can be read and written, connect-only names can be read
 * but not written, and any other name is unknown. One stateless instance is shared through
 * getInstance.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VConnection;
import com.nortebex.core.VDriver;
import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.localization.VMessageKey;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.util.ServerErrorData;

import java.sql.SQLException;
import java.util.Set;
import java.util.TreeSet;

/**
 * The driver-specific connection calls, shared by the JDBC 3 and 4 connections.
 */
final class VerticaConnectionSharedImpl
{
    private static final VerticaConnectionSharedImpl s_instance = new VerticaConnectionSharedImpl();

    private static final Set<String> s_settable = names("AutoCommit", "ReadOnly", "TransactionIsolation",
        "ResultBufferSize", "DisableCopyLocal", "AddTzToTimestampParameters");

    private static final Set<String> s_connectOnly = names("user", "password", "ConnectionLoadBalance",
        "LogLevel", "LogPath", "ConnSettings");

    private static Set<String> names(String... in_names)
    {
        // A TreeSet with CASE_INSENSITIVE_ORDER makes contains ignore case, so "autocommit"
        // matches "AutoCommit". Set.of rejects duplicate names with IllegalArgumentException.
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        names.addAll(Set.of(in_names));
        return names;
    }

    static VerticaConnectionSharedImpl getInstance()
    {
        return s_instance;
    }

    private static SQLException error(VMessageKey in_key, String... in_params)
    {
        return ExceptionConverter.getInstance().toSQLException(
            VDriver.s_vExceptionBuilder.createGeneralException(in_key.toString(), in_params));
    }

    Object getProperty(VConnection in_conn, String in_key) throws SQLException
    {
        if (!s_settable.contains(in_key) && !s_connectOnly.contains(in_key)) {
            throw error(VMessageKey.ERROR_UNKNOWN_PROPERTY, in_key);
        }
        return in_conn.getProperty(in_key);
    }

    void setProperty(VConnection in_conn, String in_key, Object in_value) throws SQLException
    {
        // The connect-only check runs first, so those names get their own error instead of the
        // unknown-property one.
        if (s_connectOnly.contains(in_key)) {
            throw error(VMessageKey.ERROR_PROPERTY_CONNECT_ONLY, in_key);
        }
        if (!s_settable.contains(in_key)) {
            throw error(VMessageKey.ERROR_UNKNOWN_PROPERTY, in_key);
        }
        // String.valueOf turns null into "null". So a null AutoCommit sets false, and a null
        // TransactionIsolation fails as an invalid value.
        String value = String.valueOf(in_value);
        try {
            if (in_key.equalsIgnoreCase("AutoCommit")) {
                // parseBoolean never throws: anything other than "true", in any case, sets false.
                in_conn.setAutoCommit(Boolean.parseBoolean(value));
            } else if (in_key.equalsIgnoreCase("TransactionIsolation")) {
                in_conn.setTransactionIsolation(Integer.parseInt(value));
            } else {
                if (in_key.equalsIgnoreCase("ResultBufferSize")) {
                    // The number is parsed only to validate it; the value is still stored as text.
                    Long.parseLong(value);
                }
                in_conn.setProperty(in_key, value);
            }
        } catch (NumberFormatException e) {
            throw error(VMessageKey.ERROR_INVALID_PROPERTY_VALUE, in_key, value);
        } catch (ErrorException e) {
            throw ExceptionConverter.getInstance().toSQLException(e);
        }
    }

    VerticaDatabaseErrorInfo getLastDatabaseError(VConnection in_conn)
    {
        ServerErrorData error = in_conn.getLastError();
        // When no error is recorded, this returns null rather than an empty info.
        return error == null ? null
            : new VerticaDatabaseErrorInfo(error.getSqlState(), error.getErrorCode(), error.getMessage());
    }
}
