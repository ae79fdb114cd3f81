/*
 * Whether a column can be written, with UNKNOWN when that is not known.
 */
package com.nortebex.dsi.dataengine.utilities;

public enum Updatable {
    READ_ONLY, WRITE, UNKNOWN
}
