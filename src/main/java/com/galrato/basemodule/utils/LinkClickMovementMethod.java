/*
 * Lets a TextView's ClickableSpans fire only on a quick tap. A press on a span selects it and
 * records the time, and the release fires the span's onClick only if it comes within
 * CLICK_DELAY_MS. Touches off any span clear the selection and, like other actions, fall through
 * to LinkMovementMethod.
 */
package com.galrato.basemodule.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkClickMovementMethod extends LinkMovementMethod {

    private static LinkClickMovementMethod instance;
    /**
     * Time of the last press on a span; shared by every TextView using the single instance.
     */
    private long lastClickTime;
    private static final long CLICK_DELAY_MS = 500;

    public static LinkClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // so the offset found is the character under the finger.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // For example, a press at t=1000 and a release at t=1300 fires the click; a
                    // release at t=1600 (600 ms later) does not.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY_MS) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Both events on a span are consumed so the superclass does not handle them as
                // well.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
