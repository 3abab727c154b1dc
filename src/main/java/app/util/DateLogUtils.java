package app.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts for the screens and the logs, in the device's locale and time zone.
 * Arguments are epoch milliseconds unless the name says seconds.
 */
public class DateLogUtils {

    /** Year-month-day, for millis2String. */
    public static final SimpleDateFormat yyyyMMddFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    protected DateLogUtils() {
    }

    public static long getUTCTime() {
        return System.currentTimeMillis();
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    private static boolean is24Hour() {
        return DateFormat.is24HourFormat(BeanMapUtils.getApp());
    }

    private static String format(String skeleton, long millis, Locale locale) {
        Locale l = locale == null ? Locale.getDefault() : locale;
        String pattern = DateFormat.getBestDateTimePattern(l, skeleton);
        return new SimpleDateFormat(pattern, l).format(new Date(millis));
    }

    public static String millis2String(long millis, java.text.DateFormat format) {
        synchronized (format) {
            return format.format(new Date(millis));
        }
    }

    /** Year, month and day of a time given in seconds. */
    public static String formatYearDaySecond(long seconds) {
        return formatYearDay(seconds * 1000L);
    }

    public static String formatYearDay(long millis) {
        return format("yMd", millis, null);
    }

    public static String formatMonthDay(long millis) {
        return format("Md", millis, null);
    }

    /** Date and time to the second, in 12- or 24-hour form as the device is set. */
    public static String formatYearSecondFriendly(long millis) {
        return format(is24Hour() ? "yMdHms" : "yMdhmsa", millis, null);
    }

    /** Date and time to the minute, in 12- or 24-hour form as the device is set. */
    public static String formatYearSecondMinuteFriendly(long millis) {
        return format(is24Hour() ? "yMdHm" : "yMdhma", millis, null);
    }

    public static String formatHourMinuteSecondFriendly(long millis, boolean is24Hour, Locale locale) {
        return format(is24Hour ? "Hms" : "hmsa", millis, locale);
    }

    /** Fixed form for log lines: yyyy-MM-dd HH:mm:ss.SSS. */
    public static String formatLogDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
