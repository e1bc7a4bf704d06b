/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: the data sets a chart shows, with their bounds.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounds are recomputed on every call and give 0 when no set has entries, where the library
 * returns cached ±Float.MAX_VALUE starting values.
 */
public class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    protected List<? extends DataSet<? extends Entry>> all() {
        return mDataSets;
    }

    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (DataSet<? extends Entry> d : all()) if (d.getEntryCount() > 0) m = Math.min(m, d.getXMin());
        return m == Float.MAX_VALUE ? 0 : m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> d : all()) if (d.getEntryCount() > 0) m = Math.max(m, d.getXMax());
        return m == -Float.MAX_VALUE ? 0 : m;
    }

    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (DataSet<? extends Entry> d : all()) if (d.getEntryCount() > 0) m = Math.min(m, d.getYMin());
        return m == Float.MAX_VALUE ? 0 : m;
    }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> d : all()) if (d.getEntryCount() > 0) m = Math.max(m, d.getYMax());
        return m == -Float.MAX_VALUE ? 0 : m;
    }
}
