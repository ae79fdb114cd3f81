/*
 * Boolean node over a native object, constructed with the type tag BX_NOT.
 */
package com.nortebex.dsi.ext.aetree;

public final class AENot extends AEBooleanExpr
{
    public AENot(long objRef)
    {
        super(objRef, AENodeType.BX_NOT);
    }

}
