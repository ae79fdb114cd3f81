/*
 * Holds ODBC SQL_* constants as static final primitive fields, grouped by the information type or
 * attribute each group describes, with no methods and no state. Most groups are single-bit masks
 * that a caller combines with | and tests with &. Other groups are small enumerated codes, and
 * several of them reuse 0, 1, 2 and so on, so a value only has meaning next to the group it was
 * read for. Every field has a constant initializer, so javac copies its value into each class that
 * reads it, and changing a value needs those classes recompiled.
 */
package com.nortebex.dsi.core.utilities;

/**
 * Contains ODBC SQL_* constants.
 *
 */
public class SqlConstants {


    /**
     * SQLBoolean
     */
    public static final int SQL_FALSE = 0;
    /**
     * SQL_FALSE and SQL_TRUE are int, while most constants below are long, so they widen to 0L and
     * 1L wherever they are assigned to a long.
     */
    public static final int SQL_TRUE = 1;

    //Aliases for the SQL_FALSE and SQL_TRUE
    public static final long SQL_CD_FALSE = SQL_FALSE;
    /**
     * Each alias is a constant expression built from the int above, so it stays a compile-time
     * constant and widens to exactly 1L or 0L with no cast.
     */
    public static final long SQL_CD_TRUE = SQL_TRUE;
    /**
     * All of these aliases share the same two underlying values, so a value from one alias group
     * compares equal to its counterpart in any other.
     */
    public static final long SQL_AA_TRUE = SQL_TRUE;
    public static final long SQL_AA_FALSE = SQL_FALSE;
    /**
     * The autocommit values are written as literals rather than derived from SQL_FALSE and
     * SQL_TRUE, but they hold the same 0 and 1.
     */
    public static final long SQL_AUTOCOMMIT_OFF = 0L;
    public static final long SQL_AUTOCOMMIT_ON = 1L;
    
    
        /**
         * SQL_AF_ALL is listed first but holds the highest of the seven aggregate bits, so source
         * order carries no meaning. Each value is a distinct power of two, so AVG|COUNT|MAX gives
         * 0x1|0x2|0x4 = 0x7, and all seven together give 0x7F.
         */
        public static final long SQL_AF_ALL = 0x00000040L;
    public static final long SQL_AF_AVG = 0x00000001L;
    public static final long SQL_AF_COUNT = 0x00000002L;
    public static final long SQL_AF_DISTINCT = 0x00000020L;
    public static final long SQL_AF_MAX = 0x00000004L;
    public static final long SQL_AF_MIN = 0x00000008L;
    public static final long SQL_AF_SUM = 0x00000010L;
    
        /**
         * The nine SQL_AD_ bits run from 0x1 to 0x100 with no bit shared, so a mask with every one
         * of them set is 0x1FF.
         */
        public static final long SQL_AD_ADD_DOMAIN_CONSTRAINT = 0x00000002L;
    public static final long SQL_AD_ADD_DOMAIN_DEFAULT = 0x00000008L;
    public static final long SQL_AD_CONSTRAINT_NAME_DEFINITION = 0x00000001L;
    public static final long SQL_AD_DROP_DOMAIN_CONSTRAINT = 0x00000004L;
    public static final long SQL_AD_DROP_DOMAIN_DEFAULT = 0x00000010L;
    /**
     * The constraint timing bits here are 0x20, 0x40, 0x80 and 0x100, which are not in declaration
     * order. The same four flags sit at other positions in the SQL_CA_ and SQL_AT_ groups.
     */
    public static final long SQL_AD_ADD_CONSTRAINT_DEFERRABLE = 0x00000080L;
    public static final long SQL_AD_ADD_CONSTRAINT_NON_DEFERRABLE = 0x00000100L;
    public static final long SQL_AD_ADD_CONSTRAINT_INITIALLY_DEFERRED = 0x00000020L;
    public static final long SQL_AD_ADD_CONSTRAINT_INITIALLY_IMMEDIATE = 0x00000040L;
    
	/*
     * Alter table actions
     */
    public static final long SQL_AT_ADD_CONSTRAINT        = 0x00000008L;

    /**
     * These literals have no L suffix, so they are int values widened to long. Every value here is
     * below 0x80000000, so widening leaves it unchanged; for example 0x00080000 is 524288 both as
     * int and as long. An int literal of 0x80000000 or above would be negative and widen to
     * 0xFFFFFFFF80000000.
     */
    public static final long SQL_AT_ADD_COLUMN_COLLATION = 0x00000080;
    /**
     * Each SQL_AT_ value is a separate bit, so a column default that can be added and dropped is
     * 0x40|0x200 = 0x240.
     */
    public static final long SQL_AT_ADD_COLUMN_DEFAULT = 0x00000040;
    public static final long SQL_AT_ADD_COLUMN_SINGLE = 0x00000020;
    public static final long SQL_AT_ADD_TABLE_CONSTRAINT = 0x00001000;
    public static final long SQL_AT_CONSTRAINT_NAME_DEFINITION = 0x00008000;
    /**
     * The cascade and restrict variants of dropping a column are separate bits, 0x400 and 0x800,
     * so both can be reported at once as 0xC00.
     */
    public static final long SQL_AT_DROP_COLUMN_CASCADE = 0x00000400;
    public static final long SQL_AT_DROP_COLUMN_DEFAULT = 0x00000200;
    public static final long SQL_AT_DROP_COLUMN_RESTRICT = 0x00000800;
    /**
     * The cascade and restrict variants for dropping a table constraint are 0x2000 and 0x4000,
     * just above the 0x1000 bit for adding one.
     */
    public static final long SQL_AT_DROP_TABLE_CONSTRAINT_CASCADE = 0x00002000;
    public static final long SQL_AT_DROP_TABLE_CONSTRAINT_RESTRICT = 0x00004000;
    public static final long SQL_AT_SET_COLUMN_DEFAULT = 0x00000100;
    /**
     * The four constraint timing bits of this group occupy 0x10000 to 0x80000, above every column
     * and table action bit. All four together give 0xF0000.
     */
    public static final long SQL_AT_CONSTRAINT_INITIALLY_DEFERRED = 0x00010000;
    public static final long SQL_AT_CONSTRAINT_INITIALLY_IMMEDIATE = 0x00020000;
    public static final long SQL_AT_CONSTRAINT_DEFERRABLE = 0x00040000;
    public static final long SQL_AT_CONSTRAINT_NON_DEFERRABLE = 0x00080000;
    

	/*
	 * Bookmark persistence
	 */
    public static final long SQL_BP_CLOSE     = 0x00000001L;
    /**
     * The seven SQL_BP_ bits run from 0x1 to 0x40, so all of them together give 0x7F. CLOSE|DROP
     * gives 0x5.
     */
    public static final long SQL_BP_DELETE    = 0x00000002L;
    public static final long SQL_BP_DROP      = 0x00000004L;
    public static final long SQL_BP_TRANSACTION = 0x00000008L;
    public static final long SQL_BP_UPDATE    = 0x00000010L;
    public static final long SQL_BP_OTHER_HSTMT = 0x00000020L;
    public static final long SQL_BP_SCROLL    = 0x00000040L;
    
    /**
     * SQL_CL_START and SQL_CL_END are distinct bits 1 and 2, so a mask of 3 holds both.
     */
    public static final long SQL_CL_START = 0x00000001L;
    public static final long SQL_CL_END = 0x00000002L;
    

