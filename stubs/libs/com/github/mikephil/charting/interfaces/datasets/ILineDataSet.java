/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: what a line chart reads from a line data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    boolean isDrawValuesEnabled();
}
