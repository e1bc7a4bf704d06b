/*
 * Stand-in for haibin's CalendarView (com.haibin:calendarview is not served), written from this
 * app's calls: the cell size, baseline and paints a custom month or week view draws with,
 * and the hooks it overrides.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * Colours and the 14sp text size are fixed in this stub, while the library sets these paints
     * from the CalendarView's XML attributes.
     */
    protected final Paint mCurMonthTextPaint = text(Color.BLACK);
    protected final Paint mCurDayTextPaint = text(Color.RED);
    protected final Paint mSchemeTextPaint = text(Color.WHITE);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected java.util.Map<String, Calendar> schemes = new java.util.HashMap<>();
    protected Calendar selected;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint}) {
            p.setTextSize(14 * density);
        }
        mSchemePaint.setColor(Color.rgb(40, 120, 185));
        mSelectedPaint.setColor(Color.LTGRAY);
    }

    private static Paint text(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected void measureCell(int width, int height, int rows) {
        mItemWidth = width / 7;
        mItemHeight = rows == 0 ? 0 : height / rows;
        mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.descent() + mCurMonthTextPaint.ascent()) / 2;
        onPreviewHook();
    }

    protected Calendar scheme(Calendar day) {
        Calendar s = schemes.get(day.toString());
        if (s != null) {
            mSchemePaint.setColor(s.getSchemeColor());
        }
        return s;
    }
}