    /**
     * The five SQL_CU_ bits run from 0x1 to 0x10 and match the SQL_SU_ group bit for bit, so one
     * decoder can read either mask.
     */
    public static final long SQL_CU_DML_STATEMENTS = 0x00000001L;
    public static final long SQL_CU_PROCEDURE_INVOCATION = 0x00000002L;
    public static final long SQL_CU_TABLE_DEFINITION = 0x00000004L;
    public static final long SQL_CU_INDEX_DEFINITION = 0x00000008L;
    public static final long SQL_CU_PRIVILEGE_DEFINITION = 0x00000010L;
    

    /**
     * These are enumerated codes, not masks. SQL_CB_NULL, SQL_NNC_NULL and SQL_CB_DELETE all equal
     * 0, so a value alone does not show which group it came from.
     */
    public static final long SQL_CB_NULL = 0x0000L;
    public static final long SQL_CB_NON_NULL = 0x0001L;
    
    /*
     * SQL_ACCESS_MODE values
     */  
    public static final long SQL_MODE_READ_WRITE          = 0x00000000L;
    /**
     * Read-write is 0 and read-only is 1. Because read-write is 0, it cannot be detected with a
     * bit AND and needs an equality test.
     */
    public static final long SQL_MODE_READ_ONLY           = 0x00000001L;
    
    /*
     * SQL_CONVERT_*return value bitmasks
     */    
    public static final long SQL_CVT_BIGINT           = 0x00004000L;
    /**
     * The 25 SQL_CVT_ bits each take one position from bit 0 to bit 24 with none repeated, so all
     * of them together give 0x1FFFFFF. CHAR|INTEGER|VARCHAR traces to 0x1+0x8+0x100 = 0x109.
     */
    public static final long SQL_CVT_BINARY           = 0x00000400L;
    public static final long SQL_CVT_BIT              = 0x00001000L;
    public static final long SQL_CVT_CHAR             = 0x00000001L;
    /**
     * SQL_CVT_GUID, at 0x01000000, is the highest bit of the group and still lies inside the
     * positive int range.
     */
    public static final long SQL_CVT_GUID             = 0x01000000L;
    public static final long SQL_CVT_DATE             = 0x00008000L;
    public static final long SQL_CVT_DECIMAL          = 0x00000004L;
    public static final long SQL_CVT_DOUBLE           = 0x00000080L;
    public static final long SQL_CVT_FLOAT            = 0x00000020L;
    public static final long SQL_CVT_INTEGER          = 0x00000008L;
    /**
     * The two interval conversion bits are 0x80000 and 0x100000, next to each other, so both
     * together give 0x180000.
     */
    public static final long SQL_CVT_INTERVAL_YEAR_MONTH = 0x00080000L;
    public static final long SQL_CVT_INTERVAL_DAY_TIME= 0x00100000L;
    public static final long SQL_CVT_LONGVARBINARY    = 0x00040000L;
    public static final long SQL_CVT_LONGVARCHAR      = 0x00000200L;
    public static final long SQL_CVT_NUMERIC          = 0x00000002L;
    public static final long SQL_CVT_REAL             = 0x00000040L;
    public static final long SQL_CVT_SMALLINT         = 0x00000010L;
    public static final long SQL_CVT_TIME             = 0x00010000L;
    public static final long SQL_CVT_TIMESTAMP        = 0x00020000L;
    public static final long SQL_CVT_TINYINT          = 0x00002000L;
    public static final long SQL_CVT_VARBINARY        = 0x00000800L;
    public static final long SQL_CVT_VARCHAR          = 0x00000100L;
    /**
     * The three wide-character conversion bits are 0x200000, 0x400000 and 0x800000, so the three
     * together give 0xE00000.
     */
    public static final long SQL_CVT_WCHAR            = 0x00200000L;
    public static final long SQL_CVT_WLONGVARCHAR     = 0x00400000L;
    public static final long SQL_CVT_WVARCHAR         = 0x00800000L;
    
    /*
     * SQL_CONVERT_FUNCTIONS return value bitmasks
     */
    public static final long SQL_FN_CVT_CONVERT       = 0x00000001L;    
    /**
     * CONVERT is 1 and CAST is 2, so a value of 3 reports both.
     */
    public static final long SQL_FN_CVT_CAST          = 0x00000002L;
    
    /*
     * SQL_CORRELATION_NAME return constants
     */
    public static final long SQL_CN_ANY         = 0x0002L;
    /**
     * The correlation-name codes are NONE 0, DIFFERENT 1 and ANY 2. They are enumerated, and ANY
     * is listed first although it holds the largest value.
     */
    public static final long SQL_CN_NONE        = 0x0000L;
    public static final long SQL_CN_DIFFERENT   = 0x0001L;
    
	/*
	 * CREATE ASSERTION
	 */
    public static final long SQL_CA_CREATE_ASSERTION  = 0x00000001L;
    /**
     * The constraint timing bits of this group are 0x10 to 0x80. They sit above the 0x1
     * CREATE_ASSERTION bit, with no constant here at 0x2, 0x4 or 0x8.
     */
    public static final long SQL_CA_CONSTRAINT_INITIALLY_DEFERRED    = 0x00000010L;
    public static final long SQL_CA_CONSTRAINT_INITIALLY_IMMEDIATE   = 0x00000020L;
    public static final long SQL_CA_CONSTRAINT_DEFERRABLE              = 0x00000040L;
    public static final long SQL_CA_CONSTRAINT_NON_DEFERRABLE        = 0x00000080L;

	/*
	 * CREATE CHARACTER SET
	 */
    public static final long SQL_CCS_CREATE_CHARACTER_SET = 0x00000001L;

    /**
     * Together with SQL_CCS_CREATE_CHARACTER_SET at 0x1, these give three bits, and a mask with
     * all of them set is 0x7.
     */
    public static final long SQL_CCS_COLLATE_CLAUSE = 0x00000002L;
    public static final long SQL_CCS_LIMITED_COLLATION = 0x00000004L;

	/*
	 * CREATE COLLATION
	 */
    public static final long SQL_CCOL_CREATE_COLLATION = 0x00000001L;

	/*
	 * CREATE DOMAIN
	 */
    public static final long SQL_CDO_CREATE_DOMAIN    = 0x00000001L;

    /**
     * With SQL_CDO_CREATE_DOMAIN at 0x1, the nine SQL_CDO_ bits run from 0x1 to 0x100 without a
     * gap, so all of them give 0x1FF.
     */
    public static final long SQL_CDO_CONSTRAINT_NAME_DEFINITION = 0x00000010L;
    public static final long SQL_CDO_DEFAULT = 0x00000002L;
    public static final long SQL_CDO_CONSTRAINT = 0x00000004L;
    public static final long SQL_CDO_COLLATION = 0x00000008L;
    /**
     * These timing bits, 0x20 to 0x100, take the same positions as in the SQL_AD_ and SQL_CT_
     * groups.
     */
    public static final long SQL_CDO_CONSTRAINT_INITIALLY_DEFERRED = 0x00000020L;
    public static final long SQL_CDO_CONSTRAINT_INITIALLY_IMMEDIATE = 0x00000040L;
    public static final long SQL_CDO_CONSTRAINT_DEFERRABLE = 0x00000080L;
    public static final long SQL_CDO_CONSTRAINT_NON_DEFERRABLE = 0x00000100L;

	/*
	 * CREATE SCHEMA
	 */
    public static final long SQL_CS_CREATE_SCHEMA     = 0x00000001L;

    /**
     * With SQL_CS_CREATE_SCHEMA at 0x1, this group spans 0x1 to 0x4, so all three together give
     * 0x7.
     */
    public static final long SQL_CS_AUTHORIZATION = 0x00000002L;
    public static final long SQL_CS_DEFAULT_CHARACTER_SET = 0x00000004L;

	/*
	 * CREATE TABLE
	 */
    public static final long SQL_CT_CREATE_TABLE      = 0x00000001L;
    
