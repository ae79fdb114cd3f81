/*
 * Holds the default values and accepted string forms of connection properties as public constants,
 * plus a small enum for address-family preference with a lenient parser. Almost all of these are
 * compile-time constants. Only the host-name verifier name, the default isolation level, the
 * default address family and the two Variant constants are set when the class initializes. The
 * class is final and keeps no mutable state, so callers read the constants directly.
 */
package com.nortebex.core;

import com.nortebex.dsi.core.utilities.Variant;
import com.nortebex.dsi.exceptions.UtilsException;
import com.nortebex.security.TLSMode;
import com.nortebex.security.VerticaHostnameVerifier;
import com.nortebex.support.LogLevel;

/**
 * This class specifies the default values for the connection properties.
 */
public final class VConnectionPropertyValue 
{

    /**
     * Equal to DEFAULT_NETWORK_BUFFER_SIZE (8192) but a separate constant, so changing one leaves
     * the other as it is.
     */
    public static final int DEFAULT_RESULT_BUFFER_SIZE = 8192;
    public static final LogLevel DEFAULT_LOG_LEVEL =  LogLevel.OFF;
    public static final String DEFAULT_LOG_NS = "com.nortebex";
    public static final String DEFAULT_LOG_PATH = "";
    public static final boolean DEFAULT_AUTOCOMMIT = true;
    public static final boolean DEFAULT_READ_ONLY = false;
    public static final int DEFAULT_PORT = 5433;
    public static final int DEFAULT_LOGIN_TIMEOUT = 0; //Zero means no timeout
    public static final String DEFAULT_SOCKET_FACTORY_NAME = "";
    public static final String DEFAULT_SSL_SOCKET_FACTORY_NAME = "";
    public static final TLSMode DEFAULT_TLSMODE = TLSMode.DISABLE;
    /**
     * Stored as the fully qualified class name that getName returns, so the default follows the
     * class if it is renamed or moved.
     */
    public static final String DEFAULT_HOST_NAME_VERIFIER = VerticaHostnameVerifier.class.getName();
    public static final boolean DEFAULT_THREE_PART_NAMING = true;
    public static final boolean DEFAULT_BI_DIRECT = false;
    public static final boolean DEFAULT_BI_STRING = true;
    public static final boolean DEFAULT_STRICT_CATALOG_FILTERING = false;
    /**
     * JDBC defines TRANSACTION_READ_COMMITTED as 2, which matches the string TXN_READ_COMMITED
     * below; this default is kept as an int and the string forms are separate constants.
     */
    public static final int DEFAULT_TXN_ISOLATION = java.sql.Connection.TRANSACTION_READ_COMMITTED;
    public static final String DEFAULT_LOCALE = "en_US@collation=binary";
    public static final String DEFAULT_SEARCH_PATH = "";
    public static final String DEFAULT_CONNECT_SQL = "";
    public static final boolean DEFAULT_ADD_TZ_TO_TIMESTAMP_PARAMETERS = false;
    public static final String DEFAULT_BACKUP_SERVER_NODE = "";
    public static final boolean DEFAULT_CONNECTION_LOAD_BALANCE = false;
    public static final String DEFAULT_JAAS_CONFIG_NAME = "verticajdbc";
    public static final String DEFAULT_KRB_SERVICE_NAME = "vertica";
    public static final String DEFAULT_KRB_HOST_NAME = "";
    public static final boolean DEFAULT_STREAMING_BATCH_INSERT = false;
    public static final boolean DEFAULT_DISABLE_COPY_LOCAL = false;
    public static final int DEFAULT_NETWORK_BUFFER_SIZE = 8192;
    public static final boolean DEFAULT_ENABLE_ROUTABLE_QUERIES = false;
    public static final boolean DEFAULT_FAIL_ON_MULTINODE_PLANS = true;
    public static final int DEFAULT_MAX_POOLED_CONNECTIONS = 20;
    public static final int DEFAULT_MAX_POOLED_CONNECTIONS_PER_NODE = 5;
    public static final int DEFAULT_METADATA_CACHE_LIFETIME = 300;
    public static final int DEFAULT_NODE_DOWN_WAIT_TIME = 60;
    public static final int DEFAULT_MAX_POOLED_CONNECTION_USES = 1000;
	public static final boolean DEFAULT_SIMPLE_QUERIES_ONLY = false;
    public static final boolean DEFAULT_MULTIPLE_ACTIVE_RESULT_SETS = false;
    public static final String DEFAULT_PROTOCOL = "3.5";
    /**
     * None is also what fromString returns for any text it does not recognize, so a setting that
     * cannot be parsed behaves like the default.
     */
    public static final AddressFamilyPreference DEFAULT_PREFERRED_ADDRESS_FAMILY =
    		AddressFamilyPreference.None;
    public static final String DEFAULT_KEYSTORE_PATH = "";
    public static final String DEFAULT_KEYSTORE_PASSWORD = "";
    public static final String DEFAULT_TRUSTSTORE_PATH = "";
    public static final String DEFAULT_TRUSTSTORE_PASSWORD = "";
	public static enum AddressFamilyPreference {
        None,
        IPv4,
        IPv6;

