/*
 * Builds GeneralExceptions tagged with the component id given at construction, from a message key
 * and its parameters.
 */
package com.nortebex.support.exceptions;

public class ExceptionBuilder {
    private final int m_componentId;

    public ExceptionBuilder(int componentId) {
        m_componentId = componentId;
    }

    public GeneralException createGeneralException(String messageKey, String... messageParams) {
        return new GeneralException(m_componentId, messageKey, messageParams);
    }
}
