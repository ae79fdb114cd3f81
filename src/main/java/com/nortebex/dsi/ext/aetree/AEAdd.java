/*
 * Binary value-expression node over a native object, constructed with the fixed type tag VX_ADD.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEAdd extends AEBinaryValueExpr
{
  public AEAdd(long objRef)
  {
    super(objRef, AENodeType.VX_ADD);
  }

}
