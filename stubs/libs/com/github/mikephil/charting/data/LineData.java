/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: the line data sets of a chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {

    public LineData(ILineDataSet... dataSets) {
        for (ILineDataSet d : dataSets) {
            mDataSets.add((LineDataSet) d);
        }
    }

    public LineData(List<? extends ILineDataSet> dataSets) {
        for (ILineDataSet d : dataSets) {
            if (d != null) {
                mDataSets.add((LineDataSet) d);
            }
        }
    }
}
