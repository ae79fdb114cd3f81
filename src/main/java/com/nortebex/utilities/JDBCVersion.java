/*
 * Names the two JDBC API levels as enum constants.
 */
package com.nortebex.utilities;

public enum JDBCVersion {
    JDBC3, JDBC4
}
