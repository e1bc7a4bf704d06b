/*
 * Square custom view that builds a background paint and a progress paint, both dashed strokes, and
 * sizes an arc rectangle in onMeasure. Colors are supplied later through setters that also update
 * the matching paint. setProgressNum stores the new value and schedules a redraw with
 * postInvalidate.
 */
package com.galrato.module.service.ui.check;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class CheckProgressBar extends View {

    private Paint progressPaint;
    private Paint bgPaint;
    private RectF arcRect = new RectF();
    /**
     * Set once in initPaints from dp values: a 10dp stroke drawn as 2dp dashes separated by 8dp
     * gaps.
     */
    private float strokeWidth, dashOn, dashOff;
    /**
     * Angles are in degrees. On Android's canvas -90 is the top of the circle, and a 360 sweep
     * covers the whole ring.
     */
    private float startAngle = -90;
    private float sweepAngle = 360;
    private int progressColor, bgColor;
    /**
     * Progress and maximum both start at 100. setMaxNum only stores its value and does not request
     * a redraw.
     */
    private float progressNum = 100;
    private float maxNum = 100;

    public CheckProgressBar(Context context) {
        this(context, null);
    }

    public CheckProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        strokeWidth = ConvertUtils.dp2px(10);
        dashOn = ConvertUtils.dp2px(2);
        dashOff = ConvertUtils.dp2px(8);
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        // progressColor and bgColor are still 0 here, so both paints start fully transparent until
        // setProgressColor and setBgColor are called.
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setPathEffect(new DashPathEffect(new float[]{dashOn, dashOff}, 0));
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setPathEffect(new DashPathEffect(new float[]{dashOn, dashOff}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the smaller of the two offered sizes so the view is square; offered 300x200, it
        // measures 200x200.
        int mSize = Math.min(width, height);
        setMeasuredDimension(mSize, mSize);
        // Insetting by half the stroke keeps the whole stroke inside the view. With a size of
        // 200px and a 30px stroke, the rectangle runs from 15 to 185 on both axes.
        arcRect.set(strokeWidth / 2, strokeWidth / 2, mSize - strokeWidth / 2, mSize - strokeWidth / 2);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // The paint holds the color actually used for drawing, so it is updated along with the
        // field. No redraw is requested here.
        bgPaint.setColor(bgColor);
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
    }

    public void setProgressNum(float progressNum) {
        this.progressNum = progressNum;
        // postInvalidate instead of invalidate, so progress can be pushed from a background
        // thread.
        postInvalidate();
    }
}
