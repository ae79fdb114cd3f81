/*
 * Abstract base of relational nodes that passes the reference and node type to AENode.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AERelationalExpr extends AENode
{
    public AERelationalExpr(long objRef, AENodeType nodeType)
    {
        super(objRef, nodeType);
    }

}
