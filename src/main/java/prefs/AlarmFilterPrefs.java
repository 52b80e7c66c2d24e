/*
 * Process-wide static fields shared by the statistics tabs: one tab writes the filter through the
 * setters and raises the changed flag, and another reads the getters when it is shown. Nothing is
 * persisted, so a new process starts again with timeType -1, empty name texts and a null devIds.
 */
package prefs;

/**
 * Filter state the statistics tabs (output, alarm, downtime) share while the app runs: time type
 * (1 today, 2 last week, 3 last month, 4 custom range, -1 none yet), custom range, filter names,
 * and the change flag a tab checks when it is shown again.
 */
public class AlarmFilterPrefs {

    /**
     * -1 until a time type is chosen; startTime and endTime belong to type 4, the custom range.
     */
    private static int timeType = -1;
    /**
     * Empty strings, not null, so readers can use the texts without a null check before a range is
     * picked.
     */
    private static String startTime = "";
    private static String endTime = "";
    private static String rangeText = "";
    private static String equName = "";
    private static String flowerName = "";
    private static String devName = "";
    /**
     * Unlike the name fields this starts null rather than empty, so readers have to test for null.
     */
    private static String devIds;
    private static String alarmFilter = "";
    /**
     * Set true after a filter change; readers poll it with isChanged and lower it again with
     * setChanged(false).
     */
    private static boolean changed;
    private static boolean firstOpen;

    public static int getTimeType() {
        return timeType;
    }

    /**
     * No range check: any int is stored as given, including values outside 1 to 4.
     */
    public static void setTimeType(int type) {
        timeType = type;
    }

    public static String getStartTime() {
        return startTime;
    }

    public static void setStartTime(String time) {
        startTime = time;
    }

    public static String getEndTime() {
        return endTime;
    }

    public static void setEndTime(String time) {
        endTime = time;
    }

    public static void setRangeText(String text) {
        rangeText = text;
    }

    public static String getEquName() {
        return equName;
    }

    public static void setEquName(String name) {
        equName = name;
    }

    public static String getFlowerName() {
        return flowerName;
    }

    public static void setFlowerName(String name) {
        flowerName = name;
    }

    public static String getDevName() {
        return devName;
    }

    public static void setDevName(String name) {
        devName = name;
    }

    public static String getDevIds() {
        return devIds;
    }

    public static void setDevIds(String ids) {
        devIds = ids;
    }

    public static void setAlarmFilter(String filter) {
        alarmFilter = filter;
    }

    public static boolean isChanged() {
        return changed;
    }

    public static void setChanged(boolean value) {
        changed = value;
    }

    public static void setFirstOpen(boolean value) {
        firstOpen = value;
    }
}
