/*
 * Builds a year-month-day date picker dialog with the pickerview library and passes the chosen
 * date, as epoch milliseconds, to a registered listener together with a caller-supplied code. One
 * of the two init methods must run first, because the show methods check the built picker for
 * null. The listener and code are read only when a date is confirmed, so they can be set before or
 * after building. Each confirmed date goes through an RxJava Observable that delivers it on the
 * Android main thread.
 */
package com.galrato.basemodule.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;

import app.util.function.ActionConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {

    /**
     * Set by initPicker or initPickerWithRange; until then it is null and both show methods do
     * nothing.
     */
    private TimePickerView pickerView;

    private DateSelectListener timeSelectListener;

    /**
     * Sent back with every selection so one listener shared by several date fields can tell which
     * field the date is for; stays null unless set.
     */
    private String sourceCode;

    public interface DateSelectListener {
        void onTimeSelected(Long time, String code);
    }

    /**
     * Creates a new helper on every call and overwrites the static field, so each caller gets its
     * own picker, listener and code.
     */
    public static DatePickerHelper getInstance() {
        sInstance = new DatePickerHelper();
        return sInstance;
    }

    private DatePickerHelper() {
    }

    private static DatePickerHelper sInstance;

    /**
     * 初始化日期选择对话框
     */
    public DatePickerHelper initPicker(Context context) {
        // The callback reads timeSelectListener and sourceCode at confirm time rather than build
        // time, so setters chained after this call still apply.
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The Date is turned into epoch milliseconds and handed to the listener on the
                // Android main thread through observeOn.
                Observable.just(TimeUtils.date2Millis(date))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionConsumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // With no listener set, a confirmed date is dropped without error.
                                if (timeSelectListener != null) {
                                    timeSelectListener.onTimeSelected(aLong, sourceCode);
                                }
                            }
                        });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setSubCalSize(18)//确定取消按钮大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(false)//循环显示
                .setTitleColor(Color.parseColor("#ff000000"))//标题背景颜色
                .setSubmitColor(Color.parseColor("#ff333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ff333333"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        return this;
    }

    /**
     * 带时间范围的初始化
     */
    public DatePickerHelper initPickerWithRange(Context context, Calendar startData, Calendar endData, Calendar selectData) {
        // Builds the same dialog as initPicker, and also passes selectData as the initial date and
        // startData/endData as the bounds to the builder. Each Calendar goes to the builder
        // unchanged.
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Observable.just(TimeUtils.date2Millis(date))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionConsumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (timeSelectListener != null) {
                                    timeSelectListener.onTimeSelected(aLong, sourceCode);
                                }
                            }
                        });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setSubCalSize(18)//确定取消按钮大小
                .setTitleSize(20)//标题文字大小
                .isCyclic(false)//循环显示
                .setTitleColor(Color.parseColor("#ff000000"))//标题背景颜色
                .setSubmitColor(Color.parseColor("#ff333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ff333333"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectData)
                .setRangeDate(startData, endData)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        return this;
    }

    /**
     * @param mSourceCode 多个对话框复用时用于区分目标对象
     */
    public DatePickerHelper setSourceCode(String mSourceCode) {
        // Replaces any earlier code; the new value goes with the next confirmed date.
        this.sourceCode = mSourceCode;
        return this;
    }

    /**
     * @param timeViewInterface 回调函数
     */
    public DatePickerHelper setTimeSelectListener(DateSelectListener timeViewInterface) {
        // Passing null clears the listener, after which selections are ignored.
        this.timeSelectListener = timeViewInterface;
        return this;
    }

    /**
     * Calls show() on the built picker with whatever sourceCode is currently stored; no-op before
     * an init method has run.
     */
    public void dismiss() {
        if (pickerView != null) {
            pickerView.show();
        }
    }

    /**
     * @param code 用于区分多个目标对象
     */
    public void dismissWithCode(String code) {
        if (pickerView != null) {
            // The code is stored before showing so the next confirmed date is reported with it,
            // letting one helper serve several fields in turn.
            this.sourceCode = code;
            pickerView.show();
        }
    }
}