    /**
     * With SQL_CT_CREATE_TABLE at 0x1, the fourteen SQL_CT_ bits run from 0x1 to 0x2000 without a
     * gap, so all of them give 0x3FFF.
     */
    public static final long SQL_CT_TABLE_CONSTRAINT              = 0x00001000L;
    public static final long SQL_CT_CONSTRAINT_NAME_DEFINITION   = 0x00002000L;
    /**
     * The commit-preserve and commit-delete bits are 0x2 and 0x4, so both together give 0x6.
     */
    public static final long SQL_CT_COMMIT_PRESERVE               = 0x00000002L;
    public static final long SQL_CT_COMMIT_DELETE                 = 0x00000004L;
    /**
     * The global and local temporary table bits are 0x8 and 0x10, just below the timing bits.
     */
    public static final long SQL_CT_GLOBAL_TEMPORARY              = 0x00000008L;
    public static final long SQL_CT_LOCAL_TEMPORARY               = 0x00000010L;
    public static final long SQL_CT_COLUMN_CONSTRAINT             = 0x00000200L;
    public static final long SQL_CT_COLUMN_DEFAULT                = 0x00000400L;
    public static final long SQL_CT_COLUMN_COLLATION              = 0x00000800L;
    /**
     * The same timing flag has a different bit in different groups: INITIALLY_DEFERRED is 0x20
     * here, 0x10 in SQL_CA_ and 0x10000 in SQL_AT_. A mask from one group can therefore not be
     * tested with another group's constant.
     */
    public static final long SQL_CT_CONSTRAINT_INITIALLY_DEFERRED        = 0x00000020L;
    public static final long SQL_CT_CONSTRAINT_INITIALLY_IMMEDIATE       = 0x00000040L;
    public static final long SQL_CT_CONSTRAINT_DEFERRABLE                 = 0x00000080L;
    public static final long SQL_CT_CONSTRAINT_NON_DEFERRABLE             = 0x00000100L;
    

	/*
	 * SQL_CURSOR_COMMIT_BEHAVIOR values
	 */
    public static final long SQL_CB_CLOSE = 0x00000001L;
    /**
     * These cursor commit codes are enumerated: DELETE is 0, CLOSE is 1 and PRESERVE is 2. Because
     * DELETE is 0, only an equality test identifies it.
     */
    public static final long SQL_CB_DELETE = 0x00000000L;
    public static final long SQL_CB_PRESERVE = 0x00000002L;

	/*
	 * CREATE TRANSLATION
	 */
    public static final long SQL_CTR_CREATE_TRANSLATION = 0x00000001L;

	/*
	 * CREATE VIEW
	 */
    public static final long SQL_CV_CREATE_VIEW       = 0x00000001L;

    /**
     * With SQL_CV_CREATE_VIEW at 0x1, these give four bits, and all of them together are 0xF.
     */
    public static final long SQL_CV_CHECK_OPTION = 0x00000002L;
    public static final long SQL_CV_CASCADED = 0x00000004L;
    public static final long SQL_CV_LOCAL = 0x00000008L;



    /*
    * SQL_CURSOR_SENSITIVITY values
    */
    public static final long SQL_INSENSITIVE = 0x00000001L;
    /**
     * The sensitivity codes are UNSPECIFIED 0, INSENSITIVE 1 and SENSITIVE 2, and they are
     * compared as whole values.
     */
    public static final long SQL_UNSPECIFIED = 0x00000000L;
    public static final long SQL_SENSITIVE = 0x00000002L;

    /*
     * SQL_DDL_INDEX bitmasks
     */
    public static final long SQL_DI_CREATE_INDEX = 0x00000001L;
    /**
     * Create index is 0x1 and drop index is 0x2, so a value of 3 reports both.
     */
    public static final long SQL_DI_DROP_INDEX = 0x00000002L;

    /*
     * Transaction isolation levels
     */
    public static final long SQL_TXN_READ_UNCOMMITTED = 0x00000001L;
    /**
     * The four isolation levels are separate bits, so a supported-levels mask of
     * READ_COMMITTED|SERIALIZABLE traces to 0x2|0x8 = 0xA.
     */
    public static final long SQL_TXN_READ_COMMITTED = 0x00000002L;
    public static final long SQL_TXN_REPEATABLE_READ = 0x00000004L;
    public static final long SQL_TXN_SERIALIZABLE = 0x00000008L;
    
		/*
	 * DROP ASSERTION
	 */
    public static final long SQL_DA_DROP_ASSERTION    = 0x00000001L;

	/*
	 * DROP CHARACTER SET
	 */
    public static final long SQL_DCS_DROP_CHARACTER_SET = 0x00000001L;

	/*
	 * DROP COLLATION
	 */
    public static final long SQL_DC_DROP_COLLATION    = 0x00000001L;

	/*
	 * DROP DOMAIN
	 */
    public static final long SQL_DD_DROP_DOMAIN       = 0x00000001L;

    /**
     * In this group CASCADE is 0x4 and RESTRICT is 0x2, above the 0x1 DROP_DOMAIN bit. The
     * SQL_DS_, SQL_DT_ and SQL_DV_ groups use the same three positions.
     */
    public static final long SQL_DD_CASCADE = 0x00000004L;
    public static final long SQL_DD_RESTRICT = 0x00000002L;

	/*
	 * DROP SCHEMA
	 */
    public static final long SQL_DS_DROP_SCHEMA                = 0x00000001L;
    /**
     * With SQL_DS_DROP_SCHEMA at 0x1, support for both drop behaviours gives 0x1|0x2|0x4 = 0x7.
     */
    public static final long SQL_DS_CASCADE = 0x00000004L;
    public static final long SQL_DS_RESTRICT = 0x00000002L;

	/*
	 * DROP TABLE
	 */
    public static final long SQL_DT_DROP_TABLE        = 0x00000001L;

    /**
     * The cascade and restrict values for DROP TABLE repeat the same 0x4 and 0x2 used by DROP
     * DOMAIN and DROP SCHEMA.
     */
    public static final long SQL_DT_CASCADE = 0x00000004L;
    public static final long SQL_DT_RESTRICT = 0x00000002L;

	/*
	 * DROP TRANSLATION
	 */
    public static final long SQL_DTR_DROP_TRANSLATION = 0x00000001L;

	/*
	 * DROP VIEW
	 */
    public static final long SQL_DV_DROP_VIEW         = 0x00000001L;

    /**
     * The DROP VIEW cascade and restrict bits again use 0x4 and 0x2, so all four DROP groups share
     * one layout.
     */
    public static final long SQL_DV_CASCADE = 0x00000004L;
    public static final long SQL_DV_RESTRICT = 0x00000002L;

    /*
	 * SQL_GROUP_BY
	 */
    public static final long SQL_GB_COLLATE = 0x00000004L;

    /**
     * SQL_GB_NOT_SUPPORTED is 0, and with SQL_GB_COLLATE at 4 these form one enumerated range
     * together with the codes 1 to 3 below.
     */
    public static final long SQL_GB_NOT_SUPPORTED = 0x00000000L;

	/* GROUP BY clause support */
    public static final long SQL_GB_GROUP_BY_EQUALS_SELECT    = 0x00000001L;
    /**
     * SQL_GB_GROUP_BY_CONTAINS_SELECT is 2 and SQL_GB_GROUP_BY_EQUALS_SELECT is 1.
     */
    public static final long SQL_GB_GROUP_BY_CONTAINS_SELECT  = 0x00000002L;
    /**
     * SQL_GB_NO_RELATION is 3, which equals 1|2. A bit AND with it would match both codes above,
     * so only an equality test tells the three apart.
     */
    public static final long SQL_GB_NO_RELATION               = 0x00000003L;

