/*
 * Converts strings of '0'/'1' characters into bytes, byte arrays and index maps, and edits single
 * characters of such strings. Character i of each 8-character group counts as bit i, so the
 * leftmost character is the least significant bit.
 */
package com.quariria.key.tools;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 将由 '0'/'1' 组成的字符串转换为bit二进制
 */
public class BitTools {

    public static byte bitStringToByte(@NonNull String bits) {
        byte result = 0;
        // Only the first eight characters count. Missing high bits stay 0, and any character other
        // than '1' is a 0 bit. Example: "101" sets bits 0 and 2, giving 5.
        for (int i = 0; i < 8; i++) {
            if (i < bits.length() && bits.charAt(i) == '1') {
                result |= (int) Math.pow(2, i);
            }
        }

        return result;
    }

    public static byte[] bitStringToBytes(String bits) {
        int byteLen;
        byte[] result = new byte[0];
        if (bits == null || bits.length() == 0) {
            return result;
        }

        // Rounds up to whole bytes. Ten characters give 2 bytes, and the second byte is built from
        // characters 8 and 9 only.
        byteLen = bits.length() / 8 + (bits.length() % 8 == 0 ? 0 : 1);

        result = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            int begin = i << 3;
            int end = (i + 1) << 3;
            // Clamps the last group so substring stays in range when the length is not a multiple
            // of 8.
            end = end >= bits.length() ? bits.length() : end;
            result[i] = bitStringToByte(bits.substring(begin, end));
        }
        return result;
    }

    public static Map<Integer, Boolean> bitStringToMap(String bits) {
        Map<Integer, Boolean> map = new HashMap<>();
        if (bits == null || bits.length() == 0) {
            return map;
        }
        for (int i = 0; i < bits.length(); i++) {
            map.put(i, bits.charAt(i) == '1');
        }
        return map;
    }

    public static boolean isTrue(@NonNull String bits, int pos) {
        return pos >= 0 && pos < bits.length() && bits.charAt(pos) == '1';
    }

    /**
     * 替换字符
     *
     * @param srcStr 原始字符串
     * @param pos 替换位置，从0开始
     * @param act 替换字符
     * @return 替换好的字符串
     */
    public static String replaceAt(@NonNull String srcStr, int pos, @NonNull String act) {
        if (pos < 0 || pos >= srcStr.length()) {
            return srcStr;
        }
        // act replaces exactly one character but may be longer, so the result can grow.
        return srcStr.substring(0, pos) + act + srcStr.substring(pos + 1);
    }

    /**
     * 替换字符 如果没有那么补零
     *
     * @param str 原始字符串
     * @param pos 替换位置
     * @param act 替换字符
     * @return 替换好的字符串
     */
    public static String replaceAtAndFill(@NonNull String str, int pos, @NonNull String act) {

        if (pos < 0) return str;

        if (pos >= str.length()) {
            StringBuilder sb = new StringBuilder(str);
            // Pads with '0' until pos is a valid index. For example, "10" with pos 4 becomes
            // "10000" before the character at index 4 is replaced.
            int interval = pos - str.length() + 1;
            for (int i = 0; i < interval; i++) {
                sb.append("0");
            }
            str = sb.toString();
        }
        return str.substring(0, pos) + act + str.substring(pos + 1);

    }


}
