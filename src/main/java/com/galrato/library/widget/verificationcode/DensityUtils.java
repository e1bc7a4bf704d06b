package com.galrato.library.widget.verificationcode;

import android.content.Context;

/** Converts dp to pixels on the context's screen. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
