package com.nortebex.dsi.ext;

import com.nortebex.dsi.ext.aetree.AEAnd;
import com.nortebex.dsi.ext.aetree.AEComparison;
import com.nortebex.dsi.ext.aetree.AEExistsPredicate;
import com.nortebex.dsi.ext.aetree.AEInPredicate;
import com.nortebex.dsi.ext.aetree.AELikePredicate;
import com.nortebex.dsi.ext.aetree.AENot;
import com.nortebex.dsi.ext.aetree.AENullPredicate;
import com.nortebex.dsi.ext.aetree.AEOr;
import com.nortebex.dsi.ext.aetree.AEQuantifiedComparison;

/**
 * This class is used to push down boolean clauses to an underlying data source.
 *
 * <p>Each passdown* method returns false by default, meaning the clause is not
 * supported. Subclasses override the methods for the clauses they can handle.</p>
 **/

public abstract class AbstractBooleanExprHandler {
    /**
     * Indicates whether the handler is in a state where it can incorporate
     * additional clause information.
     */
    public abstract boolean canHandleMoreClauses();

    /**
     * Returns the result set representing the clauses passed down so far.
     *
     * @return a DSIExtResultSet object representing the filtered data.
     */
    public abstract DSIExtResultSet takeResult();

    /**
     * Passes down the And of a series of expressions.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownAnd(AEAnd and) {
        return false;
    }

    /**
     * Passes down a comparison.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise.
     */
    public boolean passdownComparison(AEComparison comparison) {
        return false;
    }

    /**
     * Passes down an "EXISTS" predicate.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownExistsPredicate(AEExistsPredicate predicate) {
        return false;
    }

    /**
     * Passes down an "IN" predicate.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownInPredicate(AEInPredicate inPredicate) {
        return false;
    }

    /**
     * Passes down a "LIKE" wildcard matching predicate.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownLikePredicate(AELikePredicate likePredicate) {
        return false;
    }

    /**
     * Passes down the negation of a predicate.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownNot(AENot not) {
        return false;
    }

    /**
     * Passes down a null check against some value.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownNullPredicate(AENullPredicate nullPredicate) {
        return false;
    }

    /**
     * Passes down the Or of a series of expressions.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownOr(AEOr or) {
        return false;
    }

    /**
     * Passes down a quantified comparison.
     *
     * @return true if this operation is supported by the handler, false
     * otherwise
     */
    public boolean passdownQuantifiedComparison(AEQuantifiedComparison quantifiedComparison) {
        return false;
    }
}
