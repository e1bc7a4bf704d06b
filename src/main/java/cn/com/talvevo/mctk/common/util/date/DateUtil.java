/*
 * Converts between Date values, Calendar arithmetic and strings in three fixed patterns (date,
 * date-time, time) or in patterns the caller gives. Fixed-pattern formatting and parsing use
 * per-thread SimpleDateFormat instances, while caller-given patterns build a new SimpleDateFormat
 * on each call. Most helpers end up in formatDate(Date, SimpleDateFormat) or parseDateWith, so a
 * null Date formats to an empty string and an unparseable string parses to null. Every computation
 * starts from Calendar.getInstance(), so results follow the device's default time zone and locale.
 */
package cn.com.talvevo.mctk.common.util.date;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class DateUtil {

	/**
	 * Only static members are meant to be used; the constructor throws, so even a reflective
	 * instantiation fails.
	 */
	private DateUtil() {
		throw new RuntimeException("￣ 3￣");
	}

	public final static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public final static String DATE_PATTERN = "yyyy-MM-dd";

	public final static String TIME_PATTERN = "HH:mm:ss";

	/**
	 * SimpleDateFormat keeps mutable state and is not safe to share between threads, so each
	 * thread lazily gets its own instance on its first get().
	 */
	public final static ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {

		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(DATE_TIME_PATTERN);
		}

	};

	/**
	 * Same per-thread scheme; parseDate(String) and formatDate(Date) use this instance.
	 */
	public final static ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {

		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(DATE_PATTERN);
		}

	};

	public final static ThreadLocal<SimpleDateFormat> TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(TIME_PATTERN);
		}
	};

	/**
	 * Today's date as yyyy-MM-dd, via formatDate(Date).
	 */
	public static String getNowDate() {
		Calendar calendar = Calendar.getInstance();
		return formatDate(calendar.getTime());
	}

	/**
	 * 返回dateStr中的 int[]{ y,m,d } 格式的数组
	 * 
	 * @param dateStr
	 *            {@link DateUtil#DATE_PATTERN} 格式的时间
	 * @return
	 */
	public static int[] toYmdArray(String dateStr) {
		Date date = DateUtil.parseDate(dateStr);
		return toYmdArray(date);
	}

	/**
	 * 返回date中的 int[]{ y,m,d } 格式的数组
	 * 
	 * @param date
	 * @return
	 */
	public static int[] toYmdArray(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, so 2021-03-05 gives {2021, 2, 5}, unlike getCurrentMonth,
		// which adds 1.
		return new int[] { calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) };
	}

	/**
	 * 获取昨天日期串
	 * 
	 * @return
	 */
	public static String getYesterday() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add crosses month and year boundaries: run on 2021-03-01, this gives
		// 2021-02-28.
		calendar.add(Calendar.DATE, -1);
		return DateUtil.formatDate(calendar.getTime());
	}

	/**
	 * 将 yyyy-MM-dd 格式的日期字符串按给定格式格式化
	 * 
	 * @param dateStr
	 *            时间字符串
	 * @param pattern
	 *            目标格式
	 * @return
	 */
	public static String formatDateString(String dateStr, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws IllegalArgumentException
		// for anything else; the result is midnight in the default time zone.
		Date date = java.sql.Date.valueOf(dateStr);
		return formatDate(date, format);
	}

	/**
	 * 日期格式化为字符串
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String formatDate(Date date, String pattern) {
		// A new formatter on each call, so any SimpleDateFormat pattern works and no state is
		// shared with other threads.
		return formatDate(date, new SimpleDateFormat(pattern));
	}

	/**
	 * @功能 format时间
	 * 
	 * @param date
	 * @param format
	 *            为null时使用{@link #DATE_TIME_PATTERN}格式
	 * @return
	 */
	public static String formatDate(Date date, SimpleDateFormat format) {
		if (format == null) {
			format = DATE_TIME_FORMAT.get();
		}
		// A null date yields "" rather than an exception, so formatDateTime(null) returns "".
		return date == null ? "" : format.format(date);
	}

	/**
	 * 获取前天日期串
	 * 
	 * @return
	 */
	public static String getDayBeforeYesterday() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -2);
		return DateUtil.formatDate(calendar.getTime());
	}

	/**
	 * 给指定的日期加上天数
	 * 
	 * @param date
	 * @param day
	 * @return
	 */
	public static Date addDays(Date date, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, day);
		return calendar.getTime();
	}

	public static String addDaysToString(String date, int day) {
		Date target = parseDate(date);
		// For example, "2020-02-28" plus 2 days gives "2020-03-01"; text not in yyyy-MM-dd makes
		// parseDate return null.
		Date fiter = addDays(target, day);
		return formatDate(fiter);

	}

	/**
	 * 在日期中加上小时，分，秒
	 * 
	 * @param date
	 * @param hour
	 * @param minute
	 * @param second
	 * @return
	 */
	public static Date addTime(Date date, int hour, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		// With a null date the offsets are counted from the current time.
		if (null != date) {
			calendar.setTime(date);
		}
		// Each add carries overflow into larger fields: 23:30:00 plus 1 hour is 00:30:00 on the
		// next day, and negative values subtract.
		calendar.add(Calendar.HOUR_OF_DAY, hour);
		calendar.add(Calendar.MINUTE, minute);
		calendar.add(Calendar.SECOND, second);
		return calendar.getTime();
	}

	public static int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

	}

	public static int getCurrentMonth() {
		return (Calendar.getInstance().get(Calendar.MONTH)) + 1;
	}

	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * 创建一个日期对象
	 * 
	 * @param y
	 * @param m
	 * @param d
	 * @return
	 */
	public static Date createDate(int y, int m, int d) {
		Calendar calendar = Calendar.getInstance();
		// Only year, month and day are set, so the time of day and milliseconds stay at the
		// current time. m is one-based: createDate(2021, 3, 5) is March 5.
		calendar.set(y, m - 1, d);
		return calendar.getTime();
	}

	public static Date createDateTime(int y, int m, int d, int h, int mi, int s) {
		Calendar calendar = Calendar.getInstance();
		// m goes to Calendar unchanged, so it is zero-based here: createDateTime(2021, 2, 5, 0, 0,
		// 0) is March 5. Milliseconds keep their current value.
		calendar.set(y, m, d, h, mi, s);
		return calendar.getTime();
	}

	/**
	 * 将{@link #DATE_PATTERN}格式的字符串解析为日期
	 * 
	 * @param date
	 *            {@link #DATE_PATTERN}格式的日期
	 * @return
	 */
	public static Date parseDate(String date) {
		// Returns null when the string does not parse.
		return parseDateWith(date, DATE_FORMAT.get());
	}

	/**
	 * 将{@link #DATE_TIME_PATTERN}格式的字符串解析为日期
	 * 
	 * @param date
	 *            {@link #DATE_TIME_PATTERN}格式的日期
	 * @return
	 */
	public static Date parseDateTime(String date) {
		return parseDateWith(date, DATE_TIME_FORMAT.get());
	}

	public static Date parseDate(String dateStr, String pattern) {
		return parseDateWith(dateStr, new SimpleDateFormat(pattern));
	}

	private static Date parseDateWith(String dateStr, SimpleDateFormat format) {
		if (format == null) {
			format = DATE_TIME_FORMAT.get();
		}
		Date date = null;
		try {
			// SimpleDateFormat is lenient by default, so out-of-range fields roll over:
			// "2021-13-01" parses as 2022-01-01.
			date = format.parse(dateStr);
		} catch (ParseException e) {
			// The exception is only printed, so callers must check the result for null.
			e.printStackTrace();
		}
		return date;
	}

	public static String formatYmd(int y, int m, int d) {
		// formatYmd(2021, 3, 5) gives "2021-03-05", because createDate takes a one-based month.
		return formatDate(createDate(y, m, d));
	}

	/**
	 * @功能 format默认时间：yyyy-MM-dd
	 * 
	 * @param date
	 * @return String
	 */
	public static String formatDate(Date date) {
		return formatDate(date, DATE_FORMAT.get());
	}

	public static String formatMillisAsDate(long millis) {
		// millis counts from the epoch and is shown as a date in the default time zone.
		return formatDate(new Date(millis));
	}

	/**
	 * @功能 format默认时间：yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 * @return String
	 */
	public static String formatDateTime(Date date) {
		return formatDate(date, DATE_TIME_FORMAT.get());
	}

	public static String formatMillisAsDateTime(long millis) {
		return formatDateTime(new Date(millis));
	}

	/**
	 * 计算两个 yyyy-MM-dd 格式日期之间相差的天数
	 * 
	 * @return
	 */
	public static long daysBetween(String strDateStart, String strDateEnd) {

		Date dateStart = java.sql.Date.valueOf(strDateStart);
		Date dateEnd = java.sql.Date.valueOf(strDateEnd);
		// The result is calendar days, rounded so daylight saving shifts do not change it.
		// 2020-01-01 to 2020-01-03 gives 2, and the reverse order gives -2.
		long daylist = Math.round((dateEnd.getTime() - dateStart.getTime())
				/ (double) (1000 * 60 * 60 * 24));
		return daylist;
	}

	/**
	 * 获取daysAfter天后的日期
	 * 
	 * @return String dateAfterDays
	 */
	public static String dateAfterDays(int daysAfter) {
		Calendar calendar = Calendar.getInstance();
		// A negative daysAfter gives a past date, so dateAfterDays(-1) matches getYesterday.
		calendar.add(Calendar.DATE, daysAfter);
		return formatDate(calendar.getTime());
	}

	/**
	 * @功能 format时间：HH:mm:ss
	 * 
	 * @param date
	 * @return
	 */
	public static String formatTime(Date date) {
		return formatDate(date, TIME_FORMAT.get());
	}

}