    /* SQL_IDENTIFIER_CASE */
    public static final char SQL_IC_UPPER      = 0x0001;
    /**
     * The SQL_IC_ values are char, an unsigned 16-bit type, so they promote to int in comparisons
     * and arithmetic and compare equal to the long or int with the same number.
     */
    public static final char SQL_IC_LOWER      = 0x0002;
    /**
     * SQL_IC_SENSITIVE is 3, which is not a single bit, so the four SQL_IC_ codes 1 to 4 are
     * enumerated values rather than flags.
     */
    public static final char SQL_IC_SENSITIVE      = 0x0003;
    public static final char SQL_IC_MIXED          = 0x0004;
    
	/* SQL_INDEX_KEYWORDS bitmasks */
    public static final long SQL_IK_NONE          = 0x00000000L;
    /**
     * SQL_IK_NONE is 0, so it means no keyword bit is set, not a bit of its own.
     */
    public static final long SQL_IK_ASC           = 0x00000001L;
    public static final long SQL_IK_DESC          = 0x00000002L;
    /**
     * SQL_IK_ALL is derived from the two bits, 0x1|0x2 = 0x3. Testing (value & SQL_IK_ALL) ==
     * SQL_IK_ALL therefore checks for both keywords at once.
     */
    public static final long SQL_IK_ALL           = (SQL_IK_ASC | SQL_IK_DESC);
     
	/* SQL_INSERT_STATEMENT */
    public static final long SQL_IS_INSERT_LITERALS     = 0x00000001L;
    /**
     * The three SQL_IS_ bits run from 0x1 to 0x4, so all of them together give 0x7.
     */
    public static final long SQL_IS_INSERT_SEARCHED     = 0x00000002L;
    public static final long SQL_IS_SELECT_INTO         = 0x00000004L;
    
    /*
     * SQL_NON_NULLABLE_COLUMNS values
     */
    public static final long SQL_NNC_NULL                     = 0x0000L;
    /**
     * The NNC codes take the same 0 and 1 as SQL_CB_NULL and SQL_CB_NON_NULL.
     */
    public static final long SQL_NNC_NON_NULL                 = 0x0001L;
    
	/*
     * SQL_NULL_COLLATION values
     */
    public static final long SQL_NC_END                       = 0x0004L;
    /**
     * The null collation codes are HIGH 0, LOW 1, START 2 and END 4, with no code at 3. They are
     * enumerated, and END is declared first.
     */
    public static final long SQL_NC_HIGH                      = 0x0000L;
    public static final long SQL_NC_LOW                       = 0x0001L;
    public static final long SQL_NC_START                     = 0x0002L;
    
    /*
     * FN_NUM string bitmasks for SQL_NUMERIC_FUNCTIONS
     */
    public static final long SQL_FN_NUM_ABS                   = 0x00000001L;
    /**
     * The 24 SQL_FN_NUM_ bits each take one position from 0x1 to 0x800000 with none repeated, so
     * all of them give 0xFFFFFF. ABS|MOD traces to 0x1|0x800 = 0x801.
     */
    public static final long SQL_FN_NUM_ACOS                  = 0x00000002L;
    public static final long SQL_FN_NUM_ASIN                  = 0x00000004L;
    public static final long SQL_FN_NUM_ATAN                  = 0x00000008L;
    public static final long SQL_FN_NUM_ATAN2                 = 0x00000010L;
    public static final long SQL_FN_NUM_CEILING               = 0x00000020L;
    public static final long SQL_FN_NUM_COS                   = 0x00000040L;
    public static final long SQL_FN_NUM_COT                   = 0x00000080L;
    /**
     * DEGREES at 0x40000 follows the alphabetical order of the names rather than numeric order, so
     * bit positions cannot be inferred from neighbouring declarations.
     */
    public static final long SQL_FN_NUM_DEGREES               = 0x00040000L;
    public static final long SQL_FN_NUM_EXP                   = 0x00000100L;
    public static final long SQL_FN_NUM_FLOOR                 = 0x00000200L;
    public static final long SQL_FN_NUM_LOG                   = 0x00000400L;
    public static final long SQL_FN_NUM_LOG10                 = 0x00080000L;
    public static final long SQL_FN_NUM_MOD                   = 0x00000800L;
    public static final long SQL_FN_NUM_PI                    = 0x00010000L;
    /**
     * POWER, RADIANS, ROUND and TRUNCATE take the four highest bits of the group, 0x100000 to
     * 0x800000.
     */
    public static final long SQL_FN_NUM_POWER                 = 0x00100000L;
    public static final long SQL_FN_NUM_RADIANS               = 0x00200000L;
    public static final long SQL_FN_NUM_RAND                  = 0x00020000L;
    public static final long SQL_FN_NUM_ROUND                 = 0x00400000L;
    public static final long SQL_FN_NUM_SIGN                  = 0x00001000L;
    public static final long SQL_FN_NUM_SIN                   = 0x00002000L;
    public static final long SQL_FN_NUM_SQRT                  = 0x00004000L;
    public static final long SQL_FN_NUM_TAN                   = 0x00008000L;
    public static final long SQL_FN_NUM_TRUNCATE              = 0x00800000L;
    
    /*
	 * SQL_OJ_CAPABILITIES bitmasks
	 */
    public static final long SQL_OJ_LEFT                      = 0x00000001L;
    /**
     * The seven SQL_OJ_ bits run from 0x1 to 0x40, so all of them give 0x7F. LEFT|RIGHT|FULL gives
     * 0x7.
     */
    public static final long SQL_OJ_RIGHT                     = 0x00000002L;
    public static final long SQL_OJ_FULL                      = 0x00000004L;
    public static final long SQL_OJ_NESTED                    = 0x00000008L;
    public static final long SQL_OJ_NOT_ORDERED               = 0x00000010L;
    public static final long SQL_OJ_INNER                     = 0x00000020L;
    public static final long SQL_OJ_ALL_COMPARISON_OPS        = 0x00000040L;
    
    /*
     * SQL_SCHEMA_USAGE bitmasks
     */
    public static final long SQL_SU_DML_STATEMENTS            = 0x00000001L;
    /**
     * The SQL_SU_ bits repeat the SQL_CU_ layout exactly: 0x1 to 0x10 for the same five usage
     * kinds.
     */
    public static final long SQL_SU_PROCEDURE_INVOCATION      = 0x00000002L;
    public static final long SQL_SU_TABLE_DEFINITION          = 0x00000004L;
    public static final long SQL_SU_INDEX_DEFINITION          = 0x00000008L;
    public static final long SQL_SU_PRIVILEGE_DEFINITION      = 0x00000010L;
    
    /*
     * SQL_SQL_CONFORMANCE values
     */
    public static final long SQL_SC_SQL92_ENTRY               = 0x00000001L;
    /**
     * The conformance codes are ENTRY 1, FIPS127_2_TRANSITIONAL 2, INTERMEDIATE 4 and FULL 8, and
     * FULL is declared before INTERMEDIATE.
     */
    public static final long SQL_SC_FIPS127_2_TRANSITIONAL    = 0x00000002L;
    public static final long SQL_SC_SQL92_FULL                = 0x00000008L;
    public static final long SQL_SC_SQL92_INTERMEDIATE        = 0x00000004L;
    
