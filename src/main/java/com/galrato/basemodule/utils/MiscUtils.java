/*
 * Collects unrelated static helpers used across the app: formatting of prices, distances,
 * durations and dates, Base64 conversion, and image URL rewriting for resizing and WebP. It also
 * covers FileProvider URIs, activity and process checks, joining province and city names, and
 * opening an SMS composer. Apart from the public roundfont field, the class keeps no state of its
 * own. Several methods are short forms that pass a default to a fuller variant, such as
 * formatDate, getFileUri, formatPriceRange and joinProvinceCity. The date helpers use the default
 * calendar and time zone.
 */
package com.galrato.basemodule.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.internal.ContextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class MiscUtils {
    /**
     * Size suffixes for toWebpUrl. On storage-service URLs "_670X400" becomes "w_670,h_400", with
     * an upper- or lower-case x read as the separator. On CDN URLs the suffix is inserted before
     * the file extension as is.
     */
    public static final String OSS_SIZE_LARGE = "_670X400";
    public static final String OSS_SIZE_MEDIUM = "_330X200";
    public static final String OSS_SIZE_SMALL = "_220X165";
    public static final String OSS_SIZE_THUMB_120 = "_120x120";
    public static final String OSS_SIZE_THUMB_200 = "_200x200";

    /**
     * Returned by the price formatters when a price is null or zero.
     */
    public final static String PLACEHOLDER_TEXT = "--";
    public final static String CAR_TYPE_SELECT_KEY = "SP_CAR_TYPE_SELECT";
    public final static String CITY_SELECT_KEY = "SP_CITY_SELECT";
    public static Typeface roundfont;

    //周几的名字
    public static final String[] WEEKDAY_NAMES = {"星期日", "星期一", "星期二",
            "星期三", "星期四", "星期五", "星期六"};
    /**
     * Indexed by Date.getMonth(), which returns 0 for January.
     */
    public static final String[] MONTH_NAMES = new String[]{"一月", "二月", "三月",
            "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    //six day time's milliseconds
    public final static long SIX_DAYS_MILLIS = 6 * 24 * 60 * 60 * 1000L;
    //two day time's milliseconds
    public final static long TWO_DAYS_MILLIS = 2 * 24 * 60 * 60 * 1000L;
    //one day time's milliseconds
    public final static long ONE_DAY_MILLIS = 1 * 24 * 60 * 60 * 1000L;

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void initialize(Context context) {

    }

    /**
     * 关闭所有工作台页面
     */
    public static void finishWorkbenchActivities() {
        // Loops over a copy of the activity list and matches each entry's local class name against
        // the workbench package prefix. On a match, it finishes the activity found at the same
        // index of the original list.
        List<Activity> activityList = ActivityUtils.getActivityList();
        List<Activity> newActivityList = new ArrayList<>(activityList);
        for (int i = 0; i < newActivityList.size(); i++) {
            Activity newActivity = newActivityList.get(i);
            Activity oldActivity = activityList.get(i);
            if (newActivity != null) {
                String localClassName = newActivity.getLocalClassName();
                if (StringUtils.isNotBlank(localClassName)) {
                    if (StringUtils.startsWith(localClassName, "com.belsaren.tab.minelibrary.activity.workbench")) {
                        ActivityUtils.finishActivity(oldActivity);
                    }
                }
            }
        }
    }

    /**
     * 将毫秒数转换为时、分、秒的字符串形式
     *
     * @param seconds 毫秒数
     * @return 小于1天的返回格式为 h:mm:ss 或 mm:ss，否则返回 00:00
     */
    public static String formatDuration(long seconds) {
        // The value is treated as milliseconds, and zero, negative values and anything of one day
        // or more give 00:00. Example: 3725000 becomes 3725 s and shows as 1:02:05, while 65000
        // shows as 01:05.
        if (seconds <= 0 || seconds >= ONE_DAY_MILLIS) {
            return "00:00";
        }

        seconds /= 1000;
        int second = (int) (seconds % 60);
        int minute = (int) (seconds / 60 % 60);
        int hour = (int) (seconds / 3600);

        return hour > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second) :
                String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    /**
     * 判断当前context对应的Activity是否运行状态
     *
     * @param context 可以是Activity或者包裹着Activity的context
     * @return 当不能获取到Activity类型的context时默认返回false
     */
    public static Boolean isActivityAlive(Context context) {
        // Returns false when no Activity can be obtained from the context.
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null) {
            return false;
        }

        // isDestroyed needs API 17, so older versions check only isFinishing.
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        } else {
            if (activity.isFinishing()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 元为单位 格式化显示 不保留零
     */
    public static String formatPrice(BigDecimal price) {
        // Zero is compared by value, so 0.00 also gives the placeholder. Other prices keep up to
        // four decimals with trailing zeros dropped: 12.5000 gives 12.5 and 3.14159 gives 3.1416.
        if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
            return PLACEHOLDER_TEXT;
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.####");
        return decimalFormat.format(price);
    }

    /**
     * 元为单位 格式化显示 不保留零
     * 如果price==null 或者==0  显示默认值
     */
    public static String formatPriceOrDefault(BigDecimal price, String defaultStr) {
        if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
            // Same as formatPrice, except that a non-null defaultStr replaces the placeholder.
            return defaultStr != null ? defaultStr : PLACEHOLDER_TEXT;
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.####");
        return decimalFormat.format(price);
    }

    /**
     * ￥ 3-5
     */
    public static String formatPriceRange(BigDecimal minPrice, BigDecimal maxPrice) {
        return formatPriceRangeWithSign(minPrice, maxPrice, "￥ ");
    }

    /**
     * symbol + 3-5
     */
    public static String formatPriceRangeWithSign(BigDecimal minPrice, BigDecimal maxPrice, String symbol) {
        // Either bound being null gives an empty string. Bounds are compared by value, so 3 and
        // 3.00 print one price. Example: 3 and 5 with "￥ " give "￥ 3-5", and 3 and 3 give "￥ 3". A
        // zero bound prints as the placeholder through formatPrice.
        if (minPrice == null || maxPrice == null) {
            return "";
        }

        StringBuilder strPrance = new StringBuilder();

        if (!TextUtils.isEmpty(symbol)) {
            strPrance.append(symbol);
        }
        // 格式化最小价格
        strPrance.append(formatPrice(minPrice));

        if (minPrice.compareTo(maxPrice) != 0) {
            String formatMaxPrice = formatPrice(maxPrice);
            strPrance.append("-").append(formatMaxPrice);
        }
        return strPrance.toString();
    }

    /**
     * 格式化显示距离
     */
    public static String formatDistance(double distance) {
        // Only distances strictly over 1000 switch to kilometres, and one decimal is always shown:
        // 1500 gives 1.5千米, 1000 gives 1000.0米 and 0 gives 0.0米.
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
        String unit = "米";
        //1千米 = 1000米
        double kilometre = 1000.0d;
        if (distance > kilometre) {
            unit = "千米";
            distance = distance / kilometre;
        }
        return decimalFormat.format(distance) + unit;
    }

    public static String formatPriceInTenThousands(BigDecimal price) {
        if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
            return PLACEHOLDER_TEXT;
        }

        // Divides by 10000 to four decimal places, rounding half up, then drops trailing zeros:
        // 123456 gives 12.3456 and 150000 gives 15.
        BigDecimal priceInTenThousands = price.divide(new BigDecimal(10000), 4, RoundingMode.HALF_UP);
        DecimalFormat decimalFormat = new DecimalFormat("0.####");
        return decimalFormat.format(priceInTenThousands);
    }

    public static String base64Decode(final String base64) {
        if (base64 != null) {
            // Uses the platform default charset for the input bytes and the decoded text, with
            // flag 0 (Base64.DEFAULT). Malformed input makes Base64.decode throw
            // IllegalArgumentException, which is not caught here.
            byte[] encodeByte = base64.getBytes();
            encodeByte = Base64.decode(encodeByte, 0);
            return new String(encodeByte);
        }
        return null;
    }

    public static String base64Encode(final String text) {
        if (text != null) {
            final byte[] textByte = text.getBytes();
            // Flag 0 is Base64.DEFAULT, which adds line breaks to the encoded output.
            return Base64.encodeToString(textByte, 0);
        }
        return null;
    }

    /**
     * format time to string
     */
    public static String formatDate(long time) {
        return formatDateWithPattern(time, null);
    }

    public static String formatDateWithPattern(long time, String pattern) {
        // A time of 0 gives an empty string rather than the epoch date; a null pattern means
        // yyyy-MM-dd.
        if (time == 0) {
            return "";
        }

        Date date = new Date(time);
        if (pattern == null) {
            pattern = "yyyy-MM-dd";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    public static String formatDayOfMonth(long date) {
        Date d = new Date(date);
        // Pads days 1 to 9 with a leading zero: the 5th gives "05" and the 23rd gives "23".
        return d.getDate() > 0 && d.getDate() < 10 ? "0" + d.getDate() : d.getDate() + "";
    }

    public static Uri getFileUri(Context context, Intent intent, File file) {
        return getFileUriWithGrant(context, intent, file, false);
    }

    public static Uri getFileUriWithGrant(Context context, Intent intent, File file, boolean grant) {
        Uri contentUri;
        // From Android N onward, the intent gets read permission and the URI comes from the
        // FileProvider registered under the package name plus ".fileProvider". Older versions use
        // a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            String authority = context.getPackageName() + ".fileProvider";
            contentUri = FileProvider.getUriForFile(context, authority, file);
        } else {
            contentUri = Uri.fromFile(file);
        }

        // When grant is set, each package whose activity resolves the intent is also given write
        // permission on the URI.
        if (grant) {
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        return contentUri;
    }

    /**
     * OSS 图片格式转换成WebP格式
     */
    public static String toWebpUrl(String url, String size) {
        // A null or empty URL returns null.
        if (!TextUtils.isEmpty(url)) {
            // Storage-service URLs that are not GIFs and have no processing parameter get
            // "?x-oss-process=image" appended. A size adds quality and resize steps, and
            // "/format,webp" always ends the URL. Example: with OSS_SIZE_LARGE the suffix is
            // "?x-oss-process=image/quality,q_90/resize,w_670,h_400/format,webp".
            if (url.contains("LLB_OSS")) {
                if (!url.endsWith(".gif") && (!url.contains("x-oss-process=image"))) {
                    url += "?x-oss-process=image";
                    if (!TextUtils.isEmpty(size)) {
                        size = size.replace("_", "w_").replace("X", ",h_").replace("x", ",h_");
                        url += "/quality,q_90";
                        url += "/resize," + size;
                    }
                    url += "/format,webp";
                }
                Log.d("图片转换webp(oss)", url);
                return url;
            } else {
                Uri resourceUri = Uri.parse(url);
                // Other http URLs on the checked CDN host that are not GIFs get the size inserted
                // before the last '.' and a trailing "!". Example: ".../a.jpg" with "_120x120"
                // becomes ".../a_120x120.jpg!".
                if (url.startsWith("http") && !TextUtils.isEmpty(resourceUri.getHost())
                        && resourceUri.getHost().contains("imgcdn.example")
                        && !url.endsWith(".gif")) {
                    StringBuilder buffer = new StringBuilder(url);

                    if (!TextUtils.isEmpty(size)) {
                        if (!url.contains(".")) {
                            return url;
                        } else {
                            buffer.insert(url.lastIndexOf("."), size);
                        }
                    }
                    buffer.append("!");
                    Log.d("图片转换webp(res)", buffer.toString());
                    return buffer.toString();
                }
            }
        } else {
            return null;
        }
        // Any URL that matches neither branch is returned unchanged.
        Log.d("图片转换webp(未转换)", url);
        return url;
    }

    /**
     * 获取时间的月份
     */
    public static String getMonthName(long time) {
        Date date = new Date(time);
        return MONTH_NAMES[date.getMonth()];
    }

    /*根据pid获取进程名字*/
    public static String getProcessName(final int pID, Context context) {

        // Scans the running app processes for the given pid and returns its name. It returns null
        // when the activity service is unavailable or no process matches. An exception while
        // reading one entry only skips that entry.
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;

        List rl = am.getRunningAppProcesses();
        Iterator i = rl.iterator();
        while (i.hasNext()) {
            try {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i.next();
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public static String joinProvinceCity(String provinceName, String cityName) {
        return joinProvinceCityWithSymbol(provinceName, cityName, "-");
    }

    public static String joinProvinceCityWithSymbol(String provinceName, String cityName, String symbol) {
        // Joins the two names with symbol when both are non-empty; otherwise it returns whichever
        // is present, or an empty string. The four municipality names override this, with the
        // province checked first, so ("北京", "北京") gives "北京" rather than "北京-北京".
        String provinceCity = "";
        if (provinceName != null && !"".equals(provinceName) && cityName != null && !"".equals(cityName)) {
            provinceCity = provinceName + symbol + cityName;
        } else if (provinceName != null && !"".equals(provinceName)) {
            provinceCity = provinceName;
        } else if (cityName != null && !"".equals(cityName)) {
            provinceCity = cityName;
        }

        if (provinceName != null && (provinceName.equals("北京") || provinceName.equals("上海") || provinceName.equals("天津") || provinceName.equals("重庆"))) {
            provinceCity = provinceName;
        } else if (cityName != null && (cityName.equals("北京") || cityName.equals("上海") || cityName.equals("天津") || cityName.equals("重庆"))) {
            provinceCity = cityName;
        }

        return provinceCity;
    }

    /**
     * 判定应用主进程是否处于前台
     *
     * @param context 上下文
     * @return true：主进程在前台
     */
    public static boolean isMainProcess(Context context) {
        // True only when some running process is at foreground importance and its name equals the
        // application's own process name. The check is about the main process, whichever process
        // makes the call.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        if (activityManager != null) {
            processes = activityManager.getRunningAppProcesses();
        }
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断两个时间戳是否是同一天
     */
    public static boolean isSameDay(long durationStart, long durationEnd) {
        // Compares year, month and day of month in the default calendar, so two instants an hour
        // apart across local midnight count as different days.
        Date start = new Date(durationStart);
        Date end = new Date(durationEnd);
        Calendar calDateStart = Calendar.getInstance();
        calDateStart.setTime(start);
        Calendar calDateEnd = Calendar.getInstance();
        calDateEnd.setTime(end);

        if (calDateStart.get(Calendar.YEAR) == calDateEnd.get(Calendar.YEAR) &&
                calDateStart.get(Calendar.MONTH) == calDateEnd.get(Calendar.MONTH) &&
                calDateStart.get(Calendar.DAY_OF_MONTH) == calDateEnd.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是同一年
     */
    public static boolean isSameYear(long time) {
        // Compares the given time's year with the current year, the same check as
        // MessageTime.isInCurrentYear.
        Date start = new Date();
        Date end = new Date(time);
        Calendar calDateStart = Calendar.getInstance();
        calDateStart.setTime(start);
        Calendar calDateEnd = Calendar.getInstance();
        calDateEnd.setTime(end);
        if (calDateStart.get(Calendar.YEAR) == calDateEnd.get(Calendar.YEAR)) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前的版本是否大于等于
     */
    public static boolean isApiLevelAtLeast(int apiLevel) {
        boolean result = false;
        try {
            result = Build.VERSION.SDK_INT >= apiLevel;
        } catch (Exception e) {
        }
        return result;
    }

    // 将时间字符串按特定的时间格式转换为时间戳
    public static long parseDate(String time, String pattern) {
        // Empty or null text gives 0, and so does text that fails to parse, so 0 stands for both
        // cases. The pattern defaults to yyyy-MM-dd and is read in the default locale and time
        // zone.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        if (pattern == null) {
            pattern = "yyyy-MM-dd";
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = null;

        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }


    public static void sendSms(Context context, String phone, String text) {

        // Only numbers accepted by PhoneNumberUtils.isGlobalPhoneNumber open the SMS composer,
        // with the text prefilled through the sms_body extra. If the activity cannot start, for
        // example when no app handles the intent, the exception is printed and ignored.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            intent.putExtra("sms_body", text);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
