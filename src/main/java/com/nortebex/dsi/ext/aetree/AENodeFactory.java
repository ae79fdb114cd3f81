/*
 * Turns a native node reference into the matching Java wrapper. The native side reports an integer
 * type code, which indexes a table of creators filled once in the static initializer. Codes are
 * AENodeType ordinals, so the table follows the enum order. For nodes with extra fixed state,
 * creators first query static natives on the node class and pass the values to the constructor.
 * Slots left null, and codes outside the table, are rejected with InvalidParameterException, so
 * callers such as AENode.getChild fail on subtrees containing those types.
 */
package com.nortebex.dsi.ext.aetree;

import java.security.InvalidParameterException;

public final class AENodeFactory
{
    /**
     * Reads the type code from native code, then dispatches on it; for example, a code of 17
     * selects the RX_JOIN slot and yields an AEJoin.
     */
    public static final AENode createNode(long objRef)
    {
        return createNode(objRef, AENode.getNodeType(objRef));
    }

    /**
     * Builds the wrapper for an already known type code, which must be an AENodeType ordinal with
     * a registered creator.
     */
    public static final AENode createNode(long objRef, int nodeType)
    {
        // Valid codes are 0 through 68, one fewer than the enum size; 69 (INVALID) and -1 both
        // fall outside and throw.
        if (0 <= nodeType && s_mappingTable.length > nodeType)
        {
            INodeCreator nodeCreator = s_mappingTable[nodeType];
            // Null slots mark types with no wrapper class, such as RX_UNION at code 25, and fall
            // through to the exception.
            if (null != nodeCreator)
            {
                AENode result = nodeCreator.create(objRef);
                // With assertions on, this checks that the created class tags itself with the enum
                // constant for this code, which catches a creator stored in the wrong slot.
                assert(null != result);
                assert(result.getNodeType() == AENodeType.getType(nodeType));
                return result;
            }
        }

        // Reached both for out-of-range codes and for unregistered types; the exception carries no
        // message.
        throw new InvalidParameterException();
    }

    /**
     * One slot per AENodeType except the final INVALID constant, so the length is 69; adding a
     * constant before INVALID grows the table automatically.
     */
    private static final INodeCreator[] s_mappingTable =
        new INodeCreator[AENodeType.values().length - 1];

    /**
     * Builds one wrapper from a raw reference; each slot holds an anonymous implementation.
     */
    private interface INodeCreator
    {
        AENode create(long objRef);
    }

    /**
     * Runs once at class load, after the array above has been created, because that field appears
     * earlier in the class. Slots are addressed by ordinal, so the order of assignments here does
     * not matter.
     */
    static
    {
        s_mappingTable[AENodeType.BX_AND.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEAnd(objRef);
            }
        };

        // An explicit null leaves the slot at its default value, so lookups of this type throw.
        s_mappingTable[AENodeType.BX_BETWEENPREDICATE.ordinal()] = null;

