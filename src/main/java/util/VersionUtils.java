/*
 * Walks both split arrays up to the longer length, comparing each part's digits as ints and
 * returning on the first part that differs.
 */
package util;

/**
 * Compares dotted version names part by part as numbers ("1.10.0" is newer than "1.9.2"): 1 when a is
 * newer, -1 when b is newer, 0 when equal. Missing parts and digits count as 0.
 */
public class VersionUtils {

    public static int compare(String a, String b) {
        // null is treated as an empty string, which splits into one empty part worth 0.
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        // Non-digits are stripped inside a part, so "2beta" counts as 2 and "1.0" equals "1"; a
        // part too large for an int throws NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
