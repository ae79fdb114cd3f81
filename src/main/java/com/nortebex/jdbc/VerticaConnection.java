package com.nortebex.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/* Interface for the driver's Connection implementation classes */
public interface VerticaConnection extends Connection
{
    Object getProperty(String in_key) throws SQLException;

    void setProperty(String in_key, Object in_value) throws SQLException;

    /**
     * @return the last error the server reported on this connection, or null.
     */
    VerticaDatabaseErrorInfo getLastDatabaseError();
}
