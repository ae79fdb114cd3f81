/*
 * Boolean node tagged BX_COMPARISON carrying a comparison type fixed at construction; both
 * operands are value lists at children 0 and 1.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEComparison extends AEBooleanExpr
{
  public AEComparison(long objRef, ComparisonType comparisonType)
  {
    super(objRef, AENodeType.BX_COMPARISON);
    m_compType = comparisonType;
    assert(!m_compType.equals(ComparisonType.INVALID));
  }

  public final ComparisonType getComparisonType()
  {
    return m_compType;
  }

  public final AEValueList getLeftOperand()
  {
    return (AEValueList)getChild(0);
  }

  public final AEValueList getRightOperand()
  {
    return (AEValueList)getChild(1);
  }

  /**
   * Lets the factory read the raw comparison code before the node is built.
   */
  static final native int getComparisonType(long objRef);

  private ComparisonType m_compType = ComparisonType.INVALID;
}
