package com.nortebex.dsi.ext;

/**
 * Callback used to enumerate the tables and procedures of a data source.
 * Each call populates the given Identifier with the next entry.
 */
public interface IMetadataHelper {
    /**
     * Populates the Identifier with the information required to identify a
     * table. Returns true to indicate the Identifier points at a valid table.
     * Returns false to indicate no more tables are found.
     *
     * @param id input-output argument to hold the data source
     * identification information
     * @return true if Identifier can identify a table
     * in the source catalog or false if there are no more tables in the
     * source catalog
     */
    boolean getNextTable(Identifier id);

    /**
     * Populates the Identifier with the information required to identify a
     * procedure. Returns true to indicate the Identifier points at a valid
     * procedure. Returns false to indicate no more procedures are found.
     *
     * @param id input-output argument to hold the data source
     * identification information
     * @return true if Identifier can identify a
     * procedure in the source catalog or false if there are no more procedures
     * in the source catalog
     */
    boolean getNextProcedure(Identifier id);
}