    /*
     * FN_STR string bitmasks for SQL_STRING_FUNCTIONS
     */
    public static final long SQL_FN_STR_ASCII                 = 0x00002000L;
    /**
     * The 24 SQL_FN_STR_ bits each take one position from 0x1 to 0x800000 with none repeated, so
     * all of them give 0xFFFFFF. CONCAT|SUBSTRING traces to 0x1|0x800 = 0x801.
     */
    public static final long SQL_FN_STR_BIT_LENGTH            = 0x00080000L;
    public static final long SQL_FN_STR_CHAR                  = 0x00004000L;
    public static final long SQL_FN_STR_CHAR_LENGTH           = 0x00100000L;
    public static final long SQL_FN_STR_CHARACTER_LENGTH      = 0x00200000L;
    public static final long SQL_FN_STR_CONCAT                = 0x00000001L;
    public static final long SQL_FN_STR_DIFFERENCE            = 0x00008000L;
    public static final long SQL_FN_STR_INSERT                = 0x00000002L;
    public static final long SQL_FN_STR_LCASE                 = 0x00000040L;
    public static final long SQL_FN_STR_LEFT                  = 0x00000004L;
    public static final long SQL_FN_STR_LENGTH                = 0x00000010L;
    public static final long SQL_FN_STR_LOCATE                = 0x00000020L;
    /**
     * LOCATE and LOCATE_2 are separate bits, 0x20 and 0x10000, so either one can be reported
     * without the other.
     */
    public static final long SQL_FN_STR_LOCATE_2              = 0x00010000L;
    public static final long SQL_FN_STR_LTRIM                 = 0x00000008L;
    /**
     * OCTET_LENGTH and POSITION hold the two highest bits, 0x400000 and 0x800000.
     */
    public static final long SQL_FN_STR_OCTET_LENGTH          = 0x00400000L;
    public static final long SQL_FN_STR_POSITION              = 0x00800000L;
    public static final long SQL_FN_STR_REPEAT                = 0x00000080L;
    public static final long SQL_FN_STR_REPLACE               = 0x00000100L;
    public static final long SQL_FN_STR_RIGHT                 = 0x00000200L;
    public static final long SQL_FN_STR_RTRIM                 = 0x00000400L;
    public static final long SQL_FN_STR_SOUNDEX               = 0x00020000L;
    public static final long SQL_FN_STR_SPACE                 = 0x00040000L;
    public static final long SQL_FN_STR_SUBSTRING             = 0x00000800L;
    public static final long SQL_FN_STR_UCASE                 = 0x00001000L;
     
    /*
     * SQL_SUBQUERIES bitmasks
     */
    public static final long SQL_SQ_CORRELATED_SUBQUERIES     = 0x00000010L;
    /**
     * The five SQL_SQ_ bits are COMPARISON 0x1, EXISTS 0x2, IN 0x4, QUANTIFIED 0x8 and
     * CORRELATED_SUBQUERIES 0x10, so all of them give 0x1F.
     */
    public static final long SQL_SQ_COMPARISON                = 0x00000001L;
    public static final long SQL_SQ_EXISTS                    = 0x00000002L;
    public static final long SQL_SQ_IN                        = 0x00000004L;
    public static final long SQL_SQ_QUANTIFIED                = 0x00000008L;
    
    /*
     * FN_SYS string bitmasks for SQL_SYSTEM_FUNCTIONS
     */
    public static final long SQL_FN_SYS_DBNAME                = 0x00000002L;
    /**
     * USERNAME is 0x1, DBNAME 0x2 and IFNULL 0x4, so all three together give 0x7.
     */
    public static final long SQL_FN_SYS_IFNULL                = 0x00000004L;
    public static final long SQL_FN_SYS_USERNAME              = 0x00000001L;
    
    /*
     * FN_TSI bitmasks for SQL_TIMEDATE_ADD_INTERVALS
     * and SQL_TIMEDATE_DIFF_INTERVALS
     */
    public static final long SQL_FN_TSI_FRAC_SECOND           = 0x00000001L;
    /**
     * The nine SQL_FN_TSI_ bits rise from FRAC_SECOND at 0x1 to YEAR at 0x100 in declaration
     * order, so all of them give 0x1FF. DAY|MONTH gives 0x10|0x40 = 0x50.
     */
    public static final long SQL_FN_TSI_SECOND                = 0x00000002L;
    public static final long SQL_FN_TSI_MINUTE                = 0x00000004L;
    public static final long SQL_FN_TSI_HOUR                  = 0x00000008L;
    public static final long SQL_FN_TSI_DAY                   = 0x00000010L;
    public static final long SQL_FN_TSI_WEEK                  = 0x00000020L;
    public static final long SQL_FN_TSI_MONTH                 = 0x00000040L;
    public static final long SQL_FN_TSI_QUARTER               = 0x00000080L;
    public static final long SQL_FN_TSI_YEAR                  = 0x00000100L;

    /*
     * SQL_TIMEDATE_FUNCTIONS
     */
    public static final long SQL_FN_TD_CURRENT_DATE           = 0x00020000L;
    /**
     * The 21 SQL_FN_TD_ bits each take one position from 0x1 to 0x100000 with none repeated, so
     * all of them give 0x1FFFFF. CURRENT_DATE at 0x20000 and CURDATE at 0x2 are separate bits.
     */
    public static final long SQL_FN_TD_CURRENT_TIME           = 0x00040000L;
    public static final long SQL_FN_TD_CURRENT_TIMESTAMP      = 0x00080000L;
    public static final long SQL_FN_TD_CURDATE                = 0x00000002L;
    public static final long SQL_FN_TD_CURTIME                = 0x00000200L;
    public static final long SQL_FN_TD_DAYNAME                = 0x00008000L;
    public static final long SQL_FN_TD_DAYOFMONTH             = 0x00000004L;
    public static final long SQL_FN_TD_DAYOFWEEK              = 0x00000008L;
    public static final long SQL_FN_TD_DAYOFYEAR              = 0x00000010L;
    public static final long SQL_FN_TD_EXTRACT                = 0x00100000L;
    public static final long SQL_FN_TD_HOUR                   = 0x00000400L;
    public static final long SQL_FN_TD_MINUTE                 = 0x00000800L;
    public static final long SQL_FN_TD_MONTH                  = 0x00000020L;
    public static final long SQL_FN_TD_MONTHNAME              = 0x00010000L;
    /**
     * NOW holds the lowest bit, 0x1, although it is declared near the end.
     */
    public static final long SQL_FN_TD_NOW                    = 0x00000001L;
    public static final long SQL_FN_TD_QUARTER                = 0x00000040L;
    public static final long SQL_FN_TD_SECOND                 = 0x00001000L;
    /**
     * TIMESTAMPADD and TIMESTAMPDIFF are adjacent bits, 0x2000 and 0x4000, so both together give
     * 0x6000.
     */
    public static final long SQL_FN_TD_TIMESTAMPADD           = 0x00002000L;
    public static final long SQL_FN_TD_TIMESTAMPDIFF          = 0x00004000L;
    public static final long SQL_FN_TD_WEEK                   = 0x00000080L;
    public static final long SQL_FN_TD_YEAR                   = 0x00000100L;
    
    /*
     * SQL_TXN_CAPABLE values
     */
    public static final char SQL_TC_NONE                             = 0x0000;
    /**
     * These char codes are enumerated: NONE 0, DML 1, ALL 2, DDL_COMMIT 3 and DDL_IGNORE 4. ALL is
     * declared last but holds 2, and 3 equals 1|2, so they compare only with equality.
     */
    public static final char SQL_TC_DML                              = 0x0001;
    public static final char SQL_TC_DDL_COMMIT                       = 0x0003;
    public static final char SQL_TC_DDL_IGNORE                       = 0x0004;
    public static final char SQL_TC_ALL                              = 0x0002;
     
    /*
     * SQL_UNION bitmasks
     */
    public static final long SQL_U_UNION                      = 0x00000001L;
    /**
     * UNION is 0x1 and UNION_ALL is 0x2, so both together give 0x3.
     */
    public static final long SQL_U_UNION_ALL                  = 0x00000002L;
     
