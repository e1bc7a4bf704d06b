/*
 * Handler that turns three message codes into redraw, fling-scroll and selection-settling calls on
 * one WheelView. Created with no Looper argument, it runs them on the thread whose Looper was
 * current at construction.
 */
package ui.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_CORRECT_POSITION = 3000;

    private final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other what value falls to the default branch and is ignored.
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case MSG_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MSG_CORRECT_POSITION:
                wheelView.onItemSelected();
                break;
            default:
                break;
        }
    }

}
