/*
 * Turns fence settings stored as short strings into display text: a picker index into duration
 * text, an "HH:mm" time into a 12-hour clock string and a part-of-day label, and a comma-separated
 * list of day codes into a repeat summary. The lookups read private static tables that only the
 * static initializer fills. A number that fails to parse is printed and turned into a null result
 * rather than thrown.
 */
package com.galrato.module.service.ui.fence;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenceFormatUtils {
    /**
     * Maps day codes "1" through "7" to labels, with "1" as 周一 and "7" as 周日; formatWeekRepeat
     * looks each code up here.
     */
    private static Map<String, String> weekNames = new HashMap<>();
    private static List<String> sundayFirstDays = new ArrayList<>();
    public static final int DURATION_INDEX_0 = 0;
    public static final int DURATION_INDEX_1 = 1;
    public static final int DURATION_INDEX_2 = 2;
    public static final int DURATION_INDEX_3 = 3;
    public static final int DURATION_INDEX_4 = 4;
    public static final int DURATION_INDEX_5 = 5;
    /**
     * Maps picker index to duration text. The order is not ascending: index 0 holds "10" and index
     * 1 holds "5".
     */
    private static SparseArray<String> durationValues = new SparseArray<>();
    static {
        weekNames.put("1", "周一");
        weekNames.put("2", "周二");
        weekNames.put("3", "周三");
        weekNames.put("4", "周四");
        weekNames.put("5", "周五");
        weekNames.put("6", "周六");
        weekNames.put("7", "周日");

        durationValues.put(DURATION_INDEX_0, "10");
        durationValues.put(DURATION_INDEX_1, "5");
        durationValues.put(DURATION_INDEX_2, "15");
        durationValues.put(DURATION_INDEX_3, "20");
        durationValues.put(DURATION_INDEX_4, "25");
        durationValues.put(DURATION_INDEX_5, "30");

        sundayFirstDays.add("周日");
        sundayFirstDays.add("周一");
        sundayFirstDays.add("周二");
        sundayFirstDays.add("周三");
        sundayFirstDays.add("周四");
        sundayFirstDays.add("周五");
        sundayFirstDays.add("周六");
    }

    /**
     * Returns null for any index outside 0 to 5, because SparseArray.get yields null for a missing
     * key.
     */
    public static String getDurationText(int index) {
        return durationValues.get(index);
    }

    /**
     * Adds a leading zero only below 10, so 7 gives "07" and 12 gives "12"; values of 100 or more
     * are returned at full length.
     */
    public static String padTwoDigits(int input) {
        if (input < 10) {
            return "0" + input;
        }
        return "" + input;
    }

    /**
     * Parses hour and minute from the first two colon-separated parts and subtracts 12 from hours
     * above 12, so "14:5" gives "02:05" and "12:30" stays "12:30". No AM/PM marker is added; the
     * period text comes from getPeriodOfDay. Null or empty input gives null.
     */
    public static String to12HourTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] split = time.split(":");
        if (split != null && split.length > 0) {
            try {
                int hour = Integer.parseInt(split[0]);
                int minute = Integer.parseInt(split[1]);
                if (hour > 12) {
                    hour = hour - 12;
                }
                return padTwoDigits(hour) + ":" + padTwoDigits(minute);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Only the hour is read: 5 to 8 gives 早上, 9 to 12 gives 上午, and 13 to 18 gives 下午. Every other
     * hour, including 0 to 4 and 19 to 23, falls to 晚上, and "07:40" selects 早上.
     */
    public static String getPeriodOfDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] split = time.split(":");
        if (split != null && split.length > 0) {
            try {
                int hour = Integer.parseInt(split[0]);
                if (hour >= 5 && hour < 9) {
                    return "早上";
                } else if (hour >= 9 && hour <= 12) {
                    return "上午";
                } else if (hour > 12 && hour < 19) {
                    return "下午";
                } else {
                    return "晚上";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The branches are checked in order: null or empty gives 不重复, and seven or more entries give
     * 每天. Codes 1-5 present with 6 and 7 absent give 工作日, and 6 and 7 present with 1-5 absent give
     * 周末. Otherwise each known code is mapped and the labels are joined with commas. The contains
     * tests look at characters of the whole string, not at entries. Example: "1,3" reaches the
     * last branch and becomes "周一,周三"; unknown codes are skipped.
     */
    public static String formatWeekRepeat(String weekRepeatCode) {
        if (TextUtils.isEmpty(weekRepeatCode)) {
            return "不重复";
        }
        String[] split = weekRepeatCode.split(",");
        StringBuilder sb = new StringBuilder();
        if (split.length >= 7) {
            sb.append("每天");
        } else if ((weekRepeatCode.contains("1") && weekRepeatCode.contains("2") && weekRepeatCode.contains("3") && weekRepeatCode.contains("4") && weekRepeatCode.contains("5")
                && !weekRepeatCode.contains("7") && !weekRepeatCode.contains("6"))) {
            sb.append("工作日");
        } else if (!weekRepeatCode.contains("1") && !weekRepeatCode.contains("2") && !weekRepeatCode.contains("3") && !weekRepeatCode.contains("4") && !weekRepeatCode.contains("5")
                && weekRepeatCode.contains("7") && weekRepeatCode.contains("6")) {
            sb.append("周末");
        } else {
            for (String day : split) {
                if (weekNames.get(day) != null) {
                    sb.append(weekNames.get(day));
                    sb.append(",");
                }
            }
            // Drops the trailing comma. The length check stops an input with only unknown codes,
            // such as "9", from failing, and that input returns an empty string.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }
}
