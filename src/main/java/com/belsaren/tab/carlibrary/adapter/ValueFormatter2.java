/*
 * Turns raw integer readings into display strings and maps certain fixed values to "--". For
 * example, formatPercent(80) gives "80%" and formatTemperature(25) gives "25℃".
 */
package com.belsaren.tab.carlibrary.adapter;

/**
 * value formatter class
 */
public class ValueFormatter2 {

    public static String formatPercent(int powerPercent) {
        if (254 == powerPercent || 255 == powerPercent) {
            return "--";
        } else {
            return powerPercent + "%";
        }
    }

    public static String formatValue(int offset) {
        if (254 == offset || 255 == offset) {
            return "--";
        } else {
            return String.valueOf(offset);
        }
    }

    public static String formatTemperature(int temperature) {
        // Unlike the other checks, this one pairs 214 rather than 254 with 255.
        if (214 == temperature || 255 == temperature) {
            return "--";
        } else {
            return temperature + "℃";
        }
    }

    public static String formatBatteryLevel(int batteryLevel) {
        return formatPercent(batteryLevel);
    }

    public static String formatMileage(int mileage) {
        // Only negative mileage shows as "--"; 254 and 255 are printed as numbers.
        return mileage < 0 ? "--" : String.valueOf(mileage);
    }
}
