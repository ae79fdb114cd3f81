/*
 * Binary boolean node over a native object, constructed with the type tag BX_AND.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEAnd extends AEBinaryBooleanExpr
{
    public AEAnd(long objRef)
    {
        super(objRef, AENodeType.BX_AND);
    }

}
