/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: the chart a line renderer draws for.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.MPPointF;

public interface LineDataProvider {
    LineData getLineData();

    /** Pixel position of a value in the current view. */
    MPPointF getPixelForValues(float x, float y);
}
