package com.belvovia.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day and month boundaries in local time (all times in milliseconds unless the name says seconds)
 * and date formatting.
 */
public final class DateUtils {

    private DateUtils() {
    }

    private static Calendar dayBegin(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Start of the day that holds timeMillis. */
    public static long getDayBeginTime(long timeMillis) {
        return dayBegin(timeMillis).getTimeInMillis();
    }

    /** Start of today. */
    public static long getDayCurrentBeginTime() {
        return getDayBeginTime(System.currentTimeMillis());
    }

    /** Start of today, in seconds. */
    public static long getTodayBeginSecond() {
        return getDayCurrentBeginTime() / 1000L;
    }

    public static boolean isToday(long timeMillis) {
        return getDayBeginTime(timeMillis) == getDayCurrentBeginTime();
    }

    /** Month of timeMillis, 1 to 12. */
    public static int getMonth(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        return c.get(Calendar.MONTH) + 1;
    }

    private static long firstDay(long timeMillis, int monthOffset) {
        Calendar c = dayBegin(timeMillis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        return c.getTimeInMillis();
    }

    private static long lastMoment(long timeMillis, int monthOffset) {
        Calendar c = dayBegin(timeMillis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset + 1);
        return c.getTimeInMillis() - 1;
    }

    /** 00:00 of the first day of the month of timeMillis. */
    public static long getFirstDayInMonth(long timeMillis) {
        return firstDay(timeMillis, 0);
    }

    public static long getFirstDayInPreMonth(long timeMillis) {
        return firstDay(timeMillis, -1);
    }

    public static long getFirstDayInNextMonth(long timeMillis) {
        return firstDay(timeMillis, 1);
    }

    /** The last millisecond of the last day of the month of timeMillis. */
    public static long getMaxDayInMonth(long timeMillis) {
        return lastMoment(timeMillis, 0);
    }

    public static long getMaxDayInPreMonth(long timeMillis) {
        return lastMoment(timeMillis, -1);
    }

    public static long getMaxDayInNextMonth(long timeMillis) {
        return lastMoment(timeMillis, 1);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateFormat() {
        return formatDetailTime(System.currentTimeMillis());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDateFormatDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** timeMillis as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDetailTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(timeMillis));
    }
}
