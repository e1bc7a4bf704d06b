/*
 * Provides string helpers: null-tolerant equality, default-locale formatting, dotted version
 * comparison, Bluetooth MAC address validation, fixed-width hex output, and number parsing that
 * falls back to 0. isBigThan relies on toInt, so version parts that fail to parse compare as 0.
 */
package com.quariria.key.tools;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DKString {
    /**
     * 比较两个字符串，若第一个为空则返回false，若相等返回true
     *
     * @return 返回结果
     */
    public static boolean equal(String s1, String s2) {
        // An empty or null s1 gives false even when s2 is also empty, and a null s2 gives false.
        if (TextUtils.isEmpty(s1)) {
            return false;
        } else {
            return s1.equals(s2);
        }
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static boolean isBigThan(String verName, String updateVerName) {
        if (TextUtils.isEmpty(verName) || TextUtils.isEmpty(updateVerName)) {
            return false;
        }
        // Splitting "." yields no parts because split drops trailing empty strings, so such input
        // returns false at the minLever check.
        String[] local = verName.split("[.]");
        String[] server = updateVerName.split("[.]");
        int localLen = local.length;
        int serverLen = server.length;
        /*最多比较前三位*/
        int minLever = Math.min(localLen, serverLen);
        if (minLever <= 0) {
            return false;
        }
        if (minLever > 3) {
            minLever = 3;
        }
        boolean bigThan = false;
        boolean flag = false;
        // Compares part by part as integers and stops at the first difference. "1.2.10" vs "1.2.9"
        // gives true at the third part because 10 > 9.
        for (int i = 0; i < minLever; i++) {
            String localStr = local[i];
            String serverStr = server[i];
            localStr = TextUtils.isEmpty(localStr) ? "0" : localStr;
            serverStr = TextUtils.isEmpty(serverStr) ? "0" : serverStr;
            int localInt = toInt(localStr);
            int serverInt = toInt(serverStr);
            if (localInt == serverInt) {
            } else {
                bigThan = localInt > serverInt;
                flag = true;
                break;
            }
        }
        if (!flag) {
            bigThan = localLen > serverLen;
        }
        return bigThan;
    }

    /**
     * 验证蓝牙地址是否正确
     *
     * @param address 蓝牙地址
     * @return 结果
     */
    public static boolean isMacAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        String regex = "([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(address);
        // matches() requires the whole string to be an address.
        return matcher.matches();
    }

    public static String longToHexString(long value, int size) {
        if (size <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append("0");
        }
        // Long.toHexString gives lowercase digits, and for negative values it gives 16 digits in
        // two's complement.
        String result = Long.toHexString(value);
        // Output that is too long keeps its leftmost digits, so 0x12345 with size 4 gives "1234".
        // Shorter output is zero-padded on the left, so 0x1A with size 4 gives "001a".
        if (result.length() > size) {
            result = result.substring(0, size);
        } else {
            sb.replace(size - result.length(), size, result);
            result = sb.toString();
        }

        return result;
    }

    public static double toDouble(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0.0;
        }
        double val = 0;
        try {
            val = Double.valueOf(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static float toFloat(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        float val = 0;
        try {
            val = Float.valueOf(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static int toInt(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        int val = 0;
        try {
            // Parse failures print a stack trace and return 0. Integer.valueOf does not trim
            // whitespace, so both "12a" and " 12" give 0.
            val = Integer.valueOf(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static long toLong(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        long val = 0;
        try {
            val = Long.valueOf(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static long toLong(String val, int radix) {
        if (val == null || val.length() == 0) {
            return 0;
        }
        long res = 0;
        try {
            // An out-of-range radix, or digits invalid for the radix, also throws
            // NumberFormatException, so both give 0. For example, ("ff", 16) gives 255, but ("ff",
            // 10) gives 0.
            res = Long.parseLong(val, radix);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return res;
    }


    public static String captchaString(String phone) {
        return phone;
    }

}
