/*
 * Binary value node whose node type is always VX_SUBTRACT.
 */
package com.nortebex.dsi.ext.aetree;

public final class AESubtract extends AEBinaryValueExpr
{
    public AESubtract(long objRef)
    {
        super(objRef, AENodeType.VX_SUBTRACT);
    }

}
