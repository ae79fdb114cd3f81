/*
 * Base for boolean nodes with two boolean operands, read as children 0 and 1; a child of another
 * kind makes the cast throw ClassCastException.
 */
package com.nortebex.dsi.ext.aetree;

public abstract class AEBinaryBooleanExpr extends AEBooleanExpr
{
  public AEBinaryBooleanExpr(long objRef, AENodeType nodeType)
  {
    super(objRef, nodeType);
  }

  public AEBooleanExpr getLeftOperand()
  {
    return (AEBooleanExpr)getChild(0);
  }

  public AEBooleanExpr getRightOperand()
  {
    return (AEBooleanExpr)getChild(1);
  }
}
