package com.galrato.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The temperature dial of the A/C schedule screen: an arc from the start angle sweeping the end
 * angle, filled in the progress colour up to the progress (0..1) over a grey track. Type 0 draws
 * round caps, any other type square ones.
 */
public class CircleTemProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progressColor = Color.BLUE;
    private int startAngle = 135;
    private int sweepAngle = 270;
    private float progress;

    public CircleTemProgressView(Context context) {
        this(context, null);
    }

    public CircleTemProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressType(int type) {
        paint.setStrokeCap(type == 0 ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        invalidate();
    }

    public void setStartAngle(int angle) {
        startAngle = angle;
        invalidate();
    }

    public void setEndAngle(int angle) {
        sweepAngle = angle;
        invalidate();
    }

    /** progress from 0 to 1; animate is accepted, the arc is redrawn at once. */
    public void setProgress(float progress, boolean animate) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(oval, startAngle, sweepAngle * progress, false, paint);
    }
}
