/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: a point in pixels.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
