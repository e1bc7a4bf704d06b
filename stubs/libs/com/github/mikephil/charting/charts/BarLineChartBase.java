/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: a chart with x and y axes drawn as plain bars and lines over a window of the x
 * range (setVisibleXRangeMaximum), which the user drags when dragging is on. A tap shows the
 * marker at the nearest value.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean highlightPerDrag = true;
    private float visibleMax = Float.NaN;
    private float visibleMin = Float.NaN;
    private float lowX;
    private float downX;
    private float downLowX;
    private boolean dragged;
    private Entry highlighted;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * The flag is stored, but nothing here reads it, so this stub has no pinch or double-tap zoom.
     * MPAndroidChart scales on pinch by default.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleMax = range;
        moveViewToX(lowX);
    }

    /**
     * The value is stored and never read, so it limits nothing. In MPAndroidChart it caps how far
     * the user can zoom in.
     */
    public void setVisibleXRangeMinimum(float range) {
        visibleMin = range;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float yMin = Math.min(0, mData.getYMin());
        mAxisLeft.calculate(yMin, mData.getYMax());
        mAxisRight.calculate(yMin, mData.getYMax());
        lowX = mXAxis.mAxisMinimum;
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getDataSetCount() > 0;
    }

    protected float visibleRange() {
        float full = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        float range = Float.isNaN(visibleMax) ? full : Math.min(full, visibleMax);
        return range <= 0 ? 1 : range;
    }

    public float getLowestVisibleX() {
        return lowX;
    }

    public float getHighestVisibleX() {
        return lowX + visibleRange();
    }

    public void moveViewToX(float x) {
        float max = Math.max(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum - visibleRange());
        lowX = Math.max(mXAxis.mAxisMinimum, Math.min(x, max));
        invalidate();
    }

    /**
     * Only the x window moves, and y and axis are ignored. MPAndroidChart also centres the
     * viewport on y along the given axis.
     */
    public void moveViewTo(float x, float y, YAxis.AxisDependency axis) {
        moveViewToX(x);
    }

    /**
     * As in moveViewTo, y and axis are ignored here, and the animation runs only the left edge
     * from lowX to x.
     */
    public void moveViewToAnimated(float x, float y, YAxis.AxisDependency axis, long duration) {
        ValueAnimator a = ValueAnimator.ofFloat(lowX, x).setDuration(duration);
        a.addUpdateListener(v -> moveViewToX((float) v.getAnimatedValue()));
        a.start();
    }

    protected RectF content() {
        float d = getResources().getDisplayMetrics().density;
        RectF r = new RectF(extraOffsets[0] * d + (mAxisLeft.isEnabled() ? 30 * d : 0), extraOffsets[1] * d + 10 * d,
                getWidth() - extraOffsets[2] * d - (mAxisRight.isEnabled() ? 30 * d : 0), getHeight() - extraOffsets[3] * d - 20 * d);
        mViewPortHandler.setContent(r.left, r.top, r.right, r.bottom);
        return r;
    }

    public MPPointF getPixelForValues(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        float yRange = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        float px = r.left + (x - lowX) / visibleRange() * r.width();
        float py = r.bottom - (yRange <= 0 ? 0 : (y - mAxisLeft.mAxisMinimum) / yRange * r.height());
        return new MPPointF(px, py);
    }

    protected abstract void drawData(Canvas canvas);

    protected void drawValues(Canvas canvas) {
    }

    protected List<DataSet<? extends Entry>> highlightable() {
        return new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        RectF r = content();
        int save = canvas.save();
        canvas.clipRect(r.left - 10, 0, r.right + 10, getHeight());
        drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas); // the library clips no value text to the content (clipValuesToContent off)
        drawAxes(canvas, r);
        if (highlighted != null && mMarker != null) {
            MPPointF p = getPixelForValues(highlighted.getX(), highlighted.getY());
            mMarker.draw(canvas, p.x, p.y);
        }
    }

    private void drawAxes(Canvas canvas, RectF r) {
        if (mXAxis.isEnabled()) {
            axisPaint.setColor(mXAxis.getTextColor());
            axisPaint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            axisPaint.setTextAlign(Paint.Align.CENTER);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? r.top - 4 : r.bottom + axisPaint.getTextSize() + 4;
            if (mXAxis.isDrawAxisLineEnabled()) {
                axisPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
                canvas.drawLine(r.left, r.bottom, r.right, r.bottom, axisPaint);
            }
            float step = Math.max(mXAxis.getGranularity(), visibleRange() / (mXAxis.getLabelCount() - 1));
            step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
            for (float x = (float) Math.ceil(lowX); x <= getHighestVisibleX() + 0.001f; x += step) {
                MPPointF p = getPixelForValues(x, 0);
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(x, mXAxis), p.x, y, axisPaint);
            }
        }
        // Only the left axis gets labels here, and no grid lines are drawn. An enabled right axis
        // only reserves its 30 dp margin in content(). MPAndroidChart draws labels for both axes.
        if (mAxisLeft.isEnabled()) {
            axisPaint.setColor(mAxisLeft.getTextColor());
            axisPaint.setTextSize(mAxisLeft.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            axisPaint.setTextAlign(Paint.Align.RIGHT);
            int n = mAxisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                float v = mAxisLeft.mAxisMinimum + (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * i / (n - 1);
                MPPointF p = getPixelForValues(lowX, v);
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft), r.left - 4, p.y, axisPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downLowX = lowX;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && Math.abs(event.getX() - downX) > 10) {
                    dragged = true;
                    RectF r = mViewPortHandler.getContentRect();
                    moveViewToX(downLowX - (event.getX() - downX) / r.width() * visibleRange());
                }
                return true;
            // A lift ends the drag where the finger stops. There is no fling deceleration, which
            // MPAndroidChart applies by default.
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    highlightAt(event.getX());
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightAt(float px) {
        Entry best = null;
        int bestSet = -1;
        float bestDist = Float.MAX_VALUE;
        List<DataSet<? extends Entry>> sets = highlightable();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) {
                continue;
            }
            for (Entry e : sets.get(i).getEntries()) {
                float d = Math.abs(getPixelForValues(e.getX(), e.getY()).x - px);
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestSet = i;
                }
            }
        }
        highlighted = best;
        if (best != null && mMarker != null) {
            mMarker.refreshContent(best, new Highlight(best.getX(), best.getY(), bestSet));
        }
        invalidate();
    }
}
