/*
 * Maps integer codes to join types by declaration position, from 0 for INNER through 3 for
 * FULL_OUTER, and maps -1 to INVALID.
 */
package com.nortebex.dsi.ext.aetree;

import java.security.InvalidParameterException;

public enum JoinType
{
    INNER,
    LEFT_OUTER,
    RIGHT_OUTER,
    FULL_OUTER,
    INVALID;

    public static final JoinType getType(int value)
    {
        if (-1 == value)
        {
            return INVALID;
        }

        if (0 <= value && s_mappingTable.length > value)
        {
            return s_mappingTable[value];
        }

        // Codes below -1 or above 4 raise InvalidParameterException; code 4 itself returns
        // INVALID, which is at that position.
        throw new InvalidParameterException();
    }

    private static final JoinType[] s_mappingTable = JoinType.values();
}
