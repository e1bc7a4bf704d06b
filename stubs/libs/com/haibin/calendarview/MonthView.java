/*
 * Stand-in for haibin's CalendarView (com.haibin:calendarview is not served), written from this
 * app's calls: a month grid: each day goes through onDrawSelected/onDrawScheme/onDrawText.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class MonthView extends BaseView {
    protected List<Calendar> days;
    protected int firstColumn;

    public MonthView(Context context) {
        super(context);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (days == null) {
            return;
        }
        int rows = (firstColumn + days.size() + 6) / 7;
        measureCell(getWidth(), getHeight(), rows);
        // Only the shown month's days are drawn, leaving cells before day 1 and after the last day
        // blank; the library by default fills them with neighbouring months' days.
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int cell = firstColumn + i;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = scheme(day) != null;
            boolean isSelected = day.equals(selected);
            if (isSelected) {
                onDrawSelected(canvas, day, x, y, hasScheme);
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
