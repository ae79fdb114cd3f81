/*
 * Pairs a caller's InputStream with an execution context that has no parameters or metadata;
 * getCopyStream returns the stream as it was given.
 */
package com.nortebex.dataengine;

import com.nortebex.dsi.dataengine.utilities.ExecutionContext;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Execution context class for COPY, which supports submitting an InputStream.
 */
public class VCopyStreamExecutionContext extends ExecutionContext {

    private final InputStream m_inputStream;

    public VCopyStreamExecutionContext(InputStream input) {
        super(new ArrayList<>(), new ArrayList<>());
        m_inputStream = input;
    }

    public InputStream getCopyStream() {
        return m_inputStream;
    }

}
