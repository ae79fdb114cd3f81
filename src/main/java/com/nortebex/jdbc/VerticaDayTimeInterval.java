/*
 * Represents a signed day-time interval of one of ten types, from DAY alone to DAY_TO_SECOND. The
 * value is stored as day, hour, minute and second fields plus a fraction whose digit count is
 * fracPrecision, with the sign kept apart. Every constructor and setter goes through
 * convertAndSet, which first rejects negative fields and carries overflow upward, from fraction
 * into seconds and on up to days. For types whose leading field is smaller than days, it then
 * folds the larger fields back down into the leading one. equals compares copies rebuilt as
 * DAY_TO_SECOND, and toString prints only the fields the type names.
 */
package com.nortebex.jdbc;

import com.nortebex.core.VDriver;
import com.nortebex.dsi.dataengine.utilities.DSITimeSpan;
import com.nortebex.localization.VMessageKey;

import java.util.Locale;

@SuppressWarnings("serial")
public class VerticaDayTimeInterval
        extends DSITimeSpan
        implements Cloneable
{

    /**
     * Unit factors used by convertAndSet for carrying and folding, and by hashCode to scale each
     * field to nanoseconds.
     */
    private static final int NANOS_PER_SEC = 1000000000;
    private static final int SECONDS_PER_MIN = 60;
    private static final int MINS_PER_HOUR = 60;
    private static final int HOURS_PER_DAY  = 24;

    /**
     * Type codes accepted by checkType and isDayTimeInterval; they equal the matching constants in
     * VerticaTypes, and 107 is absent here because VerticaTypes gives it to
     * INTERVAL_YEAR_TO_MONTH.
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
     * Number of decimal digits in the fraction field, so the fraction means fraction /
     * 10^fracPrecision seconds; precision 3 with fraction 250 is 0.250 s.
     */
    private int fracPrecision;

    /**
     * Default locale for error messages, shared by all instances and set again by each constructor
     * call.
     */
    private static Locale s_locale;

    /**
     * Builds a DAY_TO_SECOND interval.
     */
    public VerticaDayTimeInterval(int day, int hour, int minute, int second, int fraction, int fracPrecision, boolean isNegative)
    {
        this(INTERVAL_DAY_TO_SECOND, day, hour, minute, second, fraction, fracPrecision, isNegative);
    }

    public VerticaDayTimeInterval(int type, int day, int hour, int minute, int second, int fraction, int fracPrecision, boolean isNegative)
    {
        // The base starts with zero fields and the given sign; convertAndSet then validates,
        // normalizes and stores the values, so an IllegalArgumentException can come from checkType
        // or from convertAndSet.
        super(checkType(type), 0, 0, 0, 0, 0, isNegative);
        s_locale = Locale.getDefault();
        convertAndSet(day, hour, minute, second, fraction, fracPrecision);
    }

    /**
     * Returns the type unchanged when it is one of the ten day-time codes, otherwise throws
     * IllegalArgumentException with a localized message; it is static so it can run inside the
     * super(...) argument list.
     */
    private static int checkType(int type)
    {
        switch(type)
        {
            case INTERVAL_DAY_TO_SECOND:
            case INTERVAL_DAY_TO_HOUR:
            case INTERVAL_DAY_TO_MINUTE:
            case INTERVAL_HOUR_TO_SECOND:
            case INTERVAL_HOUR_TO_MINUTE:
            case INTERVAL_MINUTE_TO_SECOND:
            case INTERVAL_DAY:
            case INTERVAL_HOUR:
            case INTERVAL_MINUTE:
            case INTERVAL_SECOND:
                return type;
            default:
                throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INVALID_INTERVAL_TYPE.toString(), type+""));

        }
    }

    /**
     * Returns the fraction digit count, not a precision for the whole interval.
     */
    public int getPrecision()
    {
        return fracPrecision;
    }

    /**
     * Validates and normalizes all fields, then writes them through the super setters, because the
     * overridden setters here would call back into this method.
     */
    private void convertAndSet(int day, int hour, int minute, int second, int fraction, int fracPrecision)
    {
        // Day, hour, minute, second, fraction and fracPrecision must all be >= 0
        if (day < 0 || hour < 0 || minute < 0 || second < 0 || fraction <0 || fracPrecision <0) {
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_NEGATIVE_INTERVAL_FIELD.toString()));
        }

        // Get the fraction limit: 10^fracPrecision
        int maxFraction = 1;
        // Example: fracPrecision 3 gives maxFraction 1000.
        int currPrecision = fracPrecision;
        while(currPrecision != 0) {
            maxFraction *= 10;
            currPrecision--;
        }

        // Carry any fraction overflow into the seconds.
        if (0 < fracPrecision && maxFraction <= fraction)
        {
            // Example: precision 3 and fraction 2500 add 2 to second and leave fraction 500; with
            // precision 0 the fraction is stored as given.
            second += fraction / maxFraction;
            fraction %= maxFraction;
        }

        // "fold" the fields over/up to the next larger field, so that
        // second < 60, minute < 60, hour < 24, and day contains the remainder.

        if (second < 0) {
            // second can only be negative here if the carry pushed it past Integer.MAX_VALUE and
            // it wrapped; the later sign checks follow the same reasoning.
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "seconds"));
        }

        // Example: second 3725 adds 62 to minute and leaves second 5, and the next step turns
        // minute 62 into 1 more hour and minute 2.
        if (second >= SECONDS_PER_MIN) {
            minute += second / SECONDS_PER_MIN;
            second %= SECONDS_PER_MIN;
        }

        if (minute < 0) {
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "minutes"));
        }

        if (minute >= MINS_PER_HOUR) {
            hour += minute / MINS_PER_HOUR;
            minute %= MINS_PER_HOUR;
        }

        if (hour < 0) {
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "hours"));
        }

        // After this hour is below 24 and any surplus sits in day, which is bounded only by the
        // int range.
        if (hour >= HOURS_PER_DAY) {
            day += hour / HOURS_PER_DAY;
            hour %= HOURS_PER_DAY;
        }

        if (day < 0) {
            throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "days"));
        }

        // Types starting at HOUR, MINUTE or SECOND move whole days back into hours, so
        // HOUR_TO_MINUTE with day 1 and hour 2 stores hour 26 and day 0.
        switch (getIntervalType())
        {
            case INTERVAL_HOUR_TO_SECOND:
            case INTERVAL_HOUR_TO_MINUTE:
            case INTERVAL_HOUR:
            case INTERVAL_MINUTE_TO_SECOND:
            case INTERVAL_MINUTE:
            case INTERVAL_SECOND:
                // Fold the days down into hours.
                if (0 != day)
                {
                    hour += day * HOURS_PER_DAY;
                    day = 0;
                }
                // A negative hour here means day * 24 plus the hours wrapped past the int range.
                if (hour < 0) {
                    throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "hours"));
                }
            break;
        }

        switch (getIntervalType())
        {
            case INTERVAL_MINUTE_TO_SECOND:
            case INTERVAL_MINUTE:
            case INTERVAL_SECOND:
                // Fold the hours down into minutes.
                if (0 != hour)
                {
                    minute += hour * MINS_PER_HOUR;
                    hour = 0;
                }
                if (minute < 0) {
                    throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "minutes"));
                }
            break;
        }

        // The three folds run in the order days, hours, minutes, so INTERVAL_SECOND ends with all
        // time in seconds, e.g. 1 h 1 min 5 s becomes 3665 s.
        switch (getIntervalType())
        {
            case INTERVAL_SECOND:
                // Fold the minutes down into seconds.
                if (0 != minute)
                {
                    second += minute * SECONDS_PER_MIN;
                    minute = 0;
                }
                if (second < 0) {
                    throw new IllegalArgumentException(VDriver.s_msgSrc.loadMessage(s_locale, VDriver.V_COMPONENT_ID, VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "seconds"));
                }
            break;
        }

        // At this point values are either normalized, in range, or have been upconverted as much as possible.
        super.setDay(day);
        super.setHour(hour);
        super.setMinute(minute);
        super.setSecond(second);
        super.setFraction(fraction);
        this.fracPrecision = fracPrecision;
    }

    /**
     * Each setter rebuilds the whole value from the current fields, so it can change other fields:
     * setHour(30) on DAY_TO_SECOND adds a day and stores hour 6.
     */
    @Override
    public void setDay(int day)
    {
        convertAndSet(day, getHour(), getMinute(), getSecond(), getFraction(), getPrecision());
    }

    @Override
    public void setHour(int hour)
    {
        convertAndSet(getDay(), hour, getMinute(), getSecond(), getFraction(), getPrecision());
    }

    @Override
    public void setMinute(int minute)
    {
        convertAndSet(getDay(), getHour(), minute, getSecond(), getFraction(), getPrecision());
    }

    @Override
    public void setSecond(int second)
    {
        convertAndSet(getDay(), getHour(), getMinute(), second, getFraction(), getPrecision());
    }

    /**
     * Replaces both the fraction and its digit count; a fraction at or above 10^precision carries
     * into seconds.
     */
    public void setFraction(int fraction, int precision)
    {
        convertAndSet(getDay(), getHour(), getMinute(), getSecond(), fraction, precision);
    }

    @Override
    public void setIsNegative(boolean isNegative)
    {
        // Only the sign changes, and no field is renormalized.
        super.setIsNegative(isNegative);
    }

    /**
     * Scales each field to nanoseconds with int arithmetic and applies the sign; since the total
     * does not depend on how it is split, an HOUR of 25 and a DAY_TO_SECOND of 1 day 1 hour hash
     * alike, in step with equals.
     */
    @Override
    public int hashCode()
    {
        // Computes 10^(9 - precision) to scale the fraction to nanoseconds, so precision 3 with
        // fraction 5 gives 5,000,000.
        int maxFraction = 1;
        int currPrecision = fracPrecision;
        while (currPrecision < 9)
        {
            maxFraction *= 10;
            currPrecision++;
        }

        return (this.isNegative() ? -1 : 1) * (
                getDay()*HOURS_PER_DAY*SECONDS_PER_MIN*MINS_PER_HOUR*NANOS_PER_SEC +
                getHour()*SECONDS_PER_MIN*MINS_PER_HOUR*NANOS_PER_SEC +
                getMinute()*SECONDS_PER_MIN*NANOS_PER_SEC +
                getSecond()*NANOS_PER_SEC +
                getFraction()*maxFraction
                );
    }

    @Override
    public boolean equals(Object rhs)
    {
        // null and objects of other classes give false.
        if (rhs instanceof VerticaDayTimeInterval)
        {
            VerticaDayTimeInterval rhsi = (VerticaDayTimeInterval) rhs;
            // This call just normalizes fairly quickly to DAY_TO_SECOND to reuse that math for comparison.
            rhsi = new VerticaDayTimeInterval(INTERVAL_DAY_TO_SECOND, rhsi.getDay(), rhsi.getHour(), rhsi.getMinute(), rhsi.getSecond(), rhsi.getFraction(), rhsi.getPrecision(), rhsi.isNegative());

            // this is rebuilt only when its type differs, since a DAY_TO_SECOND value is already
            // in that form; precision is compared too, so 0.5 s at precision 1 and 0.50 s at
            // precision 2 are unequal.
            VerticaDayTimeInterval clhs = (this.getIntervalType() == INTERVAL_DAY_TO_SECOND) ? this :
                new VerticaDayTimeInterval(INTERVAL_DAY_TO_SECOND, this.getDay(), this.getHour(), this.getMinute(), this.getSecond(), this.getFraction(), this.getPrecision(), this.isNegative());
                return
                    clhs.isNegative()  == rhsi.isNegative()&&
                    clhs.getDay()      == rhsi.getDay()    &&
                    clhs.getHour()     == rhsi.getHour()   &&
                    clhs.getMinute()   == rhsi.getMinute() &&
                    clhs.getSecond()   == rhsi.getSecond() &&
                    clhs.getFraction() == rhsi.getFraction() &&
                    clhs.getPrecision() == rhsi.getPrecision();
        }
        return false;
    }

    @Override
    public VerticaDayTimeInterval clone()
    {
        // Rebuilds through the constructor with the same type, and convertAndSet leaves already
        // normalized values as they are.
        return new VerticaDayTimeInterval(this.getIntervalType(), getDay(), getHour(), getMinute(), getSecond(), getFraction(), getPrecision(), this.isNegative());
    }

    /**
     * Returns the interval in Vertica string literal format for its interval type,
     * e.g. [-][d ]hh:mm:ss[.f[f...]] for day to second, where the day part is
     * omitted if 0 and the fraction is omitted if 0 or the precision is 0.
     */
    @Override
    public String toString()
    {
        int type = this.getIntervalType();
        int fdays = this.getDay();
        int fhour = this.getHour();
        int fminute = this.getMinute();
        int fsecond = this.getSecond();
        int fraction = this.getFraction();
        String negative = isNegative() ? "-" : "";
        // Zero-padded to the precision, so precision 3 with fraction 5 prints .005; when the
        // pattern is empty, String.format ignores the unused fraction argument.
        String fractionPattern = (fraction != 0 && getPrecision() != 0) ? ".%0" + getPrecision() + "d" : "";

        switch(type)
        {
            case INTERVAL_DAY_TO_SECOND:
                // Example: a negative interval of 2 days, 3:04:05 and fraction 5 at precision 3
                // prints -2 03:04:05.005; with 0 days the day part and its space are left out.
                return (0 == fdays)
                    ? String.format(negative + "%02d:%02d:%02d" + fractionPattern, fhour, fminute, fsecond, fraction)
                    : String.format(negative + "%d %02d:%02d:%02d" + fractionPattern, fdays, fhour, fminute, fsecond, fraction);

            case INTERVAL_DAY_TO_HOUR:
                return (0 == fdays)
                    ? String.format(negative + "%02d", fhour)
                    : String.format(negative + "%d %02d", fdays, fhour);

            case INTERVAL_DAY_TO_MINUTE:
                return (0 == fdays)
                    ? String.format(negative + "%02d:%02d", fhour, fminute)
                    : String.format(negative + "%d %02d:%02d", fdays, fhour, fminute);

            case INTERVAL_HOUR_TO_SECOND:
                return String.format(negative + "%02d:%02d:%02d" + fractionPattern, fhour, fminute, fsecond, fraction);

            case INTERVAL_HOUR_TO_MINUTE:
                return String.format(negative + "%02d:%02d", fhour, fminute);

            case INTERVAL_MINUTE_TO_SECOND:
                return String.format(negative + "%02d:%02d" + fractionPattern, fminute, fsecond, fraction);

            case INTERVAL_DAY:
                // A zero day count prints 0 with no minus sign.
                return String.format((0 == fdays ? "" : negative) + "%d", fdays);
            case INTERVAL_HOUR:
                // Hours can exceed 23 here because days were folded into them, so 26 prints as 26.
                return String.format(negative + "%02d", fhour);

            case INTERVAL_MINUTE:
                return String.format(negative + "%02d", fminute);

            case INTERVAL_SECOND:
                return String.format(negative + "%02d" + fractionPattern, fsecond, fraction);

            default:
                // Unreachable.
                assert(false);
                return String.format(negative + "%d %02d:%02d:%02d" + fractionPattern, fdays, fhour, fminute, fsecond, fraction);
        }
    }

    @Override
    public int getIntervalType()
    {
        return super.getIntervalType();
    }

    /**
     * Accepts the same ten codes as checkType but returns false instead of throwing.
     */
    public static boolean isDayTimeInterval(int intervalType)
    {
        switch(intervalType)
        {
            case INTERVAL_DAY:
            case INTERVAL_DAY_TO_HOUR:
            case INTERVAL_DAY_TO_MINUTE:
            case INTERVAL_DAY_TO_SECOND:
            case INTERVAL_HOUR:
            case INTERVAL_HOUR_TO_MINUTE:
            case INTERVAL_HOUR_TO_SECOND:
            case INTERVAL_MINUTE:
            case INTERVAL_MINUTE_TO_SECOND:
            case INTERVAL_SECOND:
                return true;
            default:
                return false;
        }
    }
}
