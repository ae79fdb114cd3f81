/*
 * Represents a signed year-month interval of type YEAR, MONTH or YEAR_TO_MONTH, with non-negative
 * year and month fields and a separate sign. Constructors and both setters go through
 * convertAndSet, which rejects negative input and normalizes by type. YEAR_TO_MONTH carries whole
 * years out of months, MONTH folds years into months, and YEAR keeps only whole years. equals
 * rebuilds both sides as YEAR_TO_MONTH, and hashCode uses the total month count, so intervals of
 * the same length agree across types.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VDriver;
import com.nortebex.dsi.dataengine.utilities.DSIMonthSpan;
import com.nortebex.localization.VMessageKey;

import java.util.Locale;

@SuppressWarnings("serial")
public class VerticaYearMonthInterval extends DSIMonthSpan
    implements Cloneable
{
    /**
     * Same codes as in VerticaTypes; checkType accepts only these three.
     */
    public static final int INTERVAL_YEAR = 101;
    public static final int INTERVAL_YEAR_TO_MONTH = 107;
    public static final int INTERVAL_MONTH = 102;

    private static final int MONTHS_PER_YEAR = 12;

    /**
     * Default locale for error messages, shared by all instances and set again by each constructor
     * call.
     */
    private static Locale s_locale;

    public VerticaYearMonthInterval(int year, int month, boolean negative)
    {
        this(INTERVAL_YEAR_TO_MONTH, year, month, negative);
    }

    public VerticaYearMonthInterval(int type, int year, int month, boolean negative)
    {
        // Fields start at zero with the sign, and convertAndSet then validates and stores year and
        // month under the checked type.
        super(checkType(type), 0, 0, negative);

        s_locale = Locale.getDefault();

        convertAndSet(year, month);
    }

    /**
     * Setters rebuild both fields, so setMonth(14) on YEAR_TO_MONTH adds one to the year and
     * stores month 2.
     */
    public void setYear(int year)    {
        convertAndSet(year, getMonth());
    }

    public void setMonth(int month)  {
        convertAndSet(getYear(), month);
    }

    public int hashCode() {
       // Signed total months: a negative 2 years 3 months gives -27, the same as a negative MONTH
       // interval of 27, which keeps hashCode in step with equals.
       return (this.isNegative() ? -1 : 1) * (getYear() * MONTHS_PER_YEAR + getMonth());
    }

    public boolean equals(Object rhs)
    {
        if (rhs instanceof VerticaYearMonthInterval)
        {
            VerticaYearMonthInterval rhsi = (VerticaYearMonthInterval) rhs;
            // This call just normalizes fairly quickly to YEAR_TO_MONTH to reuse that math for comparison.
            rhsi = new VerticaYearMonthInterval(INTERVAL_YEAR_TO_MONTH, rhsi.getYear(), rhsi.getMonth(), rhsi.isNegative());

            // this is rebuilt only when its type is not YEAR_TO_MONTH; after rebuilding, MONTH 27
            // and YEAR_TO_MONTH 2-03 compare equal.
            VerticaYearMonthInterval clhs = (this.getIntervalType() == INTERVAL_YEAR_TO_MONTH) ? this :
                new VerticaYearMonthInterval(INTERVAL_YEAR_TO_MONTH, this.getYear(), this.getMonth(), this.isNegative());

                return clhs.isNegative() == rhsi.isNegative() &&
                    clhs.getYear()       == rhsi.getYear()&&
                    clhs.getMonth()      == rhsi.getMonth();
        }
        return false;
    }

    public VerticaYearMonthInterval clone()
    {
        // Rebuilding through the constructor reruns convertAndSet, which leaves already normalized
        // values unchanged.
        return new VerticaYearMonthInterval(this.getIntervalType(), getYear(), getMonth(), isNegative());
    }

    public String toString()
    {
        int type = this.getIntervalType();
        int fyears = this.getYear();
        int fmonths = this.getMonth();
        String negative = isNegative() ? "-" : "";

        switch(type)
        {
            case INTERVAL_MONTH:
                return String.format((0 == fmonths ? "" : negative) + "%d", fmonths);
            case INTERVAL_YEAR_TO_MONTH:
                // Example: a negative 2 years 3 months prints -2-03, a negative 0 years 3 months
                // prints -03, and zero prints 0 with no sign.
                return (0 != fyears) ?
                    String.format(negative + "%d-%02d", fyears, fmonths) :
                        (0 != fmonths) ?
                                String.format(negative + "%02d", fmonths) :
                                    "0";
            case INTERVAL_YEAR:
                return String.format((0 == fyears ? "" : negative) + "%d", fyears);

            default:
            // Unreachable.
              assert(false);
              return String.format(negative + "%d-%02d", fyears, fmonths);
        }
    }

    public int getIntervalType()
    {
        return super.getIntervalType();
    }

    /**
     * Writes through the super setters, because the overridden setYear and setMonth would call
     * back into this method.
     */
    private void convertAndSet(int year, int month)
    {
        // Year and month must be >= 0
        if (year < 0 || month < 0) {
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_NEGATIVE_INTERVAL_FIELD.toString()));
        }

        switch (getIntervalType())
        {
            case INTERVAL_YEAR_TO_MONTH:
                // Example: month 27 adds 2 to year and leaves month 3.
                year += month / MONTHS_PER_YEAR;
                month %= MONTHS_PER_YEAR;
                break;
            case INTERVAL_MONTH:
                // Example: 2 years 3 months become 27 months. A total past the int range is set
                // negative for the overflow check below.
                long months = month + (long) year * MONTHS_PER_YEAR;
                month = (months > Integer.MAX_VALUE) ? -1 : (int) months;
                year = 0;
                break;
            case INTERVAL_YEAR:
                // Months short of a full year are dropped, so 1 year 5 months becomes 1 year.
                year += month / MONTHS_PER_YEAR;
                month = 0;
                break;
            default:
                // Unreachable.
                assert(false) ;
        }

        if (year < 0) {
            // year can only be negative here if the carry wrapped past Integer.MAX_VALUE.
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "years"));
        }

        if (month < 0) {
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "months"));
        }

        // At this point values are either normalized, in range, or have been upconverted as much as possible.
        super.setYear(year);
        super.setMonth(month);
    }

    private static int checkType(int type)
    {
        switch(type)
        {
            case INTERVAL_YEAR:
            case INTERVAL_YEAR_TO_MONTH:
            case INTERVAL_MONTH:
                return type;
            default:
                throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INVALID_INTERVAL_TYPE.toString(), type+""));
        }
    }

    /**
     * Tests the same three codes checkType accepts, returning false instead of throwing.
     */
    public static boolean isYearMonthInterval(int intervalType)
    {
        switch(intervalType)
        {
            case INTERVAL_YEAR:
            case INTERVAL_YEAR_TO_MONTH:
            case INTERVAL_MONTH:
                return true;
            default:
                return false;
        }
    }
}
