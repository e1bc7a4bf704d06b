/*
 * Turns one track record (TrackListBean.ListBean) into display strings for the track screens:
 * dates, clock times, durations, speeds and unit-suffixed values. Time fields arrive as text in
 * the dateTimeFormat pattern. They are parsed with that shared static formatter and re-printed
 * with one of the output patterns. Any null item or unparsable time yields an empty string rather
 * than an exception. Numeric fields are padded or rounded here, while the String overloads only
 * append a unit to text the caller has already prepared.
 */
package com.galrato.module.service.ui.track;

import com.galrato.basemodule.data.network.model.TrackListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrackFormatter {
    /**
     * The input pattern for every drive-time field. All of the parsing methods below depend on the
     * source text matching it exactly.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat localeDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Uses the same output pattern as localeDateFormat, but without an explicit locale.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public static String formatDate(TrackListBean.ListBean item) {
        if (item == null) {
            return "";
        }

        String startDriveTime = item.getStartDriveTime();
        try {
            // Only the date part survives. The hour, minute and second parsed here are dropped by
            // dateFormat.
            Date date = dateTimeFormat.parse(startDriveTime);
            return dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatLocalizedStartDate(TrackListBean.ListBean item) {
        if (item == null) {
            return "";
        }

        String startDriveTime = item.getStartDriveTime();
        try {
            // Same parsing as formatDate, but the output pattern uses the default locale's
            // symbols.
            Date date = dateTimeFormat.parse(startDriveTime);
            return localeDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Both ends must parse. If either one fails, the whole range becomes an empty string instead
     * of half a range.
     */
    public static String formatDriveTimeRange(TrackListBean.ListBean item) {
        if (item == null) {
            return "";
        }

        String startDriveTime = item.getStartDriveTime();
        String endDriveTime = item.getEndDriveTime();
        try {
            Date startDate = dateTimeFormat.parse(startDriveTime);
            Date endDate = dateTimeFormat.parse(endDriveTime);
            // The result is two HH:mm values joined by " - ". Seconds are dropped.
            return timeFormat.format(startDate) + " - " + timeFormat.format(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatStartTime(TrackListBean.ListBean item) {
        return item == null ? "" : formatTime(item.getStartDriveTime());
    }

    public static String formatEndTime(TrackListBean.ListBean item) {
        return item == null ? "" : formatTime(item.getEndDriveTime());
    }

    /**
     * The shared helper behind formatStartTime and formatEndTime. Those two callers screen out a
     * null item before reaching it.
     */
    private static String formatTime(String driveTime) {
        try {
            return timeFormat.format(dateTimeFormat.parse(driveTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * drivingTime is read as a count of minutes and split into zero-padded hours and minutes. For
     * example, 125 becomes 2 h and 5 min, giving "02:05". Hours are never capped, so 6000 gives
     * "100:00".
     */
    public static String formatDrivingTime(TrackListBean.ListBean item) {
        if (item == null) {
            return "";
        }

        long drivingTime = item.getDrivingTime();

        StringBuilder sb = new StringBuilder();
        long hour = drivingTime / 60;
        sb.append(hour < 10 ? "0" + hour : "" + hour).append(":");
        long minute = drivingTime % 60;
        sb.append(minute < 10 ? "0" + minute : "" + minute);
        return sb.toString();
    }

    public static String formatDuration(TrackListBean.ListBean item) {
        if (item == null) {
            return "";
        }

        long drivingTime = item.getDrivingTime();

        StringBuilder sb = new StringBuilder();
        long hour = drivingTime / 60;
        // Works like formatDrivingTime, except that hour and minute unit labels replace the colon.
        // For example, 125 gives "02小时05分钟".
        sb.append(hour < 10 ? "0" + hour : "" + hour).append("小时");
        long minute = drivingTime % 60;
        sb.append(minute < 10 ? "0" + minute : "" + minute).append("分钟");
        return sb.toString();
    }

    public static String formatAverageSpeed(TrackListBean.ListBean item) {
        if (item == null) {
            return "";
        }

        double averageSpeed = item.getAverageSpeed();
        // %.0f rounds to a whole number, so 59.6 shows as "60km/h". String.format uses the default
        // locale here.
        return String.format("%.0f", averageSpeed) + "km/h";
    }

    public static String formatSpeed(TrackListBean.ListBean item) {
        if (item == null) {
            return "";
        }

        double maxSpeed = item.getSpeedMax();
        return String.format("%.0f", maxSpeed) + "km/h";
    }

    /**
     * These String overloads add no padding or rounding. They only append a fixed unit to the
     * given text.
     */
    public static String formatMileage(String mileage) {
        return mileage + "km";
    }

    public static String formatSpeed(String speed) {
        return speed + "km/h";
    }

    public static String formatDuration(String duration) {
        return duration + "分钟";
    }

    public static String formatSoc(String soc) {
        return soc + "%";
    }

    /**
     * True only for a non-null list that holds at least one element.
     */
    public static boolean isNotEmpty(List<TrackListBean.ListBean> dataList) {
        return dataList != null && dataList.size() > 0;
    }
}
