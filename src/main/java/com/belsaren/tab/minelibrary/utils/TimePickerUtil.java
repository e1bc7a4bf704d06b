/*
 * Builds a date-only picker whose range starts at the current moment, so no earlier date can be
 * chosen.
 */
package com.belsaren.tab.minelibrary.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerUtil {

    public static TimePickerView buildTimePicker(Context context, OnTimeSelectListener listener) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the end bound is fixed. The range start and the preselected date both come from the
        // current time when the picker is built.
        endDate.set(2100,1, 1);

        // The type array shows the year, month and day columns and hides hour, minute and second,
        // which is why the last three labels are blank. isCyclic false stops the wheels from
        // wrapping past their ends.
        return new com.bigkoo.pickerview.builder.TimePickerBuilder(context,listener)
                .setType(new boolean[]{true, true, true, false, false, false})//是否显示年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(18)
                .setTitleSize(20)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#ff000000"))
                .setSubmitColor(Color.parseColor("#ff333333"))
                .setCancelColor(Color.parseColor("#ff333333"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(startDate)
                .setRangeDate(startDate, endDate)
                .setLabel("年","月","日","","","")
                .isCenterLabel(false)
                .build();
    }
}
