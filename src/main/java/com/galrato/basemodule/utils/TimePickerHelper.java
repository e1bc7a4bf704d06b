/*
 * Builds and shows date-only pickers (year, month, day) with one shared style and reports the
 * chosen day as epoch milliseconds plus a caller-supplied code. A caller gets a helper from
 * create(), builds a picker with one of the show methods, sets a listener, then calls
 * dismissPicker or dismissWithCode, which display the picker. The confirm callback reads listener
 * and code when the user confirms, so both can be set before or after building. The four builder
 * methods differ only in default selection and allowed range.
 */
package com.galrato.basemodule.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;

import app.util.function.ActionConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerHelper {
    /**
     * Most recently created helper; the builder-style methods return it rather than this, so they
     * yield this helper only while no later create() has replaced it.
     */
    private static TimePickerHelper instance;
    private TimePickerView pickerView;
    private TimeSelectListener listener;
    private String code;

    private TimePickerHelper() {
    }
    public static TimePickerHelper create() {
        // Every call makes a fresh helper and overwrites the static reference.
        instance = new TimePickerHelper();
        return instance;
    }
    /**
     * 默认样式
     */
    public TimePickerHelper showDatePicker(Context context) {
        // Replaces any earlier picker and sets no range, so the library's defaults apply; the
        // colour -1 is opaque white as an ARGB int.
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The date becomes milliseconds and is delivered through the main-thread
                // scheduler, so the listener runs on the UI thread.
                Observable.just(TimeUtils.date2Millis(date))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionConsumer<Long>() {
                            @Override
                            public void accept(Long time) throws Exception {
                                if (listener != null) {
                                    listener.onTimeSelect(time, code);
                                }
                            }
                        });
            }
        }))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubCalSize(18)
                .setTitleSize(20)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#ff000000"))
                .setSubmitColor(Color.parseColor("#ff333333"))
                .setCancelColor(Color.parseColor("#ff333333"))
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        return instance;
    }

    /**
     * 根据设置的日期范围显示日期
     *
     * @param endData   设置选择的最大日期
     */
    public TimePickerHelper showDatePickerWithEnd(Context context, Calendar endData) {
        // Selects now by default and limits the choice to the range from the current moment to
        // endData.
        Calendar calendar = Calendar.getInstance();

        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                Observable.just(TimeUtils.date2Millis(date))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionConsumer<Long>() {
                            @Override
                            public void accept(Long time) throws Exception {
                                if (listener != null) {
                                    listener.onTimeSelect(time, code);
                                }
                            }
                        });
            }
        }))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubCalSize(18)
                .setTitleSize(20)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#ff000000"))
                .setSubmitColor(Color.parseColor("#ff333333"))
                .setCancelColor(Color.parseColor("#ff333333"))
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setDate(calendar)
                .setRangeDate(calendar, endData)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        return instance;
    }

    /**
     * 根据设置的日期范围显示日期
     *
     * @param startData 设置选择的最小日期
     * @param endData   设置选择的最大日期
     */
    public TimePickerHelper showDatePickerRange(Context context, Calendar startData, Calendar endData) {
        // Selects now by default; the allowed range is startData to endData, whichever of them now
        // falls in.
        Calendar calendar = Calendar.getInstance();

        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                Observable.just(TimeUtils.date2Millis(date))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionConsumer<Long>() {
                            @Override
                            public void accept(Long time) throws Exception {
                                if (listener != null) {
                                    listener.onTimeSelect(time, code);
                                }
                            }
                        });
            }
        }))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubCalSize(18)
                .setTitleSize(20)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#ff000000"))
                .setSubmitColor(Color.parseColor("#ff333333"))
                .setCancelColor(Color.parseColor("#ff333333"))
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setDate(calendar)
                .setRangeDate(startData, endData)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        return instance;
    }


    /**
     * 根据设置的日期范围显示日期，最小日期为两个月前的1号
     *
     * @param startData 默认选中的日期
     * @param endData   设置选择的最大日期
     */
    public TimePickerHelper showDatePickerFromMonth(Context context, Calendar startData, Calendar endData) {
        // The lower bound is the calendar from DateUtils.subtractMonths(2) moved to day 1 of its
        // month; the default selection is startData, not this bound.
        Calendar calendar = DateUtils.subtractMonths(2);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                Observable.just(TimeUtils.date2Millis(date))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionConsumer<Long>() {
                            @Override
                            public void accept(Long time) throws Exception {
                                if (listener != null) {
                                    listener.onTimeSelect(time, code);
                                }
                            }
                        });
            }
        }))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubCalSize(18)
                .setTitleSize(20)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#ff000000"))
                .setSubmitColor(Color.parseColor("#ff333333"))
                .setCancelColor(Color.parseColor("#ff333333"))
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setDate(startData)
                .setRangeDate(calendar, endData)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        return instance;
    }


    /**
     * The listener can be swapped any time before the user confirms, since the callback reads the
     * field then.
     */
    public TimePickerHelper setListener(TimeSelectListener timeSelectListener) {
        this.listener = timeSelectListener;
        return instance;
    }

    /**
     * The code is passed back unchanged, letting one listener tell several pickers apart.
     */
    public TimePickerHelper setListenerWithCode(TimeSelectListener timeSelectListener, String code) {
        this.listener = timeSelectListener;
        this.code = code;
        return instance;
    }

    /**
     * Shows the most recently built picker; does nothing before any show method has been called.
     */
    public void dismissPicker() {
        if (pickerView != null) {
            pickerView.show();
        }
    }

    public void dismissWithCode(String code) {
        if (pickerView != null) {
            // The code is set before showing, so the confirmation reports this code and replaces
            // one set by setListenerWithCode.
            this.code = code;
            pickerView.show();
        }
    }

    public interface TimeSelectListener {
        /**
         * time is epoch milliseconds of the chosen day; code is the last value set, or null if
         * none was.
         */
        void onTimeSelect(Long time, String code);
    }
}
