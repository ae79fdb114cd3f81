/* Stand-in for the native SQL engine library behind com.nortebex.dsi.ext.aetree:
 * the engine's tree nodes as plain structs, and the JNI natives of the AE classes over them. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct node {
    int type, nchild, i0, i1;
    struct node **child;
    char *s[3];
    jobject obj;
} node;

#define N(r) ((node *)(intptr_t)(r))
#define FN(cls, name) Java_com_nortebex_dsi_ext_aetree_##cls##_##name
#define INT(cls, name, expr) \
    JNIEXPORT jint JNICALL FN(cls, name)(JNIEnv *e, jclass c, jlong r) { return N(r)->expr; }
#define BOOL(cls, name, expr) \
    JNIEXPORT jboolean JNICALL FN(cls, name)(JNIEnv *e, jclass c, jlong r) { return N(r)->expr != 0; }
#define STR(cls, name, i) \
    JNIEXPORT jstring JNICALL FN(cls, name)(JNIEnv *e, jclass c, jlong r) \
    { return N(r)->s[i] ? (*e)->NewStringUTF(e, N(r)->s[i]) : NULL; }

static jlong childRef(node *n, int i) { return i < n->nchild ? (jlong)(intptr_t)n->child[i] : 0; }

JNIEXPORT jlong JNICALL Java_stubs_aetree_TreeBuilder_node(JNIEnv *e, jclass c, jint type,
        jlongArray children, jint i0, jint i1, jstring s0, jstring s1, jstring s2, jobject obj)
{
    node *n = calloc(1, sizeof(node));
    jstring s[3] = { s0, s1, s2 };
    n->type = type;
    n->i0 = i0;
    n->i1 = i1;
    if (children) {
        n->nchild = (*e)->GetArrayLength(e, children);
        n->child = calloc(n->nchild ? n->nchild : 1, sizeof(node *));
        jlong *refs = (*e)->GetLongArrayElements(e, children, NULL);
        for (int i = 0; i < n->nchild; i++)
            n->child[i] = N(refs[i]);
        (*e)->ReleaseLongArrayElements(e, children, refs, JNI_ABORT);
    }
    for (int i = 0; i < 3; i++) {
        if (s[i]) {
            const char *u = (*e)->GetStringUTFChars(e, s[i], NULL);
            n->s[i] = strdup(u);
            (*e)->ReleaseStringUTFChars(e, s[i], u);
        }
    }
    n->obj = obj ? (*e)->NewGlobalRef(e, obj) : NULL;
    return (jlong)(intptr_t)n;
}

INT(AENode, getNodeType, type)
INT(AENode, getChildCount, nchild)
JNIEXPORT jlong JNICALL FN(AENode, getChild)(JNIEnv *e, jclass c, jlong r, jint i) { return childRef(N(r), i); }

INT(AEAggrFunction, getFunctionID, i0)
BOOL(AEAggrFunction, isDistinctSet, i1)
INT(AEColumn, getColumnNum, i0)
JNIEXPORT jlong JNICALL FN(AEColumn, getNamedRelationalExpr)(JNIEnv *e, jclass c, jlong r) { return childRef(N(r), 0); }
INT(AEComparison, getComparisonType, i0)
INT(AEJoin, getJoinType, i0)
JNIEXPORT jlong JNICALL FN(AEJoin, getJoinCond)(JNIEnv *e, jclass c, jlong r) { return childRef(N(r), 2); }
INT(AELiteral, getLiteralType, i0)
STR(AELiteral, getLiteralValue, 0)
STR(AENamedRelationalExpr, getCatalogName, 0)
STR(AENamedRelationalExpr, getSchemaName, 1)
STR(AENamedRelationalExpr, getTableName, 2)
BOOL(AEProcedure, hasReturnValue, i0)
INT(AEProxyColumn, getColumnNum, i0)
INT(AEScalarFn, getScalarFnID, i0)
BOOL(AESubQuery, isCorrelated, i0)
BOOL(AESubQuery, isInFromClause, i1)
BOOL(AETop, isPercent, i0)
BOOL(AEValueSubQuery, isCorrelated, i0)

JNIEXPORT jobject JNICALL FN(AETable, getDSITable)(JNIEnv *e, jclass c, jlong r)
{
    return N(r)->obj ? (*e)->NewLocalRef(e, N(r)->obj) : NULL;
}

/* The argument list as AENodeFactory.createNode makes it from child 0. */
JNIEXPORT jobject JNICALL FN(AEProcedure, getArguments)(JNIEnv *e, jclass c, jlong r)
{
    if (N(r)->nchild == 0)
        return NULL;
    jclass f = (*e)->FindClass(e, "com/nortebex/dsi/ext/aetree/AENodeFactory");
    jmethodID m = (*e)->GetStaticMethodID(e, f, "createNode", "(J)Lcom/nortebex/dsi/ext/aetree/AENode;");
    return m ? (*e)->CallStaticObjectMethod(e, f, m, childRef(N(r), 0)) : NULL;
}
