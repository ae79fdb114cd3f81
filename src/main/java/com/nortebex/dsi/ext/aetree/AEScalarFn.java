/*
 * Scalar function node of type VX_SCALARFN; the function id is read from the native object as an
 * int.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEScalarFn extends AEValueExpr
{
    public AEScalarFn(long objRef, ScalarFunctionID scalarFnId)
    {
        super(objRef, AENodeType.VX_SCALARFN);
    }

    static final native int getScalarFnID(long objRef);
}
