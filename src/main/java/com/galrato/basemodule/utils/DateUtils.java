/*
 * Static helpers for formatting and parsing dates, timestamps, durations and numbers with
 * SimpleDateFormat, Calendar, NumberFormat and the blankj TimeUtils. Each call builds its own
 * formatter or Calendar, so no state is shared between calls. Some helpers take seconds and others
 * milliseconds, so the unit must be checked per method. Many turn bad input into "", 0, null or a
 * zeroed array instead of throwing. The last group are alternate names that forward to the helpers
 * above.
 */
package com.galrato.basemodule.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import logging2.AppLogger;

@SuppressLint("SimpleDateFormat")
public class DateUtils {


	/**
	 * date holds epoch seconds as text, and "null" text is treated as empty. For example "60" with
	 * "mm:ss" in a UTC zone gives "01:00". Non-numeric text throws NumberFormatException from
	 * Long.valueOf.
	 */
	public static String formatSecondsString(String date,String formatter){
		if(date==null||date.isEmpty()||"null".equals(date)){
			return "";
		}else{
			if(formatter==null||formatter.isEmpty()){
				formatter="yyyy-MM-dd HH:mm:ss";
			}
			SimpleDateFormat sdf=new SimpleDateFormat(formatter);
			sdf.setTimeZone(TimeZone.getDefault());
			return sdf.format(new Date(Long.valueOf(date)*1000L));
		}
	}

    /**
     * Uses the default locale; with grouping on, 1234567.5 gives "1,234,567.5" in a US locale.
     */
    public static String formatNumber(boolean group, double x) {
        NumberFormat numberFormat = NumberFormat.getInstance();
         numberFormat.setGroupingUsed(group);
        return numberFormat.format(x);
    }


	/**
	 * Returns {year, 1-based month, day}, so "2024-03-05" gives {2024, 3, 5}; if parsing fails the
	 * array stays {0, 0, 0}.
	 */
	public static int[]  getYearMonthDay(String dateStr) {
		int[] YMD=new int[3];
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = formatter.parse(dateStr);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			YMD[0]=calendar.get(Calendar.YEAR);
			// Calendar months start at 0, hence the +1.
			YMD[1]=(calendar.get(Calendar.MONTH) + 1);
			YMD[2]=calendar.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return YMD;
	}

