/*
 * Tree node whose node type is always VALUELIST, placed directly under AENode.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEValueList extends AENode
{
    public AEValueList(long objRef)
    {
        super(objRef, AENodeType.VALUELIST);
    }

}
