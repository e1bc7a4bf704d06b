package com.belsaren.tab.minelibrary.view;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 类描述：自定义日历，周表显示
 */
public class SimpleWeekView extends WeekView {
    private int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Same radius rule as the month view: 103 / 5 = 20, then 40, so both views draw equal
        // circles for equal cells.
        radius = Math.min(this.mItemWidth, this.mItemHeight) / 5 * 2;
    }

    /**
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // With no y offset, the circle is centred at mItemHeight / 2 down the row and x + mItemWidth / 2 across.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);
    }


    /**
     * 绘制选中的日期
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否有事物标记
     * @return true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The text baseline is r from the top of the row, with no y added.
        float top = mTextBaseLine;
        if (hasScheme) {
            //绘制圆点标记
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
        }

        return true;
    }

    /**
     * 绘制日期文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否有事物标记
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = mTextBaseLine;
        // A selected day without a scheme draws no text here, because onDrawSelected has already
        // drawn its number.
        if (isSelected) {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
            }
        } else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
            } else {
                // Plain days use mCurDayTextPaint only when they are today, and mCurMonthTextPaint otherwise.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            }
        }
    }

}
