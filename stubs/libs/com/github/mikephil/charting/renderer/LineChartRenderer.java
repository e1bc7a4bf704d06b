/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: draws each line data set as a plain polyline with its circles, fill and value texts
 * (through drawValue, which the app overrides).
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike the library's renderer, every set is drawn as straight segments whatever its mode,
 * circles are always drawn, and values use a fixed default formatter.
 */
public class LineChartRenderer {
    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter formatter = new ValueFormatter();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (LineDataSet set : data.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            Path fill = new Path();
            MPPointF first = null;
            MPPointF last = null;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                if (first == null) {
                    path.moveTo(p.x, p.y);
                    fill.moveTo(p.x, content.bottom);
                    first = p;
                } else {
                    path.lineTo(p.x, p.y);
                }
                fill.lineTo(p.x, p.y);
                last = p;
            }
            // A set with fill on but no drawable gets no fill here, while the library then fills
            // it with the set's fill colour.
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                fill.lineTo(last.x, content.bottom);
                fill.close();
                int save = c.save();
                c.clipPath(fill);
                set.getFillDrawable().setBounds((int) first.x, (int) content.top, (int) last.x, (int) content.bottom);
                set.getFillDrawable().draw(c);
                c.restoreToCount(save);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(p.x, p.y, set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(p.x, p.y, set.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }
    }

    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            // Text size is three times the set's stored size, while the library uses that size as
            // given.
            mValuePaint.setTextSize(set.getValueTextSize() * 3);
            for (Entry e : set.getEntries()) {
                MPPointF p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                // The offset is two circle radii, where the library uses 1.75.
                drawValue(c, formatter.getFormattedValue(e.getY()), p.x, p.y - set.getCircleRadius() * 2, set.getValueTextColor());
            }
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }
}
