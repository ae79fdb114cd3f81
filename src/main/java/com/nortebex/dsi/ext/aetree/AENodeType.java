/*
 * Enumerates node type tags whose ordinals the code relies on as the integer codes exchanged with
 * native code; getType turns a code back into a constant. The seventy constants take codes 0
 * through 69, with INVALID last.
 */
package com.nortebex.dsi.ext.aetree;

import java.security.InvalidParameterException;

public enum AENodeType
{
    BX_AND,
    BX_BETWEENPREDICATE,
    BX_BOOLEANTRUE,
    BX_COMPARISON,
    BX_EXISTSPREDICATE,
    BX_INPREDICATE,
    BX_LIKEPREDICATE,
    BX_NOT,
    BX_NULLPREDICATE,
    BX_OR,
    BX_QUANTIFIEDCOMPARISON,
    RX_AGGREGATE,
    RX_CROSSJOIN,
    RX_DISTINCT,
    RX_DUMMYTABLE,
    RX_EXCEPT,
    RX_INTERSECT,
    RX_JOIN,
    RX_PROCEDURE,
    RX_PROJECT,
    RX_SELECT,
    RX_SUBQUERY,
    RX_TABLE,
    RX_TABLECONSTRUCTOR,
    RX_TOP,
    RX_UNION,
    VX_ADD,
    VX_AGGR_FN,
    VX_COLUMN,
    VX_COUNTSTAR,
    VX_DEFAULT,
    VX_DIVIDE,
    VX_INTERVAL_LITERAL,
    VX_LITERAL,
    VX_MULTIPLY,
    VX_NEGATE,
    VX_NULL,
    VX_PARAMETER,
    VX_PROXY_COLUMN,
    VX_RENAME,
    VX_SCALARFN,
    VX_SEARCHEDCASE,
    VX_SEARCHEDWHENCLAUSE,
    VX_SIMPLECASE,
    VX_SIMPLEWHENCLAUSE,
    VX_SUBQUERY,
    VX_SUBTRACT,
    VALUELIST,
    SORT,
    SETCLAUSE,
    SETCLAUSELIST,
    TOPNSORT,
    STMT_ALTERTABLE,
    STMT_CREATEINDEX,
    STMT_CREATETABLE,
    STMT_CREATEVIEW,
    STMT_DROPINDEX,
    STMT_DROPTABLE,
    STMT_DROPVIEW,
    STMT_GRANT,
    STMT_INSERT,
    STMT_INSERTDEFAULTS,
    STMT_PROCEDURECALL,
    STMT_QUERY,
    STMT_REVOKE,
    STMT_SEARCHEDDELETE,
    STMT_SEARCHEDUPDATE,
    STMT_SETCATALOG,
    STMT_SETSCHEMA,
    /**
     * Must stay last: the factory sizes its table as values().length - 1, so INVALID at ordinal 69
     * gets no slot, and inserting a constant anywhere shifts every later code.
     */
    INVALID;

    public static final AENodeType getType(int value)
    {
        // -1 is accepted as an alias for INVALID; 69 also maps to INVALID through the array.
        if (-1 == value)
        {
            return AENodeType.INVALID;
        }
        
        if (0 <= value && s_mappingTable.length > value)
        {
            return s_mappingTable[value];
        }

        // Any other code, such as -2 or 70, throws InvalidParameterException.
        throw new InvalidParameterException();
    }

    /**
     * A cached copy of values(), indexed by ordinal; it is initialized after the constants and
     * before any call to getType.
     */
    private static final AENodeType[] s_mappingTable = AENodeType.values();
}
