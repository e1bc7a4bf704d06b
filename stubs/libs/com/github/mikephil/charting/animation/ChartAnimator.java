/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: the x and y phases (0..1) a chart draws with while it animates in.
 */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private float phaseX = 1f;
    private float phaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener listener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateX(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        a.addUpdateListener(v -> {
            phaseX = (float) v.getAnimatedValue();
            listener.onAnimationUpdate(v);
        });
        a.start();
    }

    public void animateY(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        a.addUpdateListener(v -> {
            phaseY = (float) v.getAnimatedValue();
            listener.onAnimationUpdate(v);
        });
        a.start();
    }
}
