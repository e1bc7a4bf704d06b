/*
 * Turns stored schedule values into display text. Comma-separated weekday numbers become a repeat
 * description, option indexes become minute strings, and "HH:mm" times become 12-hour text or a
 * part-of-day label. The two day tables number days differently, Sunday as 1 or Monday as 1, so
 * callers must pick the describe method matching the stored numbering.
 */
package com.galrato.basemodule.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ScheduleFormatUtils {

	private static Map<String, String> weekNamesMondayFirst = new HashMap<String, String>();
	private static Map<String, String> weekNamesSundayFirst = new HashMap<String, String>();
	public static final int DURATION_OPTION_0 = 0;
	public static final int DURATION_OPTION_1 = 1;
	public static final int DURATION_OPTION_2 = 2;
	public static final int DURATION_OPTION_3 = 3;
	public static final int DURATION_OPTION_4 = 4;
	public static final int DURATION_OPTION_5 = 5;
	public static SparseArray<String> durationMinutes = new SparseArray<>();

	static {

		weekNamesSundayFirst.put("1", "周日");
		weekNamesSundayFirst.put("2", "周一");
		weekNamesSundayFirst.put("3", "周二");
		weekNamesSundayFirst.put("4", "周三");
		weekNamesSundayFirst.put("5", "周四");
		weekNamesSundayFirst.put("6", "周五");
		weekNamesSundayFirst.put("7", "周六");

		weekNamesMondayFirst.put("1", "周一");
		weekNamesMondayFirst.put("2", "周二");
		weekNamesMondayFirst.put("3", "周三");
		weekNamesMondayFirst.put("4", "周四");
		weekNamesMondayFirst.put("5", "周五");
		weekNamesMondayFirst.put("6", "周六");
		weekNamesMondayFirst.put("7", "周日");

		// Indexes are not in minute order: option 0 is "10" and option 1 is "5".
		durationMinutes.put(DURATION_OPTION_0, "10");
		durationMinutes.put(DURATION_OPTION_1, "5");
		durationMinutes.put(DURATION_OPTION_2, "15");
		durationMinutes.put(DURATION_OPTION_3, "20");
		durationMinutes.put(DURATION_OPTION_4, "25");
		durationMinutes.put(DURATION_OPTION_5, "30");
	}

	public static String describeWeekSundayFirst(String week) {
		if (TextUtils.isEmpty(week)) {
			return "不重复";
		}

		String[] weeks = week.split(",");
		// Single-digit days sort numerically as strings, e.g. "3,1" becomes ["1","3"], named
		// Sunday then Tuesday.
		Arrays.sort(weeks);

		StringBuilder weekDes = new StringBuilder();

		// Counts entries, not distinct days, so any seven or more entries give the every-day
		// label.
		if (weeks.length >= 7) {
			weekDes.append("每天");
		} else if (week.contains("2") && week.contains("3") && week.contains("4") && week.contains("5") && week.contains("6")
			&& !week.contains("1") && !week.contains("7")) {
			// Days 2–6 without 1 or 7 form the workday case; these checks search the raw input
			// string, not the split array.
			weekDes.append("工作日");
			return weekDes.toString();
		} else if (!week.contains("2") && !week.contains("3") && !week.contains("4") && !week.contains("5") && !week.contains("6")
			&& week.contains("1") && week.contains("7")) {
			weekDes.append("周末");
			return weekDes.toString();
		} else {
			// Other mixes list known day names with commas; unknown tokens are skipped, so input
			// with no known day yields an empty string.
			for (String day : weeks) {
				if (weekNamesSundayFirst.get(day) != null) {
					weekDes.append(weekNamesSundayFirst.get(day));
					weekDes.append(",");
				}
			}
			if (weekDes.length() > 0) {
				weekDes.deleteCharAt(weekDes.length() - 1);
			}
		}

		return weekDes.toString();
	}

	public static String getDurationText(int duration) {
		// Returns null for any index outside 0–5, since the SparseArray has no entry there.
		return durationMinutes.get(duration);
	}

	public static String padTwoDigits(int value) {
		if (value < 10) {
			// 7 gives "07"; 10 and above are returned as plain digits.
			return "0" + value;
		}
		return "" + value;
	}

	public static String to12HourTime(String timeInfo) {
		if (TextUtils.isEmpty(timeInfo)) {
			return null;
		}

		String[] times = timeInfo.split(":");
		if (times != null && times.length > 0) {
			try {
				int hour = Integer.parseInt(times[0]);
				int minute = Integer.parseInt(times[1]);
				// Only hours above 12 shift, so "13:05" gives "01:05" while "00:30" and "12:00"
				// keep their hour.
				if (hour > 12) {
					hour -= 12;
				}
				return padTwoDigits(hour) + ":" + padTwoDigits(minute);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String getDayPeriod(String timeInfo) {
		if (TextUtils.isEmpty(timeInfo)) {
			return null;
		}

		String[] times = timeInfo.split(":");
		if (times != null && times.length > 0) {
			try {
				int hour = Integer.parseInt(times[0]);
				// Hours 5–8 are early morning, 9–12 forenoon, 13–18 afternoon; all others,
				// including 0–4 and 19–23, get the evening label.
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
			}
		}
		return null;
	}

	public static String describeWeekMondayFirst(String week) {
		if (TextUtils.isEmpty(week)) {
			return "不重复";
		}

		String[] weeks = week.split(",");
		Arrays.sort(weeks);

		StringBuilder weekDes = new StringBuilder();

		// Same rules as the Sunday-first version, but 1–5 are workdays, 6 and 7 the weekend.
		if (weeks.length >= 7) {
			weekDes.append("每天");
		} else if (week.contains("1") && week.contains("2") && week.contains("3") && week.contains("4") && week.contains("5")
			&& !week.contains("6") && !week.contains("7")) {
			weekDes.append("工作日");
			return weekDes.toString();
		} else if (!week.contains("1") && !week.contains("2") && !week.contains("3") && !week.contains("4") && !week.contains("5")
			&& week.contains("6") && week.contains("7")) {
			weekDes.append("周末");
			return weekDes.toString();
		} else {
			for (String day : weeks) {
				if (weekNamesMondayFirst.get(day) != null) {
					weekDes.append(weekNamesMondayFirst.get(day));
					weekDes.append(",");
				}
			}
			if (weekDes.length() > 0) {
				weekDes.deleteCharAt(weekDes.length() - 1);
			}
		}

		return weekDes.toString();
	}
}
