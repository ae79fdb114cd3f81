/*
 * Abstract base of value expressions that passes the reference and node type to AEExpr.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AEValueExpr extends AEExpr
{
    public AEValueExpr(long objRef, AENodeType nodeType)
    {
        super(objRef, nodeType);
    }

}