    /*
     * SQL_ODBC_SQL_CONFORMANCE values
     */
    public static final short SQL_OSC_MINIMUM            = 0;
    /**
     * The SQL_OSC_ values are short, 0 to 2. Like char, short promotes to int in comparisons and
     * arithmetic.
     */
    public static final short SQL_OSC_CORE               = 1;
    public static final short SQL_OSC_EXTENDED           = 2;
    
    /* SQL_ASYNC_MODE */
    public static final long SQL_AM_NONE                  = 0x00000000L;
    /**
     * The async mode codes are NONE 0, CONNECTION 1 and STATEMENT 2, and they are enumerated.
     */
    public static final long SQL_AM_CONNECTION            = 0x00000001L;
    public static final long SQL_AM_STATEMENT             = 0x00000002L;
    
    /*
     * SQL_BATCH_ROW_COUNT
     */
    public static final long SQL_BRC_EXPLICIT             = 0x00000002L;
    /**
     * PROCEDURES is 0x1, EXPLICIT 0x2 and ROLLED_UP 0x4, so all three together give 0x7.
     */
    public static final long SQL_BRC_PROCEDURES           = 0x00000001L;
    public static final long SQL_BRC_ROLLED_UP            = 0x00000004L;
    
    /*
     * SQL_BATCH_SUPPORT
     */
    public static final long SQL_BS_ROW_COUNT_EXPLICIT    = 0x00000002L;
    /**
     * The four SQL_BS_ bits are SELECT_EXPLICIT 0x1, ROW_COUNT_EXPLICIT 0x2, SELECT_PROC 0x4 and
     * ROW_COUNT_PROC 0x8, so all of them give 0xF.
     */
    public static final long SQL_BS_ROW_COUNT_PROC        = 0x00000008L;
    public static final long SQL_BS_SELECT_EXPLICIT       = 0x00000001L;
    public static final long SQL_BS_SELECT_PROC           = 0x00000004L;

    /*
     * SQL_DYNAMIC_CURSOR_ATTRIBUTES(1,2)
     * SQL_FORWARD_ONLY_CURSOR_ATTR(1,2)
     * SQL_KEYSET_CURSOR_ATTRIBUTES(1,2)
     * SQL_STATIC_CURSOR_ATTR(1,2)
     */
    public static final long SQL_CA1_NEXT                     = 0x00000001L;
    /**
     * The SQL_CA1_ bits use 0x1 to 0x8 and then 0x40 to 0x80000, with no constant at 0x10 or 0x20.
     * Every bit defined here together gives 0xFFFCF.
     */
    public static final long SQL_CA1_ABSOLUTE                 = 0x00000002L;
    public static final long SQL_CA1_RELATIVE                 = 0x00000004L;
    public static final long SQL_CA1_BOOKMARK                 = 0x00000008L;
    /**
     * LOCK_EXCLUSIVE at 0x80 is declared before LOCK_NO_CHANGE at 0x40, so declaration order does
     * not follow bit order.
     */
    public static final long SQL_CA1_LOCK_EXCLUSIVE           = 0x00000080L;
    public static final long SQL_CA1_LOCK_NO_CHANGE           = 0x00000040L;
    public static final long SQL_CA1_LOCK_UNLOCK              = 0x00000100L;
    public static final long SQL_CA1_POS_POSITION             = 0x00000200L;
    public static final long SQL_CA1_POS_UPDATE               = 0x00000400L;
    public static final long SQL_CA1_POS_DELETE               = 0x00000800L;
    public static final long SQL_CA1_POS_REFRESH              = 0x00001000L;
    /**
     * The positioned update and delete bits, 0x2000 and 0x4000, are separate from the POS_UPDATE
     * and POS_DELETE bits 0x400 and 0x800.
     */
    public static final long SQL_CA1_POSITIONED_UPDATE        = 0x00002000L;
    public static final long SQL_CA1_POSITIONED_DELETE        = 0x00004000L;
    public static final long SQL_CA1_SELECT_FOR_UPDATE        = 0x00008000L;
    /**
     * The four bulk operation bits take 0x10000 to 0x80000, so all of them together give 0xF0000.
     */
    public static final long SQL_CA1_BULK_ADD                 = 0x00010000L;
    public static final long SQL_CA1_BULK_UPDATE_BY_BOOKMARK  = 0x00020000L;
    public static final long SQL_CA1_BULK_DELETE_BY_BOOKMARK  = 0x00040000L;
    public static final long SQL_CA1_BULK_FETCH_BY_BOOKMARK   = 0x00080000L;

    /**
     * The SQL_CA2_ bits run from 0x1 to 0x10000 without a gap. The four concurrency bits 0x1 to
     * 0x8 together give 0xF.
     */
    public static final long SQL_CA2_READ_ONLY_CONCURRENCY    = 0x00000001L;
    public static final long SQL_CA2_LOCK_CONCURRENCY         = 0x00000002L;
    public static final long SQL_CA2_OPT_ROWVER_CONCURRENCY   = 0x00000004L;
    public static final long SQL_CA2_OPT_VALUES_CONCURRENCY   = 0x00000008L;
    public static final long SQL_CA2_SENSITIVITY_ADDITIONS    = 0x00000010L;
    public static final long SQL_CA2_SENSITIVITY_DELETIONS    = 0x00000020L;
    public static final long SQL_CA2_SENSITIVITY_UPDATES      = 0x00000040L;
    /**
     * The five MAX_ROWS bits run from 0x80 for SELECT to 0x800 for CATALOG.
     */
    public static final long SQL_CA2_MAX_ROWS_SELECT          = 0x00000080L;
    public static final long SQL_CA2_MAX_ROWS_INSERT          = 0x00000100L;
    public static final long SQL_CA2_MAX_ROWS_DELETE          = 0x00000200L;
    public static final long SQL_CA2_MAX_ROWS_UPDATE          = 0x00000400L;
    public static final long SQL_CA2_MAX_ROWS_CATALOG         = 0x00000800L;
    /**
     * SQL_CA2_MAX_ROWS_AFFECTS_ALL is the OR of the five MAX_ROWS bits:
     * 0x80|0x100|0x200|0x400|0x800 = 0xF80. A test (value & it) == it is true only when all five
     * are set.
     */
    public static final long SQL_CA2_MAX_ROWS_AFFECTS_ALL     = (SQL_CA2_MAX_ROWS_SELECT | SQL_CA2_MAX_ROWS_INSERT
                                                                 | SQL_CA2_MAX_ROWS_DELETE | SQL_CA2_MAX_ROWS_UPDATE
                                                                 | SQL_CA2_MAX_ROWS_CATALOG);
    /**
     * The exact and approximate row-count bits are 0x1000 and 0x2000, just above the MAX_ROWS
     * range.
     */
    public static final long SQL_CA2_CRC_EXACT                = 0x00001000L;
    public static final long SQL_CA2_CRC_APPROXIMATE          = 0x00002000L;
    /**
     * The three SIMULATE bits are 0x4000, 0x8000 and 0x10000, so all of them together give
     * 0x1C000.
     */
    public static final long SQL_CA2_SIMULATE_NON_UNIQUE      = 0x00004000L;
    public static final long SQL_CA2_SIMULATE_TRY_UNIQUE      = 0x00008000L;
    public static final long SQL_CA2_SIMULATE_UNIQUE          = 0x00010000L;

    /*
     * SQL_FILE_USAGE
     */
    public static final char SQL_FILE_NOT_SUPPORTED           = 0x0000;
    /**
     * The file usage values are char codes: NOT_SUPPORTED 0, TABLE 1 and CATALOG 2. They are
     * compared as whole values.
     */
    public static final char SQL_FILE_TABLE                   = 0x0001;
    public static final char SQL_FILE_CATALOG                 = 0x0002;

