/*
 * Stand-in for haibin's CalendarView (com.haibin:calendarview is not served), written from this
 * app's calls: shows one month as a grid (a plain month view unless one is set), marks the
 * scheme days, selects a tapped day, and moves a month back or forward, telling the
 * OnMonthChangeListener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private MonthView monthView;
    private int year;
    private int month;
    private final Calendar selected = new Calendar();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        setMonthView(new MonthView(context) {
            @Override
            protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSchemePaint);
            }

            @Override
            protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, hasScheme ? mSchemePaint : mSelectedPaint);
                return true;
            }

            @Override
            protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                        hasScheme ? mSchemeTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            }
        });
    }

    public void setMonthView(MonthView view) {
        removeAllViews();
        monthView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refresh();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes == null ? new HashMap<>() : schemes;
        refresh();
    }

    public void clearSchemeDate() {
        schemes = new HashMap<>();
        refresh();
    }

    /**
     * smoothScroll is ignored here, so the month changes at once with no paging animation, unlike
     * the library.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(Math.min(selected.getDay(), daysIn(year, month)));
        refresh();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void refresh() {
        if (monthView == null) {
            return;
        }
        List<Calendar> days = new ArrayList<>();
        for (int d = 1; d <= daysIn(year, month); d++) {
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(d);
            days.add(day);
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        monthView.firstColumn = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        monthView.days = days;
        monthView.schemes = schemes;
        monthView.selected = selected;
        monthView.invalidate();
    }

    /**
     * Every touch is taken here and only ACTION_UP selects a day, so there is no swiping between
     * months as in the library.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && monthView.mItemWidth > 0 && monthView.mItemHeight > 0) {
            int cell = (int) (ev.getY() / monthView.mItemHeight) * 7 + (int) (ev.getX() / monthView.mItemWidth);
            int day = cell - monthView.firstColumn + 1;
            if (day >= 1 && day <= daysIn(year, month)) {
                selected.setDay(day);
                refresh();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
