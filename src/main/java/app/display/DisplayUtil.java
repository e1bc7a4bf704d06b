/*
 * Converts density-independent sizes to pixels and reads the screen width from the context's
 * display metrics.
 */
package app.display;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtil {
    public static int dipToPx(Context context, double dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 3 dip at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
