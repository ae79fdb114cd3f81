/*
 * Defines the driver entry object. When the class loads, it reads build properties from a bundled
 * driver.properties resource, registers localized messages, checks whether the JVM has JDBC 4
 * classes and installs the matching global exception converter. Each instance then registers
 * messages on its own message source and fills in fixed driver properties, some taken from the
 * build properties. createEnvironment passes this driver to a new VEnvironment, and the driver log
 * is created on first request. Any failure while loading the resources makes class initialization
 * fail.
 */
package com.nortebex.core;

import com.nortebex.dsi.core.impl.DSIDriver;
import com.nortebex.dsi.core.impl.DSILogger;
import com.nortebex.dsi.core.impl.DSIMessageSource;
import com.nortebex.dsi.core.interfaces.IEnvironment;
import com.nortebex.dsi.core.utilities.Variant;
import com.nortebex.dsi.exceptions.IncorrectTypeException;
import com.nortebex.dsi.exceptions.NumericOverflowException;
import com.nortebex.exceptions.ExceptionConverter;
import com.nortebex.exceptions.jdbc3.JDBC3ExceptionConverter;
import com.nortebex.exceptions.jdbc4.JDBC4ExceptionConverter;
import com.nortebex.support.ILogger;
import com.nortebex.support.LogLevel;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.support.exceptions.ExceptionBuilder;
import com.nortebex.utilities.JDBCVersion;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.Properties;

public class VDriver extends DSIDriver 
{
    /**
     * Component id used by both the static and the per-instance message registration and by
     * s_vExceptionBuilder.
     */
    public static final int V_COMPONENT_ID = 101;
    private static final String LOG_NAME = "Vertica_driver.log";
    protected static final LogLevel DRIVER_LOG_LEVEL =  LogLevel.OFF;
    
    private DSILogger m_log;
    
    private static final Properties s_buildProps;
    /**
     * Static initializers run in textual order, so this field exists before the static block below
     * registers messages on it.
     */
    public static final DSIMessageSource s_msgSrc = new DSIMessageSource(true, true);
    
    //declared after s_msgSrc and s_buildProps
    public static ExceptionBuilder s_vExceptionBuilder = new ExceptionBuilder(V_COMPONENT_ID);
    
    /**
     * Whether the running JVM only supports JDBC 3.
     */
    private static final boolean s_isJDBC3;
    
    /**
     * The name of the database product as it appears in driver.properties
     */
    public static final String SERVER_PRODUCT_NAME;
    
    /**
     * The JDBC driver filename as it appears in driver.properties
     */
    public static final String DRIVER_FILENAME;
    /**
     * The JDBC driver version as it appears in driver.properties
     */
    public static final String DRIVER_VERSION;
    
    /**
     * Returns the JDBCVersion which the running JVM supports.
     * @return the JDBC version
     */
    public static JDBCVersion getRunningJDBCVersion() {
        // s_isJDBC3 is set once in the static block, so the answer never changes while the class
        // stays loaded.
        if (s_isJDBC3) {
            return JDBCVersion.JDBC3;
        }
        else {
            return JDBCVersion.JDBC4;
        }
    }
    
    /**
     * Loads the build properties from driver.properties, registers the
     * localized messages and picks the exception converter for the JVM.
     */
    static {
        
        Properties props = new Properties(); //Default: empty
        boolean hasError = false;
        // A relative name, so the resource is looked up in the same package as VDriver; null means
        // it was not found.
        InputStream in = VDriver.class.getResourceAsStream("driver.properties");
        
        try {
            if (in != null) {
                props.load(in);
            }
            else {
                // A missing resource is only flagged here. Message registration below still runs,
                // and the error is raised in finally.
                hasError = true;
            }
            s_msgSrc.registerMessages("com.nortebex.localization.messages",
                    V_COMPONENT_ID, "VJDBC");
            s_msgSrc.setVendorName("Vertica");
        }
        catch (MissingResourceException e) {
            System.err.println(e.getLocalizedMessage());
            hasError = true;
        }
        catch (IOException e) {
            System.err.println(e.getLocalizedMessage());
            hasError = true;
        }
        finally {
            // Assigned in finally so the final field is definitely assigned before the
            // RuntimeException that may follow.
            s_buildProps = props;
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                System.err.println(e.getLocalizedMessage());
                hasError = true;
            }
            if (hasError) {
                // Covers a missing file, a load or close IOException and a missing message bundle.
                // Throwing from the static initializer makes class initialization fail, so VDriver
                // cannot be used at all.
                throw new RuntimeException("Error loading driver properties.");
            }
        }
        