    /*
     * SQL_INFO_SCHEMA_VIEWS
     */
    public static final long SQL_ISV_ASSERTIONS               = 0x00000001L;
    /**
     * The 23 SQL_ISV_ bits run from 0x1 to 0x400000 in declaration order without a gap, so all of
     * them give 0x7FFFFF. TABLES|VIEWS traces to 0x20000|0x400000 = 0x420000.
     */
    public static final long SQL_ISV_CHARACTER_SETS           = 0x00000002L;
    public static final long SQL_ISV_CHECK_CONSTRAINTS        = 0x00000004L;
    public static final long SQL_ISV_COLLATIONS               = 0x00000008L;
    public static final long SQL_ISV_COLUMN_DOMAIN_USAGE      = 0x00000010L;
    public static final long SQL_ISV_COLUMN_PRIVILEGES        = 0x00000020L;
    public static final long SQL_ISV_COLUMNS                  = 0x00000040L;
    public static final long SQL_ISV_CONSTRAINT_COLUMN_USAGE  = 0x00000080L;
    public static final long SQL_ISV_CONSTRAINT_TABLE_USAGE   = 0x00000100L;
    public static final long SQL_ISV_DOMAIN_CONSTRAINTS       = 0x00000200L;
    public static final long SQL_ISV_DOMAINS                  = 0x00000400L;
    public static final long SQL_ISV_KEY_COLUMN_USAGE         = 0x00000800L;
    public static final long SQL_ISV_REFERENTIAL_CONSTRAINTS  = 0x00001000L;
    public static final long SQL_ISV_SCHEMATA                 = 0x00002000L;
    public static final long SQL_ISV_SQL_LANGUAGES            = 0x00004000L;
    public static final long SQL_ISV_TABLE_CONSTRAINTS        = 0x00008000L;
    public static final long SQL_ISV_TABLE_PRIVILEGES         = 0x00010000L;
    public static final long SQL_ISV_TABLES                   = 0x00020000L;
    public static final long SQL_ISV_TRANSLATIONS             = 0x00040000L;
    public static final long SQL_ISV_USAGE_PRIVILEGES         = 0x00080000L;
    public static final long SQL_ISV_VIEW_COLUMN_USAGE        = 0x00100000L;
    public static final long SQL_ISV_VIEW_TABLE_USAGE         = 0x00200000L;
    public static final long SQL_ISV_VIEWS                    = 0x00400000L;

    /*
     * SQL_ODBC_INTERFACE_CONFORMANCE values
     */
    public static final long SQL_OIC_CORE                     = 0x00000001L;
    /**
     * The interface conformance codes are CORE 1, LEVEL1 2 and LEVEL2 3. Since 3 equals 1|2, they
     * are levels compared by value, not flags.
     */
    public static final long SQL_OIC_LEVEL1                   = 0x00000002L;
    public static final long SQL_OIC_LEVEL2                   = 0x00000003L;

    /*
     * SQL_PARAM_ARRAY_ROW_COUNTS values
     */
    public static final long SQL_PARC_BATCH                   = 0x00000001L;
    /**
     * BATCH is 1 and NO_BATCH is 2, and the two are mutually exclusive codes.
     */
    public static final long SQL_PARC_NO_BATCH                = 0x00000002L;

    /*
     * SQL_PARAM_ARRAY_SELECTS values
     */
    public static final long SQL_PAS_BATCH                    = 0x00000001L;
    /**
     * The SQL_PAS_ values 1 and 2 match the SQL_PARC_ values for BATCH and NO_BATCH.
     */
    public static final long SQL_PAS_NO_BATCH                 = 0x00000002L;
    /**
     * NO_SELECT is 3, which equals 1|2, so this group is enumerated and compared by value.
     */
    public static final long SQL_PAS_NO_SELECT                = 0x00000003L;

    /*
     * SQL_SQL92_DATETIME_FUNCTIONS bitmasks
     */
    public static final long SQL_SDF_CURRENT_DATE             = 0x00000001L;
    /**
     * The three SQL_SDF_ bits run from 0x1 to 0x4, so all three together give 0x7.
     */
    public static final long SQL_SDF_CURRENT_TIME             = 0x00000002L;
    public static final long SQL_SDF_CURRENT_TIMESTAMP        = 0x00000004L;

    /*
     * Foreign key delete and update rule bitmasks
     */
    public static final long SQL_SFKD_CASCADE                 = 0x00000001L;
    /**
     * The four delete rule bits run from CASCADE at 0x1 to SET_NULL at 0x8, so all of them give
     * 0xF.
     */
    public static final long SQL_SFKD_NO_ACTION               = 0x00000002L;
    public static final long SQL_SFKD_SET_DEFAULT             = 0x00000004L;
    public static final long SQL_SFKD_SET_NULL                = 0x00000008L;

    /**
     * The update rule bits repeat the delete rule values exactly, so a mask of 0x9 means CASCADE
     * and SET_NULL in either group.
     */
    public static final long SQL_SFKU_CASCADE                 = 0x00000001L;
    public static final long SQL_SFKU_NO_ACTION               = 0x00000002L;
    public static final long SQL_SFKU_SET_DEFAULT             = 0x00000004L;
    public static final long SQL_SFKU_SET_NULL                = 0x00000008L;

    /*
     * SQL_NUMERIC_VALUE_FUNCTIONS
     */
    public static final long SQL_SNVF_BIT_LENGTH              = 0x00000001L;
    /**
     * The six SQL_SNVF_ bits run from 0x1 to 0x20, so all of them give 0x3F.
     */
    public static final long SQL_SNVF_CHAR_LENGTH             = 0x00000002L;
    public static final long SQL_SNVF_CHARACTER_LENGTH        = 0x00000004L;
    public static final long SQL_SNVF_EXTRACT                 = 0x00000008L;
    public static final long SQL_SNVF_OCTET_LENGTH            = 0x00000010L;
    public static final long SQL_SNVF_POSITION                = 0x00000020L;

    /*
     * SQL_SQL92_PREDICATES bitmasks
     */
    public static final long SQL_SP_BETWEEN                   = 0x00000800L;
    /**
     * The 14 SQL_SP_ bits take 0x1 to 0x2000 once each, so all of them give 0x3FFF.
     * ISNULL|ISNOTNULL traces to 0x4|0x2 = 0x6.
     */
    public static final long SQL_SP_COMPARISON                = 0x00001000L;
    public static final long SQL_SP_EXISTS                    = 0x00000001L;
    public static final long SQL_SP_IN                        = 0x00000400L;
    public static final long SQL_SP_ISNOTNULL                 = 0x00000002L;
    public static final long SQL_SP_ISNULL                    = 0x00000004L;
    public static final long SQL_SP_LIKE                      = 0x00000200L;
    /**
     * The four MATCH bits are FULL 0x8, PARTIAL 0x10, UNIQUE_FULL 0x20 and UNIQUE_PARTIAL 0x40, so
     * all of them give 0x78.
     */
    public static final long SQL_SP_MATCH_FULL                = 0x00000008L;
    public static final long SQL_SP_MATCH_PARTIAL             = 0x00000010L;
    public static final long SQL_SP_MATCH_UNIQUE_FULL         = 0x00000020L;
    public static final long SQL_SP_MATCH_UNIQUE_PARTIAL      = 0x00000040L;
    public static final long SQL_SP_OVERLAPS                  = 0x00000080L;
    public static final long SQL_SP_QUANTIFIED_COMPARISON     = 0x00002000L;
    public static final long SQL_SP_UNIQUE                    = 0x00000100L;

