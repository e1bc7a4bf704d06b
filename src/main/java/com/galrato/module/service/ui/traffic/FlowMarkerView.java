/*
 * Chart marker that draws the touched value inside a white callout with a pointer. It is placed by
 * getOffsetForDrawingAtPoint: below the point near the top of the chart, above it elsewhere, and
 * shifted left near the right edge. draw reuses that offset to build one outline path in marker
 * coordinates, fills and strokes it, then draws the layout inside. refreshContent writes the value
 * with two decimals, followed directly by the suffix given through setSuffixStr.
 */
package com.galrato.module.service.ui.traffic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galrato.module.service.R;

public class FlowMarkerView extends MarkerView {

    private final TextView valueView;
    /**
     * Placed directly after the number with no separator. It is null until setSuffixStr is called.
     */
    private String suffixStr;

    /**
     * Pixel sizes converted from dp when the class loads. draw and getOffsetForDrawingAtPoint both
     * use them, so the pointer geometry depends on their matching.
     */
    public final static float arrowSize = ConvertUtils.dp2px(12);
    public final static float strokeWidth = ConvertUtils.dp2px(1.5f);
    public final static float arrowOffset = ConvertUtils.dp2px(2);

    public FlowMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueView = findViewById(R.id.tv_value);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ViewGroup chartView = getChartView();
        // Without a chart there is no width for the edge test, so drawing falls back to the
        // default MarkerView.
        if (chartView == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(getResources().getColor(R.color.service_title_hl_color));

        Paint backPaint = new Paint();
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.WHITE);

        float w = getWidth();
        float h = getHeight();

        // The same placement that MPAndroidChart uses, so the path below and the layout drawn
        // later line up.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        int saveId = canvas.save();
        Path p = new Path();

        // Near the top, the box hangs below the point and the pointer climbs from its top edge.
        // With offset.y equal to arrowSize, the tip stops arrowOffset below posY.
        if (posY < h + arrowSize) {
            //there is top arrow
            p.moveTo(0f, 0f);
            // Past this threshold the box is shifted a full width left, so the pointer at the
            // right corner, x=w, meets posX.
            if (posX > chartView.getWidth() - w) {
                //right arrow
                p.lineTo(w - arrowSize, 0f);
                p.lineTo(w, -arrowSize + arrowOffset);
                p.lineTo(w, 0f);
            } else {
                // This pairs with offset.x of -w/2, keeping the pointer centred over posX.
                if (posX > w / 2f) {
                    //central arrow
                    p.lineTo(w / 2 - arrowSize / 2, 0f);
                    p.lineTo(w / 2, -arrowSize + arrowOffset);
                    p.lineTo(w / 2 + arrowSize / 2, 0f);
                } else {
                    //left arrow
                    p.lineTo(0f, -arrowSize + arrowOffset);
                    p.lineTo(0f + arrowSize, 0f);
                }
            }

            // Finishes the rectangle so the pointer and box share one continuous border.
            p.lineTo(0f + w, 0f);
            p.lineTo(0f + w, 0f + h);
            p.lineTo(0f, 0f + h);
            p.lineTo(0f, 0f);
            p.offset(offset.x + posX, offset.y + posY);
            // Filling before stroking keeps the coloured border drawn over the white background.
            canvas.drawPath(p, backPaint);
            canvas.drawPath(p, paint);
        } else {
            //bottom arrow
            p.moveTo(0f, 0f);
            p.lineTo(0f + w, 0f);
            p.lineTo(0f + w, 0f + h);
            if (posX > chartView.getWidth() - w) {
                //right arrow
                chartView.getWidth();
                // This puts the tip strokeWidth+arrowOffset above posY, given offset.y of
                // -h-arrowSize-strokeWidth.
                p.lineTo(w, h + arrowSize - arrowOffset);
                p.lineTo(w - arrowSize, 0f + h);
                p.lineTo(0f, 0f + h);
            } else {
                if (posX > w / 2f) {
                    //central arrow
                    p.lineTo(w / 2 + arrowSize / 2, 0f + h);
                    p.lineTo(w / 2, h + arrowSize - arrowOffset);
                    p.lineTo(w / 2 - arrowSize / 2, 0f + h);
                    p.lineTo(0f, 0f + h);
                } else {
                    //left arrow
                    p.lineTo(0f + arrowSize, 0f + h);
                    p.lineTo(0f, h + arrowSize - arrowOffset);
                    p.lineTo(0f, 0f + h);
                }
            }
            p.lineTo(0f, 0f);
            p.offset(offset.x + posX, offset.y + posY);
            canvas.drawPath(p, backPaint);
            canvas.drawPath(p, paint);
        }
        // Translates to the box corner so the layout draws inside the outline. The saved state is
        // restored afterwards.
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Mutates and returns the marker's offset point. Its y value must match the branch that
        // draw takes for the same posY.
        MPPointF offset = getOffset();
        ViewGroup chartView = getChartView();
        float w = getWidth();
        float h = getHeight();
        if (posY <= h + arrowSize) {
            offset.y = arrowSize;
        } else {
            offset.y = -h - arrowSize - strokeWidth;
        }
        if (posX > chartView.getWidth() - w) {
            offset.x = -w;
        } else {
            offset.x = 0;
            if (posX > w / 2f) {
                offset.x = -w / 2;
            }
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Values at or below zero show a no-data message instead of a number.
        if (entry.getY() <= 0) {
            valueView.setText(getContext().getString(R.string.service_flow_no_data));
        } else {
            // Two decimals with the suffix attached directly, so 3.456 with a suffix "MB" shows as
            // "3.46MB".
            valueView.setText(String.format("%.2f",
                    entry.getY()) + suffixStr);
        }
        // The superclass re-measures the view, so the text has to be set before this call.
        super.refreshContent(entry, highlight);
    }

    public void setSuffixStr(String suffixStr) {
        this.suffixStr = suffixStr;
    }
}
