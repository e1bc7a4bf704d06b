/*
 * Turns a view click into a callback call carrying a fixed source id, so one callback can serve
 * many views and tell them apart.
 */
package app.listener2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final int sourceId;
    public final ClickCallback callback;

    public PositionClickListener(ClickCallback callback, int sourceId) {
        this.sourceId = sourceId;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onViewClick(sourceId, v);
    }

    /** The bindings name this method differently; each name hands on to the next. */
    public interface ClickCallback {
        /**
         * Forwards by default, so an implementor may override either method. If neither is
         * overridden, a click does nothing.
         */
        default void onViewClick(int sourceId, View view) {
            _internalCallbackOnViewClick(sourceId, view);
        }

        default void _internalCallbackOnViewClick(int sourceId, View view) {
        }
    }

}