        //isJDBC3
        boolean isJDBC3;
        try {
            // Based on the existence of JDBC 4 classes, assume JDBC 3 if not found.
            Class.forName("java.sql.SQLTransientException");
            isJDBC3 = false;
        } catch (Throwable e) {
            //the caught Exception may be ClassNotFoundException OR NoClassDefFoundError
            isJDBC3 = true;
        }
        // Set through a local because the final field could not be assigned in both the try and
        // the catch.
        s_isJDBC3 = isJDBC3;
        
        //set JDBC exception converter
        ExceptionConverter.setInstance(
                isJDBC3 ? new JDBC3ExceptionConverter() : new JDBC4ExceptionConverter()
        );
        
        // getProperty returns null for a missing key, so these constants are null when
        // driver.properties lacks the entry.
        SERVER_PRODUCT_NAME = s_buildProps.getProperty("server.product.name");
        DRIVER_FILENAME = s_buildProps.getProperty("driver.filename");
        DRIVER_VERSION = s_buildProps.getProperty("driver.version");
    }

    /**
     * Registers on the inherited per-instance m_msgSrc, which is separate from the static
     * s_msgSrc, before setting defaults.
     */
    public VDriver() throws ErrorException {
        m_msgSrc.registerMessages("com.nortebex.localization.messages",
                V_COMPONENT_ID, "VJDBC");
        m_msgSrc.setVendorName("Vertica");
        
        setDefaultProperties();
    }
 
    @Override
    public IEnvironment createEnvironment() throws ErrorException {
        return new VEnvironment(this);
    }

    @Override
    public ILogger getDriverLog() {
        // Created on the first call and reused afterwards.
        if (m_log == null) {
            m_log = new DSILogger(LOG_NAME);
        }
        return m_log;
    }

    /**
     * Each Variant pairs a numeric first argument with a value: in this method 5 always comes with
     * a short, 3 with a long, 0 with a string and 2 with a char. All the calls run in order inside
     * one try, so an exception from one skips every call after it.
     */
    private void setDefaultProperties() throws ErrorException {       
        try {
            setProperty(1001, 
                    new Variant(5, (short) 0));
            setProperty(17, 
                    new Variant(3, 0L));
            setProperty(21, 
                    new Variant(3, 0L));
            setProperty(1000, 
                    new Variant(5, (short) 0));
            setProperty(1, 
                    new Variant(3, 0L));
            setProperty(2, 
                    new Variant(3, 0L));
            // DRIVER_FILENAME and DRIVER_VERSION come from driver.properties through the static
            // block and are null if those keys are absent.
            setProperty(3,
                    new Variant(0, DRIVER_FILENAME));
            setProperty(5,
                    new Variant(0, DRIVER_VERSION));
            setProperty(6,
                    new Variant(2, '\0'));
            setProperty(11,
                    new Variant(3, 1L));
            setProperty(13,
                    new Variant(3, 1L));
            setProperty(4,
                    new Variant(0, "3.52"));
            setProperty(16, new Variant(0, "1995"));
            setProperty(12, 
                    new Variant(5, (short) 0));
            setProperty(22,
                    new Variant(3, 0L));
            setProperty(1005,
                    new Variant(5, (short) 0));
            setProperty(1004,
                    new Variant(5, (short) 1));
            setProperty(1003,
                    new Variant(5, (short) 0));
            setProperty(1002,
                    new Variant(5, (short) 1));
        }
        catch (IncorrectTypeException e) {
            // Only assertions report these exceptions. With assertions disabled they are swallowed
            // and the constructor returns normally.
            assert false : e.getMessage();
        }
        catch (NumericOverflowException e) {
            assert false: e.getMessage();
        }
    }

}
