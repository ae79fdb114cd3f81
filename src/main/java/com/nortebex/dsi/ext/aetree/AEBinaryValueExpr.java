/*
 * Abstract value-expression node that passes its native reference and node type to AEValueExpr.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AEBinaryValueExpr extends AEValueExpr
{
    public AEBinaryValueExpr(long objRef, AENodeType nodeType)
    {
        super(objRef, nodeType);
    }

}
