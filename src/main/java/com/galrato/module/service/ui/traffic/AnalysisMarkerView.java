/*
 * Chart marker that shows a highlighted value inside a white callout box with a pointer. The
 * pointer aims at the touched point. getOffsetForDrawingAtPoint decides where the box sits
 * relative to the point: below it when the point is near the top, otherwise above it, and shifted
 * left as the point nears the right edge. draw asks for that same offset, outlines the box and
 * pointer as one path in marker coordinates, then moves the path to the point. refreshContent
 * fills the text view, showing one decimal plus the suffix set through setSuffixStr.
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
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.module.service.R;

public class AnalysisMarkerView extends MarkerView {

    private final TextView valueView;
    /**
     * Appended after the number in refreshContent. It stays null until setSuffixStr is called.
     */
    private String suffixStr;

    /**
     * Pixel sizes, converted from dp once when the class loads. They are shared by draw and
     * getOffsetForDrawingAtPoint, so both must agree on them.
     */
    public final static float arrowSize = ConvertUtils.dp2px(12);
    public final static float strokeWidth = ConvertUtils.dp2px(1.5f);
    public final static float arrowOffset = ConvertUtils.dp2px(2);

    public AnalysisMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueView = findViewById(R.id.tv_value);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ViewGroup chartView = getChartView();
        // With no chart attached there is no width to test against, so the default MarkerView
        // drawing is used instead of the callout.
        if (chartView == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(getResources().getColor(R.color.text_color));

        Paint backPaint = new Paint();
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.WHITE);

        float w = getWidth();
        float h = getHeight();

        // draw relies on this offset to place the path. The pointer tips computed below only land
        // on the point because they mirror the offsets chosen there.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        int saveId = canvas.save();
        Path p = new Path();

        // The point is too close to the top to fit the box above it, so the box goes below and the
        // pointer rises from its top edge. For example, with h 40, arrowSize 36 and arrowOffset 6,
        // posY 20 gives a box top at 56 and a tip at 56-36+6=26, which is arrowOffset below the
        // point.
        if (posY < h + arrowSize) {
            //there is top arrow
            p.moveTo(0f, 0f);
            // The box would run past the chart's right edge. offset.x is -w, so the pointer is
            // placed at the box's right corner, x=w, which lands on posX.
            if (posX > chartView.getWidth() - w) {
                //right arrow
                p.lineTo(w - arrowSize, 0f);
                p.lineTo(w, -arrowSize + arrowOffset);
                p.lineTo(w, 0f);
            } else {
                // offset.x is -w/2 here, so a pointer at x=w/2 lands on posX.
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

            // Closes the rest of the rectangle so the pointer and box form a single outline.
            p.lineTo(0f + w, 0f);
            p.lineTo(0f + w, 0f + h);
            p.lineTo(0f, 0f + h);
            p.lineTo(0f, 0f);
            p.offset(offset.x + posX, offset.y + posY);
            // The box is filled white first and the border stroked after, so the border stays
            // visible on top of the fill.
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
                // The tip at h+arrowSize-arrowOffset lands strokeWidth+arrowOffset above posY.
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
        // Moves the canvas to the box's top-left corner so the inflated layout renders inside the
        // outline. restoreToCount then undoes this move.
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The marker's offset point is modified and returned. Its y value must match the branch
        // that draw chooses.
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
        // Zero and negative values are treated as missing, and a no-data message is shown instead
        // of a number.
        if (entry.getY() <= 0) {
            valueView.setText(getContext().getString(R.string.service_flow_no_data));
        } else {
            // Keeps one decimal, then adds two spaces and the suffix. The number alone is passed
            // to spanTipText with a colour and the sp_12 size, so only the number is styled.
            String value = String.format("%.1f", entry.getY());
            String actualStr = value + "  " + suffixStr;
            valueView.setText(CommonUtil
                    .spanTipText(actualStr, value,
                            Color.parseColor("#2878B9"),
                            getResources().getDimension(R.dimen.sp_12)));
        }
        // MarkerView re-measures and lays out the view here, so the text must be set first for the
        // new size to be used.
        super.refreshContent(entry, highlight);
    }

    public void setSuffixStr(String suffixStr) {
        this.suffixStr = suffixStr;
    }
}
