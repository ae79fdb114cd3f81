/*
 * A serializable day-time interval. The interval type is fixed at construction, while day, hour,
 * minute, second, fraction and sign can all be set later. The sign is kept in its own flag apart
 * from the numeric fields, and no setter checks ranges, so 90 seconds stays 90 and does not carry
 * into one minute and 30 seconds.
 */
package com.nortebex.dsi.dataengine.utilities;

import java.io.Serializable;

/**
 * A day-time interval of the given interval type, its fields stored as given.
 */
public class DSITimeSpan implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int m_intervalType;
    private int m_day;
    private int m_hour;
    private int m_minute;
    private int m_second;
    /**
     * Stored as a plain int; this class does not fix its unit.
     */
    private int m_fraction;
    /**
     * Unlike in DSIMonthSpan, the sign here is not final and can be changed through setIsNegative.
     */
    private boolean m_isNegative;

    public DSITimeSpan(int intervalType, int day, int hour, int minute, int second, int fraction, boolean isNegative) {
        m_intervalType = intervalType;
        m_day = day;
        m_hour = hour;
        m_minute = minute;
        m_second = second;
        m_fraction = fraction;
        m_isNegative = isNegative;
    }

    public int getIntervalType() {
        return m_intervalType;
    }

    public int getDay() {
        return m_day;
    }

    public void setDay(int day) {
        m_day = day;
    }

    public int getHour() {
        return m_hour;
    }

    public void setHour(int hour) {
        m_hour = hour;
    }

    public int getMinute() {
        return m_minute;
    }

    public void setMinute(int minute) {
        m_minute = minute;
    }

    public int getSecond() {
        return m_second;
    }

    public void setSecond(int second) {
        m_second = second;
    }

    public int getFraction() {
        return m_fraction;
    }

    public void setFraction(int fraction) {
        m_fraction = fraction;
    }

    public boolean isNegative() {
        return m_isNegative;
    }

    public void setIsNegative(boolean isNegative) {
        m_isNegative = isNegative;
    }
}
