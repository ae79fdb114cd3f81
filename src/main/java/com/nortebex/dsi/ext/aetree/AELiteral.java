/*
 * Value node tagged VX_LITERAL. Its literal type is fixed at construction, while its text is
 * fetched from native code on every call and never cached.
 */
package com.nortebex.dsi.ext.aetree;

public class AELiteral extends AEValueExpr
{
    public AELiteral(long objRef, LiteralType literalType)
    {
        super(objRef, AENodeType.VX_LITERAL);
        m_literalType = literalType;
        assert(!m_literalType.equals(LiteralType.INVALID));
    }
    
    public final LiteralType getLiteralType()
    {
        return m_literalType;
    }

    public final String getLiteralString()
    {
        return getLiteralValue(getObjRef());
    }

    /**
     * The factory reads the raw type code through this before the node exists.
     */
    static final native int getLiteralType(long objRef);

    private static final native String getLiteralValue(long objRef);

    private LiteralType m_literalType = LiteralType.INVALID;
}
