/*
 * Maps integer codes to comparison types by declaration position, from 0 for EQUAL through 5 for
 * GREATER_THAN_OR_EQUAL.
 */
package com.nortebex.dsi.ext.aetree;

import java.security.InvalidParameterException;

public enum ComparisonType
{
    EQUAL,
    NOT_EQUAL,
    LESS_THAN,
    LESS_THAN_OR_EQUAL,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL,
    INVALID;

    public static final ComparisonType getType(int value)
    {
        // Code -1 is a separate code for INVALID, and because INVALID is also last in values(),
        // code 6 returns it as well.
        if (-1 == value)
        {
            return INVALID;
        }

        if (0 <= value && s_mappingTable.length > value)
        {
            return s_mappingTable[value];
        }

        // Any other code, such as 7 or -2, raises InvalidParameterException.
        throw new InvalidParameterException();
    }

    private static final ComparisonType[] s_mappingTable = ComparisonType.values();
}
