package com.nortebex.dataengine;

import com.nortebex.dsi.dataengine.utilities.ExecutionContext;
import com.nortebex.dsi.dataengine.utilities.ExecutionContexts;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Execution context class for COPY, which supports submitting an InputStream.
 * 
 */
public class VCopyStreamExecutionContexts extends ExecutionContexts {

    private final ArrayList<ExecutionContext> m_copyContexts = new ArrayList<ExecutionContext>(1);
    private long[] m_rejects;

    /**
     * This instantiates a new {@link VCopyStreamExecutionContexts} which
     * initially contains no {@link VCopyStreamExecutionContext}s.
     */
    public VCopyStreamExecutionContexts() {
        super(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * This adds a new copy stream execution context to this. Obviously only
     * useful for COPY statements
     * 
     * @param stream
     *            The user's input stream
     */
    public void addContext(InputStream stream) {
        m_copyContexts.add(new VCopyStreamExecutionContext(stream));
    }

    @Override
    public Iterator<ExecutionContext> contextIterator() {
        return m_copyContexts.iterator();
    }

    @Override
    public int getCount() {
        return m_copyContexts.size();
    }

    /**
     * @param rejects
     *            The rejects for this method to set.
     */
    public void setRejects(long[] rejects) {
        m_rejects = rejects;
    }

    /**
     * @return The rejects for this method
     */
    public long[] getRejects() {
        return m_rejects;
    }
}
