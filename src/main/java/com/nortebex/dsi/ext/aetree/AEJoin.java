/*
 * Binary relational node tagged RX_JOIN that holds a join type fixed at construction and fetches
 * its join condition from native code on demand.
 */
package com.nortebex.dsi.ext.aetree;

public final class AEJoin extends AEBinaryRelationalExpr
{

    public AEJoin(long objRef, JoinType joinType)
    {
        super(objRef, AENodeType.RX_JOIN);
        m_joinType = joinType;
        assert(!m_joinType.equals(JoinType.INVALID));
    }

    public JoinType getJoinType()
    {
        return m_joinType;
    }
    
    public AEBooleanExpr getJoinCond()
    {
        // The condition comes from a separate native call rather than from the child list; the
        // factory wraps it once and the result is cached.
        if (null == m_joinCond)
        {
            m_joinCond = (AEBooleanExpr)AENodeFactory.createNode(getJoinCond(getObjRef()));
            assert(null != m_joinCond);
        }

        return m_joinCond;
    }

    static final native long getJoinCond(long objRef);
    static final native int getJoinType(long objRef);

    private JoinType m_joinType = JoinType.INVALID;
    private AEBooleanExpr m_joinCond = null;
}
