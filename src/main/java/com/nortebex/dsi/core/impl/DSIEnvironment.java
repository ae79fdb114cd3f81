/*
 * Base class for an environment that is bound to one driver for its whole life. It stores Variant
 * properties by integer key and leaves connection creation and closing to subclasses.
 */
package com.nortebex.dsi.core.impl;

import com.nortebex.dsi.core.interfaces.IEnvironment;
import com.nortebex.dsi.core.utilities.Variant;
import com.nortebex.dsi.exceptions.OptionalFeatureNotImplementedException;

import java.util.HashMap;
import java.util.Map;

public abstract class DSIEnvironment implements IEnvironment {
    private final DSIDriver m_driver;
    private final Map<Integer, Variant> m_properties = new HashMap<>();

    protected DSIEnvironment(DSIDriver driver) {
        m_driver = driver;
    }

    public DSIDriver getDriver() {
        return m_driver;
    }

    /**
     * Stores the value and replaces any earlier value for the same key.
     */
    public void setProperty(int key, Variant value) throws OptionalFeatureNotImplementedException {
        m_properties.put(key, value);
    }
}
