/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: an axis with its range, label count, step and label formatter. A range set by the
 * app stays; otherwise it follows the data.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Unlike the library, calculate does not widen equal bounds by 1 each way, so data (5, 5) without
 * custom bounds stays 5..5 instead of 4..6.
 */
public class AxisBase extends ComponentBase {
    public float mAxisMaximum;
    public float mAxisMinimum;
    protected boolean customMax;
    protected boolean customMin;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float axisLineWidth = 1f;
    private float granularity = 1f;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
    }

    public void calculate(float dataMin, float dataMax) {
        if (!customMin) mAxisMinimum = dataMin;
        if (!customMax) mAxisMaximum = dataMax;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Ignores force and keeps counts above 25, which the library caps.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }
}