	/**
	 * The input is read as UTC with milliseconds and printed in the device zone, so
	 * "2024-01-01T00:00:00.000" becomes "2024-01-01 08:00:00" at UTC+8. Any failure gives "".
	 */
	public static String formatIsoDate(String date_str) {
		try {
			SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" +
					".SSS");
			utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = utcFormat.parse(date_str);

			SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			formatDate.setTimeZone(TimeZone.getDefault());
			return formatDate.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	public static String dateStringToSeconds(String date_str, String sdf_str) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(sdf_str);
			Date date = sdf.parse(date_str);

			// Converts the millisecond value to whole seconds. For example, 1234567890123
			// becomes "1234567890".
			return String.valueOf(date.getTime() / 1000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * clear() puts the calendar at the epoch in the default zone, and time is added as
	 * milliseconds cast to int. Only time-of-day fields are printed, so durations of a day or more
	 * wrap. For example 65000 ms gives "01:05".
	 */
	public static CharSequence formatDuration(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.add(Calendar.MILLISECOND, (int) time);
		final long hours = time / 3_600_000;
		final CharSequence format =
				DateFormat.format(hours > 0 ? "kk:mm:ss" : "mm:ss", calendar);
		return format;
	}

	/**
	 * Only months are compared, not days. Someone born in May 2000 is 23 in March 2024 and 24 on
	 * any day of May 2024.
	 */
	public static int getAge(long mills) {
		Calendar a = Calendar.getInstance();
		a.setTimeInMillis(System.currentTimeMillis());
		Calendar b = Calendar.getInstance();
		b.setTimeInMillis(mills);
		if (a.get(Calendar.MONTH) >= b.get(Calendar.MONTH)) {
			return a.get(Calendar.YEAR) - b.get(Calendar.YEAR);
		} else {
			return a.get(Calendar.YEAR) - b.get(Calendar.YEAR) - 1;
		}
	}

	/**
	 * A negative age leaves the year at 0 and gives "0-01-01"; age 30 in 2024 gives "1994-01-01".
	 */
	public static String getBirthDateByAge(int age) {
		int currentYear = 0;
		if (age >= 0) {
			Calendar calendar = Calendar.getInstance();
			currentYear = calendar.get(Calendar.YEAR);
			currentYear = currentYear - age;
		}

		return currentYear + "-01-01";
	}

	public static String getCurrentDate(String formatStr) {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.format(date);
	}


	/**
	 * Returns null when the text does not match yyyy-MM-dd.
	 */
	public static Date parseDate(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static String formatSeconds(long timestamps) {
		SimpleDateFormat simpleDateFormat
				= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// Takes seconds and multiplies by 1000 before formatting.
		return simpleDateFormat.format(new Date(timestamps * 1000));
	}

	/**
	 * The Calendar is lenient, so overflow rolls into the next month, for example Jan 30 plus 5
	 * gives Feb 4. The time of day stays at now.
	 */
	public static Calendar addDays(int day) {
		Calendar calendar = Calendar.getInstance();
		final Calendar instance = Calendar.getInstance();
		instance.set(Calendar.DATE, calendar.get(Calendar.DATE) + day);
		return instance;
	}


	/**
	 * Setting the month keeps the day, so Jan 31 plus one month rolls to Mar 3 in a non-leap year.
	 */
	public static Calendar addMonths(int month) {
		Calendar calendar = Calendar.getInstance();
		final Calendar instance = Calendar.getInstance();
		instance.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + month);
		return instance;
	}


	/**
	 * maxDay is the day-of-month after the month shift. A startDay of 0 sets that same day back,
	 * leaving the date as shifted, while any other value moves one day later.
	 */
	public static Calendar getCalendarAfterMonths(int startDay,int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + month);
		int maxDay=calendar.get(Calendar.DATE);
		if (startDay!=0)
			calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
		else
			calendar.set(Calendar.DATE, maxDay);

		return calendar;
	}

	public static Calendar addYears(int year) {
		Calendar calendar = Calendar.getInstance();
		final Calendar instance = Calendar.getInstance();
		instance.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year);
		return instance;
	}

