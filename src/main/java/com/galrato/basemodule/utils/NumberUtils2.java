/*
 * Truncates numbers toward zero to a fixed number of decimal places with BigDecimal ROUND_DOWN and
 * returns the text; if conversion fails it returns the input as it was.
 */
package com.galrato.basemodule.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtils2 {


    /**
     * new BigDecimal(double) keeps the exact binary value, so 0.29 at scale 2 gives "0.28". NaN or
     * infinity is caught and returned as "NaN" or "Infinity".
     */
    public static String formatScale(int scale,double number){
        String s=number+"";
        try {
            BigDecimal bigDecimal = new BigDecimal(number);
            s = bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN).toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return s;
    }


    /**
     * Text is parsed exactly, so "1.239" gives "1.23" and "-1.239" gives "-1.23". Null, empty or
     * non-numeric input comes back unchanged.
     */
    public static String roundScale(int scale,String number){
        String s=number+"";
        try {
            if (TextUtils.isEmpty(number))return number;
            BigDecimal bigDecimal = new BigDecimal(number);
            s = bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN).toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return s;
    }

}
