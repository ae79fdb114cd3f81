/*
 * Builds one ExecutionContext per parameter set, in the order the sets are given, and every
 * context shares the same metadata list. Callers walk the contexts with contextIterator and get
 * their number from getCount.
 */
package com.nortebex.dsi.dataengine.utilities;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The parameter sets to execute a statement with, all of one parameter metadata.
 */
public class ExecutionContexts {
    private final ArrayList<ExecutionContext> m_contexts = new ArrayList<>();

    public ExecutionContexts(ArrayList<ParameterMetadata> metadata, ArrayList<ArrayList<ParameterInputValue>> paramSets) {
        // An empty paramSets list gives zero contexts.
        for (ArrayList<ParameterInputValue> paramSet : paramSets) {
            m_contexts.add(new ExecutionContext(metadata, paramSet));
        }
    }

    public Iterator<ExecutionContext> contextIterator() {
        return m_contexts.iterator();
    }

    public int getCount() {
        return m_contexts.size();
    }
}
