/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: line and bar data drawn together.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * getDataSets() returns a list nothing here fills, while the library's holds the line and bar
 * sets.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    protected List<? extends DataSet<? extends Entry>> all() {
        List<DataSet<? extends Entry>> all = new ArrayList<>();
        if (lineData != null) all.addAll(lineData.getDataSets());
        if (barData != null) all.addAll(barData.getDataSets());
        return all;
    }

    @Override
    public int getDataSetCount() {
        return all().size();
    }
}