    /*
     * SQL_SQL92_GRANT bitmasks
     */
    public static final long SQL_SG_DELETE_TABLE              = 0x00000020L;
    /**
     * The 13 SQL_SG_ bits take 0x1 to 0x1000 once each, so all of them give 0x1FFF. They use a
     * different layout from the SQL_SR_ group: DELETE_TABLE is 0x20 here and 0x80 there.
     */
    public static final long SQL_SG_INSERT_COLUMN             = 0x00000080L;
    public static final long SQL_SG_INSERT_TABLE              = 0x00000040L;
    public static final long SQL_SG_REFERENCES_TABLE          = 0x00000100L;
    public static final long SQL_SG_REFERENCES_COLUMN         = 0x00000200L;
    public static final long SQL_SG_SELECT_TABLE              = 0x00000400L;
    public static final long SQL_SG_UPDATE_COLUMN             = 0x00001000L;
    public static final long SQL_SG_UPDATE_TABLE              = 0x00000800L;
    /**
     * The four USAGE_ON bits take 0x1 to 0x8 in this group and in SQL_SR_, so these four decode
     * the same in both.
     */
    public static final long SQL_SG_USAGE_ON_DOMAIN           = 0x00000001L;
    public static final long SQL_SG_USAGE_ON_CHARACTER_SET    = 0x00000002L;
    public static final long SQL_SG_USAGE_ON_COLLATION        = 0x00000004L;
    public static final long SQL_SG_USAGE_ON_TRANSLATION      = 0x00000008L;
    public static final long SQL_SG_WITH_GRANT_OPTION         = 0x00000010L;

    /*
     * SQL_SQL92_RELATIONAL_JOIN_OPERATORS bitmasks
     */
    public static final long SQL_SRJO_CORRESPONDING_CLAUSE    = 0x00000001L;
    /**
     * The ten SQL_SRJO_ bits run from 0x1 to 0x200 without a gap, so all of them give 0x3FF.
     * LEFT_OUTER|RIGHT_OUTER traces to 0x40|0x100 = 0x140.
     */
    public static final long SQL_SRJO_CROSS_JOIN              = 0x00000002L;
    public static final long SQL_SRJO_EXCEPT_JOIN             = 0x00000004L;
    public static final long SQL_SRJO_FULL_OUTER_JOIN         = 0x00000008L;
    public static final long SQL_SRJO_INNER_JOIN              = 0x00000010L;
    public static final long SQL_SRJO_INTERSECT_JOIN          = 0x00000020L;
    public static final long SQL_SRJO_LEFT_OUTER_JOIN         = 0x00000040L;
    public static final long SQL_SRJO_NATURAL_JOIN            = 0x00000080L;
    public static final long SQL_SRJO_RIGHT_OUTER_JOIN        = 0x00000100L;
    public static final long SQL_SRJO_UNION_JOIN              = 0x00000200L;

    /*
     * SQL_SQL92_REVOKE bitmasks
     */
    public static final long SQL_SR_CASCADE                   = 0x00000020L;
    /**
     * The 15 SQL_SR_ bits take 0x1 to 0x4000 once each, so all of them give 0x7FFF. CASCADE at
     * 0x20 and RESTRICT at 0x40 together give 0x60.
     */
    public static final long SQL_SR_DELETE_TABLE              = 0x00000080L;
    public static final long SQL_SR_GRANT_OPTION_FOR          = 0x00000010L;
    public static final long SQL_SR_INSERT_COLUMN             = 0x00000200L;
    public static final long SQL_SR_INSERT_TABLE              = 0x00000100L;
    public static final long SQL_SR_REFERENCES_COLUMN         = 0x00000800L;
    public static final long SQL_SR_REFERENCES_TABLE          = 0x00000400L;
    public static final long SQL_SR_RESTRICT                  = 0x00000040L;
    public static final long SQL_SR_SELECT_TABLE              = 0x00001000L;
    public static final long SQL_SR_UPDATE_COLUMN             = 0x00004000L;
    public static final long SQL_SR_UPDATE_TABLE              = 0x00002000L;
    public static final long SQL_SR_USAGE_ON_DOMAIN           = 0x00000001L;
    public static final long SQL_SR_USAGE_ON_CHARACTER_SET    = 0x00000002L;
    public static final long SQL_SR_USAGE_ON_COLLATION        = 0x00000004L;
    public static final long SQL_SR_USAGE_ON_TRANSLATION      = 0x00000008L;

    /*
     * SQL_SQL92_ROW_VALUE_CONSTRUCTOR bitmasks
     */
    public static final long SQL_SRVC_VALUE_EXPRESSION        = 0x00000001L;
    /**
     * The four SQL_SRVC_ bits run from 0x1 to 0x8, so all of them give 0xF.
     */
    public static final long SQL_SRVC_NULL                    = 0x00000002L;
    public static final long SQL_SRVC_DEFAULT                 = 0x00000004L;
    public static final long SQL_SRVC_ROW_SUBQUERY            = 0x00000008L;

    /*
     * SQL_SQL92_STRING_FUNCTIONS bitmasks
     */
    public static final long SQL_SSF_CONVERT                  = 0x00000001L;
    /**
     * The eight SQL_SSF_ bits run from 0x1 to 0x80, so all of them give 0xFF. The three TRIM bits
     * together give 0xE0.
     */
    public static final long SQL_SSF_LOWER                    = 0x00000002L;
    public static final long SQL_SSF_UPPER                    = 0x00000004L;
    public static final long SQL_SSF_SUBSTRING                = 0x00000008L;
    public static final long SQL_SSF_TRANSLATE                = 0x00000010L;
    public static final long SQL_SSF_TRIM_BOTH                = 0x00000020L;
    public static final long SQL_SSF_TRIM_LEADING             = 0x00000040L;
    public static final long SQL_SSF_TRIM_TRAILING            = 0x00000080L;

    /*
     * SQL_SQL92_VALUE_EXPRESSIONS bitmasks
     */
    public static final long SQL_SVE_CASE                     = 0x00000001L;
    /**
     * The four SQL_SVE_ bits run from 0x1 to 0x8, so all of them give 0xF.
     */
    public static final long SQL_SVE_CAST                     = 0x00000002L;
    public static final long SQL_SVE_COALESCE                 = 0x00000004L;
    public static final long SQL_SVE_NULLIF                   = 0x00000008L;

    /*
     * SQL_STANDARD_CLI_CONFORMANCE bitmasks
     */
    public static final long SQL_SCC_XOPEN_CLI_VERSION1       = 0x00000001L;
    /**
     * XOPEN_CLI_VERSION1 is 0x1 and ISO92_CLI is 0x2, so both together give 0x3.
     */
    public static final long SQL_SCC_ISO92_CLI                = 0x00000002L;
    
    /* Query limit description values (SQL_MAX_ROWS and SQL_MAX_LENGTH */
    public static final long SQL_MAX_LENGTH_DEFAULT =      0;  /* Default value */
    /**
     * Like SQL_MAX_LENGTH_DEFAULT, this is an int literal 0 widened to 0L. Both defaults share
     * that value with SQL_QUERY_TIMEOUT_DEFAULT.
     */
    public static final long SQL_MAX_ROWS_DEFAULT =        0;  /* Default value */

    /* Query Timeout description value: SQL_QUERY_TIMEOUT */
    public static final long SQL_QUERY_TIMEOUT_DEFAULT =0;            /* Default value */

    /* SQL_RETRIEVE_DATA values */
    public static final long SQL_RD_ON  =            1;
    /**
     * SQL_RD_OFF and SQL_RD_ON carry the same 0 and 1 as SQL_FALSE and SQL_TRUE but are declared
     * as long.
     */
    public static final long SQL_RD_OFF =            0;

}
