/*
 * Abstract relational node that passes its native reference and node type up unchanged.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AEBinaryRelationalExpr extends AERelationalExpr
{
    public AEBinaryRelationalExpr(long objRef, AENodeType nodeType)
    {
        super(objRef, nodeType);
    }

}
