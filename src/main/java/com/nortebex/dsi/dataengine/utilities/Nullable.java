/*
 * Whether a column accepts nulls, with UNKNOWN when that is not known.
 */
package com.nortebex.dsi.dataengine.utilities;

public enum Nullable {
    NO_NULLS, NULLABLE, UNKNOWN
}
