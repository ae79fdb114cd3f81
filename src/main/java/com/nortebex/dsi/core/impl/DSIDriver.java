/*
 * Base class for a driver. It owns a message source and a map of Variant properties keyed by
 * integer, and it leaves creating the environment and supplying the driver log to subclasses.
 */
package com.nortebex.dsi.core.impl;

import com.nortebex.dsi.core.interfaces.IEnvironment;
import com.nortebex.dsi.core.utilities.Variant;
import com.nortebex.support.ILogger;
import com.nortebex.support.exceptions.ErrorException;

import java.util.HashMap;
import java.util.Map;

public abstract class DSIDriver {
    protected DSIMessageSource m_msgSrc = new DSIMessageSource(true, true);

    /**
     * A second put for the same key replaces the earlier value.
     */
    private final Map<Integer, Variant> m_properties = new HashMap<>();

    public void setProperty(int key, Variant value) {
        m_properties.put(key, value);
    }

    public abstract IEnvironment createEnvironment() throws ErrorException;

    public abstract ILogger getDriverLog();
}
