package com.nortebex.jdbc;

import java.sql.Statement;

/* Interface for Vertica JDBC's Statement implementation class */
public interface VerticaStatement extends Statement{
}
