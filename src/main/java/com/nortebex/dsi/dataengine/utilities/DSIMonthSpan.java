/*
 * A serializable year-month interval. Its interval type and sign are fixed at construction, and
 * its year and month can be changed later. No field is checked or normalized, so a month of 14
 * stays 14 and does not become one year and two months.
 */
package com.nortebex.dsi.dataengine.utilities;

import java.io.Serializable;

/**
 * A year-month interval of the given interval type, its fields stored as given.
 */
public class DSIMonthSpan implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int m_intervalType;
    private int m_year;
    private int m_month;
    private final boolean m_isNegative;

    public DSIMonthSpan(int intervalType, int year, int month, boolean isNegative) {
        m_intervalType = intervalType;
        m_year = year;
        m_month = month;
        m_isNegative = isNegative;
    }

    public int getIntervalType() {
        return m_intervalType;
    }

    public int getYear() {
        return m_year;
    }

    public void setYear(int year) {
        m_year = year;
    }

    public int getMonth() {
        return m_month;
    }

    public void setMonth(int month) {
        m_month = month;
    }

    public boolean isNegative() {
        return m_isNegative;
    }
}
