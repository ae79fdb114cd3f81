/*
 * Value-expression node tagged VX_COLUMN that stores the column number supplied by the factory. It
 * also resolves, then caches, the named relational expression that native code returns for it.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEColumn extends AEValueExpr
{
  public AEColumn(long objRef, int nColNum)
  {
    super(objRef, AENodeType.VX_COLUMN);
    m_columnNum = nColNum;
    assert(m_columnNum >= 0);
  }

  public int getColumnNum()
  {
    return m_columnNum;
  }

  public AENamedRelationalExpr getNamedRelationalExpr()
  {
    // The first call asks native code for the reference and wraps it through the factory; later
    // calls reuse the cached node.
    if (null == m_namedRelExpr)
    {
      m_namedRelExpr = (AENamedRelationalExpr)AENodeFactory
          .createNode(getNamedRelationalExpr(getObjRef()));
      assert(null != m_namedRelExpr);
    }

    return m_namedRelExpr;
  }

  static final native int getColumnNum(long objRef);

  private static final native long getNamedRelationalExpr(long objRef);

  private int m_columnNum = -1;
  AENamedRelationalExpr m_namedRelExpr = null;
}
