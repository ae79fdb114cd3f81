package com.nortebex.dsi.dataengine.interfaces;

import com.nortebex.dsi.dataengine.utilities.ColumnMetadata;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.support.exceptions.ErrorException;

import java.util.List;

public interface IResultSet {
    List<? extends ColumnMetadata> getSelectColumns();

    /**
     * @return false when there is no further row.
     */
    boolean moveToNextRow() throws ErrorException;

    /**
     * Puts the value of the current row's column (0-based) into data.
     */
    void getData(int column, DataWrapper data) throws ErrorException;

    /**
     * @return the rows of a finished result, or the count of a result of a count alone.
     */
    long getRowCount();

    void close();
}
