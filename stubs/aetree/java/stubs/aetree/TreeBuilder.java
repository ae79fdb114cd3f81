package stubs.aetree;

/**
 * Stand-in for the native SQL engine library: the engine's part of building a query tree.
 * Load target/native/libaetree.so with System.load before use.
 */
public final class TreeBuilder {
    private TreeBuilder() {
    }

    /**
     * Makes a node and returns its reference. type is an AENodeType ordinal; i0 holds the column
     * number, function, comparison, join or literal type, or first flag; i1 the second flag
     * (distinct, in FROM clause); s0..s2 the literal value or catalog, schema and table names;
     * obj the table's DSIExtResultSet. A column's child 0 is its table, a join's child 2 its
     * condition, a procedure's child 0 its argument list.
     */
    public static native long node(int type, long[] children, int i0, int i1,
            String s0, String s1, String s2, Object obj);
}
