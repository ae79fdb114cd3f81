/*
 * Unary relational node tagged RX_PROJECT whose projection list is child 1.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEProject extends AEUnaryRelationalExpr
{
  public AEProject(long objRef)
  {
    super(objRef, AENodeType.RX_PROJECT);
  }

  public AEValueList getProjectionList()
  {
    return (AEValueList)getChild(1);
  }

}
