/*
 * Maps integer codes to literal types by declaration position, from 0 for APPROXNUM through 7 for
 * TIMESTAMP, and maps -1 to INVALID.
 */
package com.nortebex.dsi.ext.aetree;

import java.security.InvalidParameterException;

public enum LiteralType
{
    APPROXNUM,
    BINSTR,
    CHARSTR,
    DATE,
    DECIMAL,
    INTEGER,
    TIME,
    TIMESTAMP,
    INVALID;

    public static final LiteralType getType(int value)
    {
        if (-1 == value)
        {
            return INVALID;
        }

        if (0 <= value && s_mappingTable.length > value)
        {
            return s_mappingTable[value];
        }

        // Codes below -1 or above 8 raise InvalidParameterException; code 8 is the position of
        // INVALID.
        throw new InvalidParameterException();
    }

    private static final LiteralType[] s_mappingTable = LiteralType.values();
}
