/*
 * Maps integer codes to scalar function ids by declaration position, from 0 for ABS through 5 for
 * UCASE.
 */
package com.nortebex.dsi.ext.aetree;

import java.security.InvalidParameterException;

public enum ScalarFunctionID
{
    ABS,
    CONCAT,
    LCASE,
    LENGTH,
    SUBSTRING,
    UCASE;

    public static final ScalarFunctionID getID(int value)
    {
        if (0 <= value && s_mappingTable.length > value)
        {
            return s_mappingTable[value];
        }

        // Negative codes and codes of 6 or more raise InvalidParameterException.
        throw new InvalidParameterException();
    }

    private static final ScalarFunctionID[] s_mappingTable = ScalarFunctionID.values();
}
