/*
 * Constructor-only base for a connection that passes the connection and vendor name up unchanged.
 */
package com.nortebex.jdbc.jdbc3;

import com.nortebex.dsi.core.interfaces.IConnection;
import com.nortebex.jdbc.common.SConnection;

import java.sql.SQLException;

public abstract class S3Connection extends SConnection
{
    protected S3Connection(IConnection in_connection, String in_vendorName) throws SQLException
    {
        super(in_connection, in_vendorName);
    }
}
