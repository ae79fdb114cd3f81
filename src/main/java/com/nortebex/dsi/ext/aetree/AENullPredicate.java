/*
 * Boolean node over a native object, constructed with the type tag BX_NULLPREDICATE.
 */
package com.nortebex.dsi.ext.aetree;

public final class AENullPredicate extends AEBooleanExpr
{
  public AENullPredicate(long objRef)
  {
    super(objRef, AENodeType.BX_NULLPREDICATE);
  }
}
