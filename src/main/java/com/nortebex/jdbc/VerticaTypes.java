/*
 * Integer type codes for the interval kinds and for UUID. The interval values equal the constants
 * in VerticaDayTimeInterval and VerticaYearMonthInterval, so codes from either source can be
 * passed to their constructors, checkType and type tests.
 */
package com.nortebex.jdbc;

public class VerticaTypes
{
    /**
     * Day-time codes, accepted by VerticaDayTimeInterval.
     */
    public static final int INTERVAL_DAY =              103;
    public static final int INTERVAL_HOUR =             104;
    public static final int INTERVAL_MINUTE =           105;
    public static final int INTERVAL_SECOND =           106;
    public static final int INTERVAL_DAY_TO_HOUR =      108;
    public static final int INTERVAL_DAY_TO_MINUTE =    109;
    public static final int INTERVAL_DAY_TO_SECOND =    110;
    public static final int INTERVAL_HOUR_TO_MINUTE =   111;
    public static final int INTERVAL_HOUR_TO_SECOND =   112;
    public static final int INTERVAL_MINUTE_TO_SECOND = 113;

    /**
     * Year-month codes, accepted by VerticaYearMonthInterval.
     */
    public static final int INTERVAL_YEAR =             101;
    public static final int INTERVAL_YEAR_TO_MONTH =    107;
    public static final int INTERVAL_MONTH =            102;

    public static final int UUID =                      -11;
}
