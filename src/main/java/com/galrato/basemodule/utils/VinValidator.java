/*
 * Checks vehicle identification numbers. isValidVin accepts any non-null string whose trimmed
 * length is 17, and main runs it on a sample and prints the result.
 */
package com.galrato.basemodule.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class VinValidator {
    /**
     * Transliteration values: digits map to themselves, and letters map to 1–9 in repeating
     * groups. I, O and Q have no entry.
     */
    private static final Map<Character, Integer> VIN_CHAR_VALUES = new HashMap<>();
    /**
     * One weight for each of the 17 VIN positions. The ninth position, the check-digit slot, has
     * weight 0.
     */
    private static final int[] VIN_WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

     static {
        for (int i = 0; i < 10; i++) {
            VIN_CHAR_VALUES.put(String.valueOf(i).charAt(0), i);
        }
        VIN_CHAR_VALUES.put('A', 1);
        VIN_CHAR_VALUES.put('B', 2);
        VIN_CHAR_VALUES.put('C', 3);
        VIN_CHAR_VALUES.put('D', 4);
        VIN_CHAR_VALUES.put('E', 5);
        VIN_CHAR_VALUES.put('F', 6);
        VIN_CHAR_VALUES.put('G', 7);
        VIN_CHAR_VALUES.put('H', 8);
        VIN_CHAR_VALUES.put('J', 1);
        VIN_CHAR_VALUES.put('K', 2);
        VIN_CHAR_VALUES.put('L', 3);
        VIN_CHAR_VALUES.put('M', 4);
        VIN_CHAR_VALUES.put('N', 5);
        VIN_CHAR_VALUES.put('P', 7);
        VIN_CHAR_VALUES.put('R', 9);
        VIN_CHAR_VALUES.put('S', 2);
        VIN_CHAR_VALUES.put('T', 3);
        VIN_CHAR_VALUES.put('U', 4);
        VIN_CHAR_VALUES.put('V', 5);
        VIN_CHAR_VALUES.put('W', 6);
        VIN_CHAR_VALUES.put('X', 7);
        VIN_CHAR_VALUES.put('Y', 8);
        VIN_CHAR_VALUES.put('Z', 9);
    }

    public static boolean isValidVin(String vin) {
        // Only length is tested, after trimming: a 17-character string with spaces around it
        // passes. Characters are not checked against VIN_CHAR_VALUES.
        return vin != null && !TextUtils.isEmpty(vin) && vin.trim().length() == 17;
    }
 
    /**
     * Prints true for the 17-character sample.
     */
    public static void main(String[] args) {
        String vin = "LNDAA1CD6KG003978"; // 替换为实际的 VIN 码
        boolean isValid = isValidVin(vin);
        System.out.println(isValid); // 输出验证结果
    }
}