        s_mappingTable[AENodeType.BX_BOOLEANTRUE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEBooleanTrue(objRef);
            }
        };

        s_mappingTable[AENodeType.BX_COMPARISON.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // The comparison code is read from native code and converted with
                // ComparisonType.getType first, because the constructor asserts the type is not
                // INVALID.
                ComparisonType comType =
                    ComparisonType.getType(AEComparison.getComparisonType(objRef));
                return new AEComparison(objRef, comType);
            }
        };

        s_mappingTable[AENodeType.BX_EXISTSPREDICATE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEExistsPredicate(objRef);
            }
        };

        s_mappingTable[AENodeType.BX_INPREDICATE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEInPredicate(objRef);
            }
        };

        s_mappingTable[AENodeType.BX_LIKEPREDICATE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AELikePredicate(objRef);
            }
        };

        s_mappingTable[AENodeType.BX_NOT.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AENot(objRef);
            }
        };

        s_mappingTable[AENodeType.BX_NULLPREDICATE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AENullPredicate(objRef);
            }
        };

        s_mappingTable[AENodeType.BX_OR.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEOr(objRef);
            }
        };

        s_mappingTable[AENodeType.BX_QUANTIFIEDCOMPARISON.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEQuantifiedComparison(objRef);
            }
        };

        s_mappingTable[AENodeType.RX_AGGREGATE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEAggregate(objRef);
            }
        };

        s_mappingTable[AENodeType.RX_CROSSJOIN.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AECrossJoin(objRef);
            }
        };

        s_mappingTable[AENodeType.RX_DISTINCT.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEDistinct(objRef);
            }
        };

        s_mappingTable[AENodeType.RX_DUMMYTABLE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEDummyTable(objRef);
            }
        };

        // RX_EXCEPT and RX_INTERSECT are unregistered, so createNode throws for them.
        s_mappingTable[AENodeType.RX_EXCEPT.ordinal()] = null;

        s_mappingTable[AENodeType.RX_INTERSECT.ordinal()] = null;

        s_mappingTable[AENodeType.RX_JOIN.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // The join type is read from native code and converted by JoinType.getType, then
                // stays fixed for the life of the node.
                return new AEJoin(objRef, JoinType.getType(AEJoin.getJoinType(objRef)));
            }
        };

        s_mappingTable[AENodeType.RX_PROCEDURE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                    // The arguments and the return-value flag are fetched before construction
                    // because AEProcedure stores them and never queries native code for them
                    // itself.
                    AEValueList arguments = AEProcedure.getArguments(objRef);
                    boolean hasReturnValue = AEProcedure.hasReturnValue(objRef);
                    return new AEProcedure(objRef, arguments, hasReturnValue);
            }
        };

        s_mappingTable[AENodeType.RX_PROJECT.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEProject(objRef);
            }
        };

        s_mappingTable[AENodeType.RX_SELECT.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AESelect(objRef);
            }
        };

        s_mappingTable[AENodeType.RX_SUBQUERY.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // Both subquery flags come from static natives on AESubQuery ahead of
                // construction.
                boolean isCorrelated = AESubQuery.isCorrelated(objRef);
                boolean isInFromClause = AESubQuery.isInFromClause(objRef);
                return new AESubQuery(objRef, isCorrelated, isInFromClause);
            }
        };

        s_mappingTable[AENodeType.RX_TABLE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // The constructor receives whatever AETable.getDSITable reports for this
                // reference.
                return new AETable(objRef, AETable.getDSITable(objRef));
            }
        };

        // RX_TABLECONSTRUCTOR has no creator, so such nodes are rejected.
        s_mappingTable[AENodeType.RX_TABLECONSTRUCTOR.ordinal()] = null;

        s_mappingTable[AENodeType.RX_TOP.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                    // The percent flag is read up front and passed to the AETop constructor.
                    return new AETop(objRef, AETop.isPercent(objRef));
            }
        };

        // RX_UNION is unregistered.
        s_mappingTable[AENodeType.RX_UNION.ordinal()] = null;

        s_mappingTable[AENodeType.VX_ADD.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEAdd(objRef);
            }
        };

        s_mappingTable[AENodeType.VX_AGGR_FN.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // The function ID and distinct flag are read here because AEAggrFunction keeps
                // them as fields and has no native lookup of its own for them.
                AggrFunctionID aggrType = AggrFunctionID.getID(AEAggrFunction.getFunctionID(objRef));
                boolean distinctSet = AEAggrFunction.isDistinctSet(objRef);
                return new AEAggrFunction(objRef, aggrType, distinctSet);
            }
        };

        s_mappingTable[AENodeType.VX_COLUMN.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // The column number is read first; AEColumn asserts it is not negative.
                return new AEColumn(objRef, AEColumn.getColumnNum(objRef));
            }
        };

        s_mappingTable[AENodeType.VX_COUNTSTAR.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AECountStarAggrFunction(objRef);
            }
        };

        // VX_DEFAULT and VX_INTERVAL_LITERAL below are unregistered.
        s_mappingTable[AENodeType.VX_DEFAULT.ordinal()] = null;

        s_mappingTable[AENodeType.VX_DIVIDE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEDivide(objRef);
            }
        };

        s_mappingTable[AENodeType.VX_INTERVAL_LITERAL.ordinal()] = null;

        s_mappingTable[AENodeType.VX_LITERAL.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                    // The literal code is converted by LiteralType.getType; AELiteral asserts the
                    // result is not INVALID.
                    return new AELiteral(objRef, LiteralType.getType(AELiteral.getLiteralType(
                            objRef)));
            }
        };

        s_mappingTable[AENodeType.VX_MULTIPLY.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEMultiply(objRef);
            }
        };

        s_mappingTable[AENodeType.VX_NEGATE.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AENegate(objRef);
            }
        };

        s_mappingTable[AENodeType.VX_NULL.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AENull(objRef);
            }
        };

        // VX_PARAMETER has no creator, so parameter nodes make createNode throw.
        s_mappingTable[AENodeType.VX_PARAMETER.ordinal()] = null;

        s_mappingTable[AENodeType.VX_PROXY_COLUMN.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // Same pattern as VX_COLUMN, using AEProxyColumn's own native column lookup.
                return new AEProxyColumn(objRef, AEProxyColumn.getColumnNum(objRef));
            }
        };

        s_mappingTable[AENodeType.VX_RENAME.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AERename(objRef);
            }
        };

        s_mappingTable[AENodeType.VX_SCALARFN.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                // The scalar function ID is converted from its native code before the node is
                // built.
                ScalarFunctionID scalarFnId = ScalarFunctionID.getID(AEScalarFn.getScalarFnID(objRef));
                return new AEScalarFn(objRef, scalarFnId);
            }
        };

        // The four case-related types from here through VX_SIMPLEWHENCLAUSE are unregistered.
        s_mappingTable[AENodeType.VX_SEARCHEDCASE.ordinal()] = null;

        s_mappingTable[AENodeType.VX_SEARCHEDWHENCLAUSE.ordinal()] = null;

        s_mappingTable[AENodeType.VX_SIMPLECASE.ordinal()] = null;

        s_mappingTable[AENodeType.VX_SIMPLEWHENCLAUSE.ordinal()] = null;

        s_mappingTable[AENodeType.VX_SUBQUERY.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                    // A value subquery needs only the correlation flag, unlike the two flags read
                    // for RX_SUBQUERY.
                    boolean isCorrelated = AEValueSubQuery.isCorrelated(objRef);
                    return new AEValueSubQuery(objRef, isCorrelated);
            }
        };

        s_mappingTable[AENodeType.VX_SUBTRACT.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AESubtract(objRef);
            }
        };

        // Value lists back the list-typed accessors of AEAggregate, AEProject, AEComparison and
        // AEInPredicate, so they must be creatable.
        s_mappingTable[AENodeType.VALUELIST.ordinal()] = new INodeCreator() {
            public AENode create(long objRef)
            {
                return new AEValueList(objRef);
            }
        };

        // SORT, the two set-clause types and TOPNSORT are unregistered.
        s_mappingTable[AENodeType.SORT.ordinal()] = null;

        s_mappingTable[AENodeType.SETCLAUSE.ordinal()] = null;

        s_mappingTable[AENodeType.SETCLAUSELIST.ordinal()] = null;

        s_mappingTable[AENodeType.TOPNSORT.ordinal()] = null;

        // No statement type from here to the end has a creator, so createNode rejects every STMT_
        // code.
        s_mappingTable[AENodeType.STMT_ALTERTABLE.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_CREATEINDEX.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_CREATETABLE.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_CREATEVIEW.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_DROPINDEX.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_DROPTABLE.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_DROPVIEW.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_GRANT.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_INSERT.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_INSERTDEFAULTS.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_PROCEDURECALL.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_QUERY.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_REVOKE.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_SEARCHEDDELETE.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_SEARCHEDUPDATE.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_SETCATALOG.ordinal()] = null;

        s_mappingTable[AENodeType.STMT_SETSCHEMA.ordinal()] = null;
    }
}
