package com.galrato.library.widget.verificationcode;

import android.content.Context;

import app.display.DisplayUtil;

/** Converts dp to pixels on the context's screen (the name the map and the list divider call DisplayUtil by). */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtil.dipToPx(context, dp);
    }
}
