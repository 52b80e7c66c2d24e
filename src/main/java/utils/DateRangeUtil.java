/*
 * Parses range texts with SimpleDateFormat, choosing the pattern by length, and reformats picked
 * times for labels. Parse errors become IllegalArgumentException carrying the bad text, so callers
 * need not catch a checked exception.
 */
package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers for the range pickers ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd" texts) and schedules.
 */
public class DateRangeUtil {

    /**
     * 1 when end is before start, 3 when they are equal, 2 when the span is over maxDays days,
     * 0 otherwise.
     */
    public static int checkRange(String start, String end, float maxDays) {
        // Each end picks its own pattern, so a date-only start can be compared with a timed end.
        Date startDate = parseDate(pattern(start), start);
        Date endDate = parseDate(pattern(end), end);
        long span = endDate.getTime() - startDate.getTime();
        // Reversed order is tested first, then equality, then length.
        if (span < 0) {
            return 1;
        }
        if (span == 0) {
            return 3;
        }
        // Span in days as a float: 36 hours is 1.5 days, so maxDays 1 gives 2 and maxDays 2 gives
        // 0.
        return span / 86400000f > maxDays ? 2 : 0;
    }

    /** Label text of a picked time: "yyyy-MM-dd HH:mm" becomes "MM-dd HH:mm". */
    public static String formatDate(String time) {
        return formatDate("MM-dd HH:mm", parseDate("yyyy-MM-dd HH:mm", time));
    }

    public static String formatDate(String pattern, Date date) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe and none
        // is shared here.
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Reformats a "yyyy-MM-dd HH:mm" text with pattern. */
    public static String formatTime(String pattern, String time) {
        return formatDate(pattern, parseDate("yyyy-MM-dd HH:mm", time));
    }

    public static Date parseDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private static String pattern(String text) {
        // More than 10 characters, the length of "yyyy-MM-dd", means a time part follows.
        return text.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
    }
}
