/*
 * Turns a message's creation timestamp into a Chinese display string relative to now. The result
 * is "just now", minutes ago, one hour ago, today or yesterday with a clock time, or a dated form
 * with or without the year. The static helpers compare against the start of today in the default
 * calendar and time zone. An instance pairs a timestamp with a user id, so it can format itself
 * and tell whether it belongs to the user stored in AppSpState.
 */
package com.galrato.basemodule.utils;

import android.text.TextUtils;

import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.find.UserInfoBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MessageTime {
    public String userIdStr;
    public long createTimeMillis;

    public static final long ONE_DAY_MILLIS = 1 * 24 * 60 * 60 * 1000L;

    public MessageTime(long createTimeMillis, String userIdStr) {
        this.createTimeMillis = createTimeMillis;
        this.userIdStr = userIdStr;
    }

    public static String formatTime(long createTimeMillis) {
        return formatTimeWithYearOption(createTimeMillis, false);
    }

    public static String formatTimeWithYearOption(long createTimeMillis, boolean ignoreYear) {
        long todayMillis = getTodayStartMillis();
        String dateStr = "";
        Date date;
        StringBuffer timeStr = new StringBuffer();
        // Dividing by 60 and then by 1000 makes second roughly the elapsed minutes, and the
        // further /60 makes minute roughly the elapsed hours, both rounded up. Example: 30 minutes
        // ago gives elapsed 30000, second 30 and minute ceil(0.5) = 1, which shows as 30分钟前.
        long elapsed = (System.currentTimeMillis() - createTimeMillis) / 60;
        long second = (long) Math.ceil(elapsed / 1000.0F);
        long minute = (long) Math.ceil(elapsed / 60 / 1000.0F);
        if (createTimeMillis >= todayMillis) {
            //今天
            if (minute > 1) {
                date = new Date(createTimeMillis);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                dateStr = "今天" + formatter.format(date);
                return dateStr;
            } else if (second - 1 > 0) {
                if (second == 60) {
                    timeStr.append("1小时");
                } else {
                    timeStr.append(second);
                    timeStr.append("分钟");
                }
            } else {
                timeStr.append("刚刚");
            }

            // Only the relative forms get the 前 ("ago") suffix.
            if (!timeStr.toString().equals("刚刚")) {
                timeStr.append("前");
            }

            dateStr = timeStr.toString();
        } else if (createTimeMillis >= (todayMillis - ONE_DAY_MILLIS)) {
            //昨天
            date = new Date(createTimeMillis);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            dateStr = "昨天" + formatter.format(date);
        } else if (ignoreYear || isInCurrentYear(createTimeMillis)) {
            //今年
            date = new Date(createTimeMillis);
            // Used when ignoreYear is set or the time falls in the current calendar year; older
            // times also show the year below.
            SimpleDateFormat formatter = new SimpleDateFormat("M月d日 HH:mm");
            dateStr = formatter.format(date);
        } else {
            date = new Date(createTimeMillis);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月d日 HH:mm");
            dateStr = formatter.format(date);
        }
        return dateStr;
    }


    /**
     * get the current day start milliseconds
     */
    public static long getTodayStartMillis() {
        // Midnight at the start of today in the default time zone. The yesterday branch subtracts
        // a fixed 24 hours from this value.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 判断该时间是不是本年
     */
    public static boolean isInCurrentYear(long time) {
        // Compares only the YEAR fields of now and the given time.
        Date start = new Date();
        Date end = new Date(time);
        Calendar calDateStart = Calendar.getInstance();
        calDateStart.setTime(start);
        Calendar calDateEnd = Calendar.getInstance();
        calDateEnd.setTime(end);
        return calDateStart.get(Calendar.YEAR) == calDateEnd.get(Calendar.YEAR);
    }

    public String formatCreateTime() {
        return formatTime(createTimeMillis);
    }

    public boolean isCurrentUser() {
        // False when no user info is stored or its id is empty; otherwise the stored id must equal
        // this message's userIdStr exactly.
        UserInfoBean userInfoBean = AppSpState.getInstance().getUserInfo();
        return userInfoBean != null
                && !TextUtils.isEmpty(userInfoBean.getUserIdStr())
                && userInfoBean.getUserIdStr().equals(this.userIdStr);
    }
}
