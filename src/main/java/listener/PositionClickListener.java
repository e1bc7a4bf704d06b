/*
 * Forwards a view click, tagged with an integer fixed at construction, to a callback. The callback
 * passes the call down a chain of three default methods, and the last one does nothing, so a click
 * has no effect unless an implementation overrides one of the three.
 */
package listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback listener;
    public final int sourceId;

    public PositionClickListener(ClickCallback listener, int sourceId) {
        super();
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        listener.onViewClick(sourceId, view);
    }

    /** The bindings name this method differently; each name hands on to the next. */
    public interface ClickCallback {
        default void onViewClick(int sourceId, View v) {
            _internalCallbackOnClick(sourceId, v);
        }

        default void _internalCallbackOnClick(int sourceId, View v) {
            _internalCallbackOnViewClick(sourceId, v);
        }

        default void _internalCallbackOnViewClick(int sourceId, View v) {
        }
    }

    public interface Listener extends ClickCallback {
    }
}
