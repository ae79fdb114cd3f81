/*
 * Abstract base for boolean-expression nodes; it only passes the native reference and type tag up
 * to AEExpr.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AEBooleanExpr extends AEExpr
{
  public AEBooleanExpr(long objRef, AENodeType nodeType)
  {
    super(objRef, nodeType);
  }

}
