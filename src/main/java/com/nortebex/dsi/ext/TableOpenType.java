package com.nortebex.dsi.ext;

/**
 * Modes in which a table can be opened.
 **/
public enum TableOpenType {
    READ_ONLY,
    READ_WRITE,
}
