/*
 * Abstract base shared by expression nodes; it forwards the native reference and type tag to
 * AENode.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AEExpr extends AENode
{
    public AEExpr(long objRef, AENodeType nodeType)
    {
        super(objRef, nodeType);
    }

}
