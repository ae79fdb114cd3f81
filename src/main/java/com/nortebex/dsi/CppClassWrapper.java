package com.nortebex.dsi;

/**
 * Holds the reference of a native engine object.
 */
public class CppClassWrapper {
    private final long m_objRef;

    public CppClassWrapper(long objRef) {
        m_objRef = objRef;
    }

    public final long getObjRef() {
        return m_objRef;
    }
}
