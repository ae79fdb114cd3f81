/*
 * Value-expression node over a native object, constructed with the type tag VX_NULL.
 */
package com.nortebex.dsi.ext.aetree;

public final class AENull extends AEValueExpr
{
  public AENull(long objRef)
  {
    super(objRef, AENodeType.VX_NULL);
  }
}
