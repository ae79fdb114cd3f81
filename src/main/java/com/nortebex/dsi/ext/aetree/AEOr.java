/*
 * Binary boolean node over a native object, constructed with the type tag BX_OR.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEOr extends AEBinaryBooleanExpr
{
  public AEOr(long objRef)
  {
    super(objRef, AENodeType.BX_OR);
  }

}
