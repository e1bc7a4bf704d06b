/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: one bar's (x, y) value.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
