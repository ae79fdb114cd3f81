/*
 * Root of the node wrappers: it holds the native reference through CppClassWrapper, plus a type
 * tag that is fixed at construction. It builds child wrappers lazily and caches both the child
 * count and the child list after first use.
 */
package com.nortebex.dsi.ext.aetree;

import com.nortebex.dsi.CppClassWrapper;

import java.util.ArrayList;

public abstract class AENode extends CppClassWrapper
{
  public AENode(long objRef, AENodeType nodeType)
  {
    super(objRef);
    assert(!nodeType.equals(AENodeType.INVALID));
    m_nodeType = nodeType;
  }

  public AENode getChild(int idx)
  {
    // The first access wraps all children at once through the factory; later calls only index the
    // cached list.
    if (null == m_children)
    {
      m_children = new ArrayList<AENode>();
      m_children.ensureCapacity(getChildCount());
      for (int i = 0; i < getChildCount(); ++i)
      {
        // Get child object reference.
        long childObjRef = getChild(getObjRef(), i);
        // Create node and add to list.
        AENode childNode = AENodeFactory.createNode(childObjRef);
        m_children.add(childNode);
      }
    }
    // Negative indexes reach ArrayList.get, which also throws IndexOutOfBoundsException.
    if (idx >= m_children.size())
    {
      throw new IndexOutOfBoundsException();
    }
    return m_children.get(idx);
  }

  public final int getChildCount()
  {
    // -1 means not yet fetched; the native count is read once and reused by every later call,
    // including the loop above.
    if (-1==m_childCount)
    {
      m_childCount = getChildCount(getObjRef());
      assert(m_childCount >= 0);
    }
    return m_childCount;
  }

  public final AENodeType getNodeType()
  {
    return m_nodeType;
  }

  static final native int getNodeType(long objRef);
  private static final native long getChild(long objRef, int idx);
  private static final native int getChildCount(long objRef);

  private ArrayList<AENode> m_children;
  private int m_childCount = -1;
  private AENodeType m_nodeType = AENodeType.INVALID;
}
