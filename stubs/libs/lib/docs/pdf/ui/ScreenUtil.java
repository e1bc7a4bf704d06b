/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: full-screen window setup for the PDF screens (no action bar).
 */
package lib.docs.pdf.ui;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

public class ScreenUtil {

    public static void initWindow(Window window, ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.hide();
        }
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
