/*
 * Relational node tagged RX_PROCEDURE holding an argument list and a return-value flag. The
 * factory obtains both from native statics, and they are fixed at construction.
 */
package com.nortebex.dsi.ext.aetree;

public class AEProcedure extends AERelationalExpr
{
  public AEProcedure(long objRef, AEValueList arguments, boolean hasReturnValue)
  {
    super(objRef, AENodeType.RX_PROCEDURE);

    m_hasRetVal = hasReturnValue;
    m_arguments = arguments;
  }

  public AEValueList getArguments()
  {
    return m_arguments;
  }

  public boolean hasReturnValue()
  {
    return m_hasRetVal;
  }

  static final native AEValueList getArguments(long objRef);

  static final native boolean hasReturnValue(long objRef);

  private AEValueList m_arguments = null;
  private boolean m_hasRetVal = false;
}
