package com.nortebex.dsi.ext;

import com.nortebex.dsi.dataengine.interfaces.IResultSet;

/**
 * A table of a data source that takes part in query planning.
 */
public abstract class DSIExtResultSet implements IResultSet {
}
