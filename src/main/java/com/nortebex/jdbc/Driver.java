/*
 * Registers itself with DriverManager when the class loads. It turns a matching URL into
 * connection properties: host, optional port, database and the decoded query pairs, with the
 * caller's Properties laid over them. It then creates and connects a VConnection and wraps it
 * through the JDBC object factory. Engine errors come back as SQLException.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VConnection;
import com.nortebex.core.VDriver;
import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.support.exceptions.ErrorException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The java.sql.Driver for URLs of the form jdbc:nortebex://host:port/database[?key=value&...].
 */
public class Driver implements java.sql.Driver
{
    private static final Pattern s_url =
        Pattern.compile("jdbc:nortebex://([^:/?]*)(?::(\\d+))?(?:/([^?]*))?(?:\\?(.*))?");

    private static final Jdbc4ObjectFactory s_factory = new Jdbc4ObjectFactory();

    static {
        try {
            // If registration fails, the error is rethrown as ExceptionInInitializerError, so
            // loading the class fails.
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String in_url, Properties in_info) throws SQLException
    {
        Matcher url = in_url == null ? null : s_url.matcher(in_url);
        if (url == null || !url.matches()) {
            // java.sql.Driver expects null rather than an exception for a URL meant for another
            // driver.
            return null;
        }
        Properties props = new Properties();
        props.setProperty("host", url.group(1));
        if (url.group(2) != null) {
            props.setProperty("port", url.group(2));
        }
        props.setProperty("database", url.group(3) == null ? "" : url.group(3));
        if (url.group(4) != null) {
            for (String pair : url.group(4).split("&")) {
                // Splitting with limit 2 keeps any '=' inside the value, and a pair with no '='
                // gets an empty value.
                String[] keyValue = pair.split("=", 2);
                props.setProperty(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        if (in_info != null) {
            // putAll runs after the URL pairs are added, so the caller's entries win on a clash.
            props.putAll(in_info);
        }
        try {
            VConnection conn = (VConnection) new VDriver().createEnvironment().createConnection();
            conn.connect(props);
            return s_factory.createConnection(conn);
        } catch (ErrorException e) {
            throw ExceptionConverter.getInstance().toSQLException(e);
        }
    }

    @Override
    public boolean acceptsURL(String in_url) throws SQLException
    {
        return in_url != null && s_url.matcher(in_url).matches();
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String in_url, Properties in_info) throws SQLException
    {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion()
    {
        // Reads the leading dot-separated number of DRIVER_VERSION; getMinorVersion takes the
        // second.
        return Integer.parseInt(VDriver.DRIVER_VERSION.split("\\.")[0]);
    }

    @Override
    public int getMinorVersion()
    {
        return Integer.parseInt(VDriver.DRIVER_VERSION.split("\\.")[1]);
    }

    @Override
    public boolean jdbcCompliant()
    {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}
