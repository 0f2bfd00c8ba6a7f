/*
 * Converts between UTC timestamp strings and Dates, reformats timestamps into display patterns and
 * renders how long ago a time was. Each pattern is held in a ThreadLocal because SimpleDateFormat
 * is not thread-safe, so every thread reuses its own instances. Parsing always goes through
 * formatUTC, so input strings must match yyyy-MM-dd'T'HH:mm:ss'Z' and are read as UTC.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.weldatra.geb.android.googleplay.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Util function to make interacting with timestamps easier
 */
public class DateUtil {
    /**
     * The quoted Z is a literal character, so the zone comes from setTimeZone here and not from
     * the string.
     */
    public static ThreadLocal<SimpleDateFormat> formatUTC = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf;
        }
    };
    /**
     * No zone is set, so this and the two formatters below use the device's default zone.
     */
    public static ThreadLocal<SimpleDateFormat> formatMid = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("d MMM", Locale.getDefault());
        }
    };
    public static ThreadLocal<SimpleDateFormat> formatNoMonthDay = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        }
    };
    public static ThreadLocal<SimpleDateFormat> formatBirthday = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };

    public static String formatUTC(Date date) {
        return formatUTC(date, false);
    }

    public static String formatUTC(Date date, boolean localTimezone) {
        SimpleDateFormat sdf = formatUTC.get();
        // The timezone is set on this thread's shared formatter for this call only and is reset
        // to UTC afterwards, so later format(...) and parse calls on the same thread use UTC.
        sdf.setTimeZone(localTimezone ? TimeZone.getDefault() : TimeZone.getTimeZone("UTC"));
        try {
            // The finally block resets the zone even if format throws, so the shared formatter
            // never stays in local time.
            return sdf.format(date);
        } finally {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    /**
     * Returns null when the string does not match the UTC pattern, after logging the error.
     */
    public static Date format(String timestamp) {
        try {
            return formatUTC.get().parse(timestamp);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Method to return the time difference in words from the current time (Used for feed item/ discussions etc.)
     * @param context current activity context
     * @param dateUTC UTC date
     * @return the time difference as text, or an empty string if the date is blank or can't be parsed
     */
    public static String timeDiff(Context context, String dateUTC) {
        // Picks a unit by age: under an hour gives minutes, under a day hours, under a week days,
        // and older gives an abbreviated date with year. For example 90 minutes is 5,400,000 ms,
        // which is one hour or more but under a day, so it yields the hours plural with 1.
        // Division truncates, so 59 seconds gives 0 minutes.
        Resources res = context.getResources();
        String dateString = "";

        if (StringUtils.isNotBlank(dateUTC)) {
            Calendar now = Calendar.getInstance();

            long referenceMillis = now.getTimeInMillis();
            long millis = referenceMillis;
            Date date = null;

            date = DateUtil.format(dateUTC);
            if(date != null) {
                millis = date.getTime();

                if (referenceMillis - millis < DateUtils.HOUR_IN_MILLIS) {
                    long minutes = (referenceMillis - millis) / DateUtils.MINUTE_IN_MILLIS;
                    // The count is cast to int only to select the plural form; the long value
                    // fills the format argument.
                    dateString = res.getQuantityString(R.plurals.minutes, (int)minutes,
                        minutes);
                } else if (referenceMillis - millis < DateUtils.DAY_IN_MILLIS) {
                    long hours = (referenceMillis - millis) / DateUtils.HOUR_IN_MILLIS;
                    dateString = res.getQuantityString(R.plurals.hours, (int)hours,
                        hours);
                } else if (referenceMillis - millis < DateUtils.WEEK_IN_MILLIS) {
                        long days = (referenceMillis - millis) / DateUtils.DAY_IN_MILLIS;
                        dateString = res.getQuantityString(R.plurals.days, (int) days,
                            days);
                } else {
                    // formatDateTime renders the date in the device's locale and zone.
                    dateString = DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR);
                }
            }
        }
        return dateString;
    }

    public static String format(Date date, String format) {
        SimpleDateFormat sdf;
        // Only "yyyy-MM-dd" has its own formatter, in the device's zone; every other value goes to
        // the shared UTC formatter.
        switch (format) {
            case "yyyy-MM-dd":
                sdf = formatBirthday.get();
                break;
            default:
                sdf = formatUTC.get();
                break;
        }
        return sdf.format(date);
    }

    /**
     * The three known patterns reuse this thread's cached formatter, while any other pattern
     * builds a new SimpleDateFormat on each call.
     */
    public static String format(String timestamp, String format) {
        switch (format) {
            case "d MMM":
                return format(formatMid.get(), timestamp);
            case "MMMM yyyy":
                return format(formatNoMonthDay.get(), timestamp);
            case "yyyy-MM-dd'T'HH:mm:ss'Z'":
                return format(formatUTC.get(), timestamp);
            default: // any other pattern gets its own formatter
                SimpleDateFormat outputFormat = new SimpleDateFormat(format, Locale.getDefault());
                return format(outputFormat, timestamp);
        }
    }

    /**
     * On a parse failure the input is returned unchanged, e.g. "soon" stays "soon". The output
     * formatter's zone decides the shown date, so 23:30 UTC on 1 Jan shows as 2 Jan through
     * formatMid in a UTC+1 zone.
     */
    public static String format(SimpleDateFormat outputFormat, String timestamp) {
        String updated = timestamp;
        try {
            Date date = formatUTC.get().parse(timestamp);
            updated = outputFormat.format(date);
        } catch (ParseException e) {
            Timber.e(e, "Not able to parse date");
        }
        return updated;
    }
}
