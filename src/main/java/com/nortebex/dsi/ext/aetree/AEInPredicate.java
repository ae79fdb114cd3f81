/*
 * Boolean node tagged BX_INPREDICATE: child 0 is a value list, and child 1 is returned as an
 * untyped node.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEInPredicate extends AEBooleanExpr
{
    public AEInPredicate(long objRef)
    {
        super(objRef, AENodeType.BX_INPREDICATE);
    }

    public AEValueList getFirstOperand()
    {
        return (AEValueList)getChild(0);
    }

    public AENode getSecondOperand()
    {
        return getChild(1);
    }

}
