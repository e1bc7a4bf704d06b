package com.belsaren.tab.minelibrary.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.view.TimePickerView;

import app.ui.g_2;

import java.util.Calendar;

public class TimePickerUtil {

    public static TimePickerView buildTimePicker(Context context, g_2 listener) {

        // Both calendars start at the current moment. startDate is passed twice below.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so month 1 is February. The time of day stays as now,
        // since this set call leaves hours unchanged.
        endDate.set(2100,1, 1);

        return new e4.b_2(context,listener)
                .J(new boolean[]{true, true, true, false, false, false})//是否显示年月日时分秒
                .j("取消")
                .A("确定")
                .k(18)
                .H(20)
                .e(false)
                .G(Color.parseColor("#ff000000"))
                .z(Color.parseColor("#ff333333"))
                .i(Color.parseColor("#ff333333"))
                .F(Color.WHITE)
                .h(Color.WHITE)
                .l(startDate)
                .x(startDate, endDate)
                .r("年","月","日","","","")
                .d(false)
                .b();
    }
}
