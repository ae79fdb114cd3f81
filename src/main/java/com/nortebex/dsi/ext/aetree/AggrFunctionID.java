/*
 * Maps integer codes to aggregate function ids by declaration position, so 0 gives AVG and 4 gives
 * SUM.
 */
package com.nortebex.dsi.ext.aetree;

import java.security.InvalidParameterException;

public enum AggrFunctionID
{
    AVG,
    COUNT,
    MAX,
    MIN,
    SUM;

    public static final AggrFunctionID getID(int value)
    {
        if (0 <= value && s_mappingTable.length > value)
        {
            return s_mappingTable[value];
        }

        // Any code outside 0 to 4 raises InvalidParameterException.
        throw new InvalidParameterException();
    }

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final AggrFunctionID[] s_mappingTable = AggrFunctionID.values();
}
