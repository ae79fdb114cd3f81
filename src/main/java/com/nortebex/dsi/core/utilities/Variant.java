/*
 * Holds a typed property value. The value's Java class is checked against its numeric type code
 * once, in the constructor, and afterwards neither the type nor the value can change.
 */
package com.nortebex.dsi.core.utilities;

import com.nortebex.dsi.exceptions.IncorrectTypeException;
import com.nortebex.dsi.exceptions.NumericOverflowException;

/**
 * A property value of one of the types: 0 string, 2 char, 3 long, 5 short.
 */
public class Variant {
    private final int m_type;
    private final Object m_value;

    public Variant(int type, Object value) throws IncorrectTypeException, NumericOverflowException {
        Class<?> expected;
        // Maps each allowed code to the class its value must have; any other code is rejected
        // before the value is examined.
        switch (type) {
            case 0: expected = String.class; break;
            case 2: expected = Character.class; break;
            case 3: expected = Long.class; break;
            case 5: expected = Short.class; break;
            default: throw new IncorrectTypeException("Unknown variant type " + type);
        }
        // A null value is accepted for any allowed code.
        if (value != null && !expected.isInstance(value)) {
            throw new IncorrectTypeException("Variant type " + type + " cannot hold " + value.getClass().getName());
        }
        m_type = type;
        m_value = value;
    }
}
