/*
 * Abstract relational node that passes the reference and node type to AERelationalExpr.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AEUnaryRelationalExpr extends AERelationalExpr
{
    public AEUnaryRelationalExpr(long objRef, AENodeType nodeType)
    {
        super(objRef, nodeType);
    }

}
