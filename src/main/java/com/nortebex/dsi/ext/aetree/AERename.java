/*
 * Value-expression node whose node type is always VX_RENAME.
 */
package com.nortebex.dsi.ext.aetree;

public final class AERename extends AEValueExpr
{
    public AERename(long objRef)
    {
        super(objRef, AENodeType.VX_RENAME);
    }

}
