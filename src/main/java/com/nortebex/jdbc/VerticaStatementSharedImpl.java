/*
 * Cancels a running statement out of band. It opens a separate socket to the host and port stored
 * as properties of the statement's connection, sends one cancel message holding that connection's
 * process id and key, then flushes it. The single shared instance has no fields, so each call
 * works only from its arguments. An I/O failure never reaches the caller: it is logged and posted
 * to the listener as a warning instead.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VConnection;
import com.nortebex.core.VDriver;
import com.nortebex.core.VStatement;
import com.nortebex.io.CancelRequestMessage;
import com.nortebex.io.VStream;
import com.nortebex.jdbc.jdbc4.S4Statement;
import com.nortebex.localization.VMessageKey;
import com.nortebex.support.ILogger;
import com.nortebex.support.IWarningListener;
import com.nortebex.support.LogLevel;

import java.io.IOException;
import java.net.Socket;
import java.sql.SQLWarning;

/**
 * The driver-specific statement calls, shared by the statement classes.
 */
final class VerticaStatementSharedImpl
{
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final VerticaStatementSharedImpl s_instance = new VerticaStatementSharedImpl();

    static VerticaStatementSharedImpl getInstance()
    {
        return s_instance;
    }

    /**
     * Sends a CancelRequest with the connection's KeyData on a new socket. A failure to send it
     * becomes a warning.
     */
    void cancel(S4Statement in_statement, IWarningListener in_warningListener, ILogger in_logger)
    {
        VConnection conn = ((VStatement) in_statement.getStatement()).getConnection();
        // Try-with-resources closes the socket after the flush or on failure. A port property that
        // is not numeric throws NumberFormatException, and the IOException catch below does not
        // cover it.
        try (Socket socket = new Socket(conn.getProperty("host"), Integer.parseInt(conn.getProperty("port")))) {
            VStream stream = new VStream(conn, socket, 16);
            stream.send(new CancelRequestMessage(conn.getProcessId(), conn.getKey()));
            stream.flush();
        } catch (IOException e) {
            String message = VDriver.s_msgSrc.loadMessage(null, VDriver.V_COMPONENT_ID,
                VMessageKey.ERROR_CANCEL_FAILED.toString(), e.getLocalizedMessage());
            in_logger.log(LogLevel.WARNING, message);
            // SQLSTATE 01000 is the generic warning class, so a failed cancel shows up in the
            // listener's warning chain rather than as an exception.
            in_warningListener.postWarning(new SQLWarning(message, "01000"));
        }
    }
}
