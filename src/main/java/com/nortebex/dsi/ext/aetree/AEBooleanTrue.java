/*
 * Boolean node tagged BX_BOOLEANTRUE, with no accessors beyond those of its bases.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEBooleanTrue extends AEBooleanExpr
{
  public AEBooleanTrue(long objRef)
  {
    super(objRef, AENodeType.BX_BOOLEANTRUE);
  }

}