	public static Calendar subtractMonths(int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH) - month);
		return calendar;
	}

	/**
	 * Feb 29 minus one year lands on Mar 1 because the Calendar is lenient.
	 */
	public static Calendar subtractYears(int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - year);
		return calendar;
	}


	/**
	 * Empty format or null date gives "", but an invalid pattern throws, unlike formatDateSafe.
	 */
	public static String formatDate(Date date, String format) {
		if (TextUtils.isEmpty(format) || date == null) {
			return "";
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
			return sdf.format(date);
		}
	}

	/**
	 * Ten integer digits covers every int, so no digits are cut; 1234567 gives "1,234,567" in a US
	 * locale.
	 */
	public static String formatPrice(int numPrice) {
		String strPrice = "";
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(0);
		nf.setMaximumIntegerDigits(10);
		strPrice = nf.format(numPrice);
		return strPrice;
	}

	/**
	 * Exceptions such as an invalid pattern are logged and give "".
	 */
	public static String formatDateSafe(Date date, String format) {
		String dateString = "";
		try {
			if (TextUtils.isEmpty(format) || date == null) {
				return dateString;
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat(format);
				dateString = sdf.format(date);
			}
		} catch (Exception e) {
			LogUtils.e("转换失败！");
		}
		return dateString;
	}

	public static long currentTimeSeconds() {
		return System.currentTimeMillis() / 1000;
	}


	/**
	 * Time of day is ignored; year and day-of-year decide the result.
	 */
	public static boolean isSameDay(Calendar cal1, Calendar cal2) {
		if (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
				&& cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
			return true;
		}
		return false;
	}

	public static boolean isSameMonth(Calendar d1, Calendar d2) {
		return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) &&
				d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH);
	}

	/**
	 * Zero or negative times, an empty pattern or any exception give "".
	 */
	public static String formatMillis(long longTime, String format) {
		String dateString = "";
		try {
			if (longTime > 0 && !TextUtils.isEmpty(format)) {
				SimpleDateFormat sdf = new SimpleDateFormat(format);
				dateString = sdf.format(new Date(longTime));
			}
		} catch (Exception e) {
		}
		return dateString;
	}

	/**
	 * Returns null, not "", for null or non-positive input.
	 */
	public static String millisToString(Long longTime, String pattern){
		if (longTime!=null&&longTime>0) {
			return com.blankj.utilcode.util.TimeUtils.millis2String(longTime, pattern);
		}
		return null;
	}

	/**
	 * Spans are made absolute, so future times are treated like past ones. Under 60 s gives the
	 * first label; up to 60 minutes gives minutes, for example 30 minutes gives "30分钟前". Over 1
	 * and up to 24 hours gives HH:mm, up to 48 hours adds the day prefix, and beyond that gives
	 * month and day. An hour count of exactly 1 matches no branch and returns null.
	 */
	public static String formatRelativeTime(Long longTime){
		if (longTime!=null&&longTime>0) {
			long timeDay = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(longTime, TimeConstants.DAY);
			long timeHour = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(longTime, TimeConstants.HOUR);
			long timeMin = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(longTime, TimeConstants.MIN);
			long timeSec = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(longTime, TimeConstants.SEC);

			timeDay=Math.abs(timeDay);
			timeHour=Math.abs(timeHour);
			timeMin=Math.abs(timeMin);
			timeSec=Math.abs(timeSec);

			AppLogger.debug("timeDay : "+ timeDay);
			AppLogger.debug("timeHour : "+timeHour);
			AppLogger.debug("timeMin : "+timeMin);
			AppLogger.debug("timeSec : "+timeSec);

			if (60>timeSec)return "刚刚";
			if (60>=timeMin)return timeMin+"分钟前";

			if (1<timeHour&&24>=timeHour) return millisToString(longTime, "HH:mm");
			if (24<timeHour&&48>=timeHour) return "昨天"+millisToString(longTime, "HH:mm");
			if (timeHour>48)return millisToString(longTime, "MM月dd日 HH:mm");
		}
		return null;
	}

	/**
	 * Fields are not zero-padded: 3725 gives "1:2:5" and 125 gives "00:2:5".
	 */
	public static String formatHms(long second) {
		long hh = second / 60 / 60;
		long mm = second / 60 % 60;
		long ss = second % 60;
		LogUtils.e("hh:" + hh + "  mm:" + mm + "   ss:" + ss);
		String formatTime;
		if (hh > 0) {
			formatTime = hh + ":" + mm + ":" + ss;
		} else {
			formatTime = "00" + ":" + mm + ":" + ss;
		}
		return formatTime;
	}


	/**
	 * Returns 0 for empty input, a null parse or any exception.
	 */
	public static long parseTimeMillis(String stringValue, String pattern) {
		try {
			if (!TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(stringValue)) {
				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				Date date = sdf.parse(stringValue);
				if (date != null) {
					return date.getTime();
				}
			}
		} catch (Exception e) {
			LogUtils.e("转换失败！");
		}
		return 0;
	}

	// The names the service screens call, for the formatters and the calendar above.
	public static String getStringForDate(Date date, String format) {
		return formatDate(date, format);
	}

	public static String getTimeForDate(Date date, String format) {
		return formatDate(date, format);
	}

	/**
	 * Takes seconds, not milliseconds.
	 */
	public static String getDateLongToString(long seconds) {
		return formatSeconds(seconds);
	}

	/**
	 * Takes milliseconds; zero or negative values give "".
	 */
	public static String format(long millis, String format) {
		return formatMillis(millis, format);
	}

	public static Calendar getPastCalendar(int years) {
		return subtractYears(years);
	}
}
