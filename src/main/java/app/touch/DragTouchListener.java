/*
 * Lets the user drag a video player around its FrameLayout parent by changing the player's left
 * and top margins. A down event stores the finger's offset from the current margins. Each move
 * event sets the margins to the finger position minus that offset, clamped between zero and the
 * given maxima. An up event is consumed only if the finger strayed from its down point.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class DragTouchListener implements View.OnTouchListener {
    private int startRawX;
    private int startRawY;
    private int offsetX;
    private int offsetY;
    private int maxLeftMargin;
    private int maxTopMargin;
    private GSYBaseVideoPlayer player;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.player = player;
    }

    private void handleMove(View view, MotionEvent event) {
        int left = (int)event.getRawX();
        int top = (int)event.getRawY();
        // The player must be laid out with FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)player.getLayoutParams();
        left -= offsetX;
        layoutParams.leftMargin = left;
        top -= offsetY;
        layoutParams.topMargin = top;
        // Example: a margin of 100 and a down at raw x 150 give an offset of 50. Moving to 400
        // then yields 350, which is clamped to a maximum of 300.
        if (left >= maxLeftMargin) {
            layoutParams.leftMargin = maxLeftMargin;
        }

        if (top >= maxTopMargin) {
            layoutParams.topMargin = maxTopMargin;
        }

        if (layoutParams.leftMargin <= 0) {
            layoutParams.leftMargin = 0;
        }

        if (layoutParams.topMargin <= 0) {
            layoutParams.topMargin = 0;
        }

        player.setLayoutParams(layoutParams);
    }

    private void handleTouch(View view, MotionEvent event) {
        int rawX = (int)event.getRawX();
        int rawY = (int)event.getRawY();
        startRawX = rawX;
        startRawY = rawY;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)player.getLayoutParams();
        offsetX = rawX - layoutParams.leftMargin;
        offsetY = rawY - layoutParams.topMargin;
    }

    // True when the pointer moved far enough to count as a drag, so the up event is consumed instead of becoming a click.
    private boolean hasMoved(View view, MotionEvent event) {
        // The threshold is 5 pixels on either axis, measured from the down position.
        return Math.abs(startRawY - (int)event.getRawY()) >= 5 || Math.abs(startRawX - (int)event.getRawX()) >= 5;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean consumed = false;
        // Masking with 255 drops the pointer index bits. The values 0, 1 and 2 are ACTION_DOWN,
        // ACTION_UP and ACTION_MOVE, and every other action is ignored.
        switch(event.getAction() & 255) {
            default:
                break;
            case 0:
                handleTouch(view, event);
                break;
            case 1:
                consumed = hasMoved(view, event);
                break;
            case 2:
                handleMove(view, event);
        }

        return consumed;
    }
}
