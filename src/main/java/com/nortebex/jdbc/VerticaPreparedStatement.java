package com.nortebex.jdbc;

import java.sql.PreparedStatement;

/* Interface for Vertica JDBC's PreparedStatement implementation class */
public interface VerticaPreparedStatement extends PreparedStatement
{
}
