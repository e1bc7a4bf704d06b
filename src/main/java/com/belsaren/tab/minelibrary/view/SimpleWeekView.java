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
    public void h() {
        // Same radius rule as the month view: 103 / 5 = 20, then 40, so both views draw equal
        // circles for equal cells.
        radius = Math.min(this.q, this.p) / 5 * 2;
    }

    /**
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // With no y offset, the circle is centred at p / 2 down the row and x + q / 2 across.
        canvas.drawCircle(x + q / 2, p / 2, radius, h);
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
        int cx = x + q / 2;
        // The text baseline is r from the top of the row, with no y added.
        float top = r;
        if (hasScheme) {
            //绘制圆点标记
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, j);
            canvas.drawCircle(x + q / 2, p / 2, radius, h);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, b);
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
        int cx = x + q / 2;
        float top = r;
        // A selected day without a scheme draws no text here, because onDrawSelected has already
        // drawn its number.
        if (isSelected) {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, j);
            }
        } else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, j);
            } else {
                // Plain days use l only when they are today, and b otherwise.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? l : b);
            }
        }
    }

}
