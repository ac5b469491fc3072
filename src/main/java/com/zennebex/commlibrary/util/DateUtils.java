/*
 * Static helpers that convert between date strings, Date objects and epoch milliseconds with
 * SimpleDateFormat patterns, and shift a date string by a day or a month. Each formatter is built
 * fresh for its call and uses the default locale and time zone. Failures differ by method:
 * parseDate, normalizeDate and parseToMillis throw ParseException, the day and month helpers and
 * formatMillis print the stack trace and return null, getChineseWeekday returns an empty string
 * and parseToMillisSafe returns 0.
 */
package com.zennebex.commlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date 操作封装
 */

public class DateUtils {
    public static String[] WEEKDAY_NAMES = {
            "\u661f\u671f\u5929", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c", "\u661f\u671f\u4e09",
            "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d"};

    /**
     * 按照指定的时间格式format解析时间字符串
     *
     * @throws ParseException
     */
    public static Date parseDate(String dateStr, String format) throws ParseException {
        // The formatter is lenient by default, so out-of-range fields roll over instead of
        // failing, as a month field of 13 rolls into the next year; only text that cannot be
        // parsed throws.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.parse(dateStr);
    }

    /**
     * Date/Time 转换为毫秒数
     */
    public static long toMillis(Date when) {
        return when.getTime();
    }

    /**
     * 将Date按指定格式转换成字符串
     *
     * @param format format定义了日期的模式
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * 将毫秒时间按格式转成字符串后再解析回Date
     *
     * @param millis 毫秒时间
     * @param format format定义了解析日期的模式
     * @throws ParseException
     */
    public static Date normalizeDate(long millis, String format) throws ParseException {
        // Formatting and then re-parsing with the same pattern drops every field the pattern
        // lacks; with "yyyy-MM-dd" the time of day is lost and the Date falls at midnight in the
        // default time zone.
        return parseDate(formatDate(new Date(millis), format), format);
    }

    public static String formatMillis(long millis, String format) {
        try {
            return formatDate(normalizeDate(millis, format), format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取指定日期的前一个月
     */
    public static String previousMonth(String format, String rawDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat(format).parse(rawDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        calendar.setTime(date);
        // Calendar.add pins the day to the last valid day of the new month, so the 31st of a month
        // that follows a 30-day month becomes the 30th.
        calendar.add(Calendar.MONTH, -1);

        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /**
     * 获取指定日期的后一个月
     */
    public static String nextMonth(String format, String rawDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat(format).parse(rawDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        calendar.setTime(date);
        // The same pinning applies going forward: the 31st of a month followed by a 30-day month
        // becomes that month's 30th.
        calendar.add(Calendar.MONTH, 1);

        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /**
     * 获取指定日期的前一天
     */
    public static String previousDay(String format, String rawDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat(format).parse(rawDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        calendar.setTime(date);
        // Setting DATE one lower relies on the lenient Calendar: on the 1st it becomes 0, which
        // rolls back to the last day of the previous month, across a year boundary too.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);

        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /**
     * 获取指定日期的后一天
     */
    public static String nextDay(String format, String rawDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat(format).parse(rawDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        calendar.setTime(date);
        // On the last day of a month, DATE goes one past the end and the lenient Calendar rolls it
        // to the 1st of the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);

        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /**
     * 获取当前时间
     */
    public static String formatNow(String format) {
        // 获取当前系统时间并按指定格式转成字符串
        return new SimpleDateFormat(format).format(currentDate());
    }

    /**
     * 获取当前时间
     */
    public static Date currentDate() {
        return new Date(System.currentTimeMillis());
    }


    /**
     * 根据传入的日期获取星期几
     */
    public static String getChineseWeekday(String format, String rawDate) {
        SimpleDateFormat sdw = new SimpleDateFormat(format);
        Date d;
        // Stays an empty string when parsing fails, so callers get that rather than null.
        String chineseWeekday = "";
        Calendar calendar = Calendar.getInstance();
        try {
            d = sdw.parse(rawDate);
            calendar.setTime(d);
            // DAY_OF_WEEK runs from 1 for Calendar.SUNDAY to 7 for Calendar.SATURDAY; the number
            // is compared as text, and each of the seven values picks one suffix that is appended
            // to a fixed prefix.
            String dayForWeek = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(dayForWeek)) {
                dayForWeek = "\u65e5";
            } else if ("2".equals(dayForWeek)) {
                dayForWeek = "\u4e00";
            } else if ("3".equals(dayForWeek)) {
                dayForWeek = "\u4e8c";
            } else if ("4".equals(dayForWeek)) {
                dayForWeek = "\u4e09";
            } else if ("5".equals(dayForWeek)) {
                dayForWeek = "\u56db";
            } else if ("6".equals(dayForWeek)) {
                dayForWeek = "\u4e94";
            } else if ("7".equals(dayForWeek)) {
                dayForWeek = "\u516d";
            }
            chineseWeekday = "\u661f\u671f" + dayForWeek;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return chineseWeekday;
    }

    /**
     * 格式化时间字符串，返回毫秒数，解析失败返回 0
     */
    public static long parseToMillisSafe(String dateStr, String format) {
        Date date = null;
        try {
            date = parseDate(dateStr, format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // date is null only after the catch above, and then the result is 0, the same value the
        // epoch instant would give.
        if (date == null) {
            return 0;
        }
        return toMillis(date);
    }

    /**
     * 时间字符串转为毫秒数
     */
    public static long parseToMillis(String dateStr, String format) throws ParseException {
        // Unlike parseToMillisSafe, a parse failure reaches the caller as ParseException.
        Date date = parseDate(dateStr, format);
        if (date == null) {
            return 0;
        }
        return toMillis(date);
    }
}
