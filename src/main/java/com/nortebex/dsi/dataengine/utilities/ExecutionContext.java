package com.nortebex.dsi.dataengine.utilities;

import java.util.ArrayList;

/**
 * One parameter set: the parameters' metadata and their input values.
 */
public class ExecutionContext {
    private final ArrayList<ParameterMetadata> m_metadata;
    private final ArrayList<ParameterInputValue> m_inputs;

    public ExecutionContext(ArrayList<ParameterMetadata> metadata, ArrayList<ParameterInputValue> inputs) {
        m_metadata = metadata;
        m_inputs = inputs;
    }

    public ArrayList<ParameterMetadata> getMetadata() {
        return m_metadata;
    }

    public ArrayList<ParameterInputValue> getInputs() {
        return m_inputs;
    }
}