        /**
         * Compares the text case-insensitively with each constant's name from toString and returns
         * the first match. For example, "ipv6" gives IPv6, while "v6" or null gives None, because
         * equalsIgnoreCase returns false for null.
         */
        static AddressFamilyPreference fromString(String afPref) {
            for (AddressFamilyPreference pref : values()) {
        		if (pref.toString().equalsIgnoreCase(afPref)) {
        			return pref;
        		}
        	}
        	return None;
        }
    }


    //
    //STATIC VARIANT DECLARATIONS
    //
    public static final Variant BI_DIRECT_TRUE_VARIANT;
    public static final Variant BI_DIRECT_FALSE_VARIANT;
    static {
        // Locals are needed because a final static field must be assigned exactly once, and
        // assigning the fields inside the try would leave them unassigned or doubly assigned on
        // the catch path.
        Variant trueVariant = null;
        Variant falseVariant = null;
        
        try {
            // Both constants use the same first argument, 0, and differ only in the string "1" or
            // "0". The checked UtilsException is caught here because a static initializer cannot
            // declare checked exceptions.
            trueVariant = new Variant(0, "1");
            falseVariant = new Variant(0, "0");
        } catch (UtilsException ue) {
            // This should never happen
            assert false;
        }
        
        BI_DIRECT_TRUE_VARIANT = trueVariant;
        BI_DIRECT_FALSE_VARIANT = falseVariant;
    }
    
    
    
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    
    public static final String LOG_LEVEL_OFF = "off";
    public static final String LOG_LEVEL_ERROR = "error";
    public static final String LOG_LEVEL_WARNING = "warning";
    public static final String LOG_LEVEL_INFO = "info";
    public static final String LOG_LEVEL_DEBUG = "debug";
    public static final String LOG_LEVEL_TRACE = "trace";
    
    /**
     * Logger namespaces nest by prefix: LOG_NS_ALL equals DEFAULT_LOG_NS and is a prefix of each
     * of the others.
     */
    public static final String LOG_NS_IO = "com.nortebex.io";
    public static final String LOG_NS_CORE = "com.nortebex.core";
    public static final String LOG_NS_JDBC = "com.nortebex.jdbc";
    public static final String LOG_NS_KV = "com.nortebex.jdbc.kv";
    public static final String LOG_NS_ALL = "com.nortebex";
    
    /**
     * Isolation levels as strings; "8" and "2" equal the JDBC values of TRANSACTION_SERIALIZABLE
     * and TRANSACTION_READ_COMMITTED.
     */
    public static final String TXN_SERIALIZABLE = "8";
    public static final String TXN_READ_COMMITED = "2";
    public static final String TXN_SERVER_DEFAULT = "0";



}
