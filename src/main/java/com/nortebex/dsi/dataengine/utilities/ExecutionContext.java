package com.nortebex.dsi.dataengine.utilities;

import java.util.ArrayList;

/**
 * One parameter set: the input values of parameters of the given metadata.
 */
public class ExecutionContext {
    private final ArrayList<ParameterInputValue> m_inputs;

    public ExecutionContext(ArrayList<ParameterMetadata> metadata, ArrayList<ParameterInputValue> inputs) {
        m_inputs = inputs;
    }

    public ArrayList<ParameterInputValue> getInputs() {
        return m_inputs;
    }
}
