/*
 * Stand-in for haibin's CalendarView (com.haibin:calendarview is not served), written from this
 * app's calls: a one-week row: each day goes through onDrawSelected/onDrawScheme/onDrawText.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class WeekView extends BaseView {
    /**
     * Nothing in these stubs fills days and CalendarView accepts only a MonthView, so a WeekView
     * draws nothing here, unlike the library's week mode.
     */
    protected List<Calendar> days;

    public WeekView(Context context) {
        super(context);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (days == null) {
            return;
        }
        measureCell(getWidth(), getHeight(), 1);
        for (int i = 0; i < days.size() && i < 7; i++) {
            Calendar day = days.get(i);
            int x = i * mItemWidth;
            onLoopStart(x, 0);
            boolean hasScheme = scheme(day) != null;
            boolean isSelected = day.equals(selected);
            if (isSelected) {
                onDrawSelected(canvas, day, x, hasScheme);
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }
}
