/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: bars and lines in one chart, bars drawn first.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, bars are filled with each set's single colour, so the gradient end colour is
 * ignored, and bars get no value texts.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {
    private final LineChartRenderer lineRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData bars = mData.getBarData();
        if (bars != null) {
            float half = bars.getBarWidth() / 2;
            for (BarDataSet set : bars.getDataSets()) {
                barPaint.setColor(set.getColor());
                for (BarEntry e : set.getEntries()) {
                    MPPointF topLeft = getPixelForValues(e.getX() - half, e.getY() * mAnimator.getPhaseY());
                    MPPointF bottomRight = getPixelForValues(e.getX() + half, 0);
                    canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, barPaint);
                }
            }
        }
        lineRenderer.drawData(canvas);
        lineRenderer.drawValues(canvas);
    }

    @Override
    protected List<DataSet<? extends Entry>> highlightable() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (mData.getLineData() != null) sets.addAll(mData.getLineData().getDataSets());
        return sets;
    }
}
