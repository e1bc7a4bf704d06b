package com.belsaren.tab.minelibrary.view;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 类描述：自定义日历 日展示
 */
public class SimpleMonthView extends MonthView {

    private int radius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Integer division runs before the multiply, so a smaller side of 103 gives 103 / 5 = 20,
        // then 40, not 41. Keep this order if other cells must get the same radius.
        radius = Math.min(this.mItemWidth, this.mItemHeight) / 5 * 2;
    }

    /**
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The circle is centred in the cell, at x + mItemWidth / 2 across and y + mItemHeight / 2 down.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSchemePaint);
    }

    /**
     * 绘制选中的日期
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有事物标记
     * @return true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;
        // With a scheme the number is drawn with j and the circle is drawn after it, at the same
        // centre and radius as onDrawScheme.
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSchemePaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
        }
        return true;
    }

    /**
     * 绘制日期文本
     *
     * @param canvas      canvas
     * @param calendar    日历日历calendar
     * @param x           日历Card x起点坐标
     * @param y           日历Card y起点坐标
     * @param hasScheme   是否有事物标记
     * @param isSelected  是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;
        // A selected day without a scheme draws no text here, because onDrawSelected has already
        // drawn its number.
        if (isSelected) {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
            }
        }else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
            } else {
                // Plain days use mCurDayTextPaint only when they are today, and mCurMonthTextPaint otherwise.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            }
        }
    }

    @Override
    public void onLoopStart(int x, int y) {

    }
}
