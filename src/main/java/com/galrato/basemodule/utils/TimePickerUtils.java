package com.galrato.basemodule.utils;

/** TimePickerHelper under the names the Me-tab profile screen uses. */
public final class TimePickerUtils {

    private TimePickerUtils() {
    }

    public static TimePickerHelper create() {
        return TimePickerHelper.create();
    }

    public interface TimeSelectListener extends TimePickerHelper.TimeSelectListener {
    }
}
