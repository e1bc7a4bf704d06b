/*
 * Data binding's click relay (the role of the generated callback.OnClickListener of androidx data
 * binding): a binding makes one for each clickable view, with a source id, and a click comes back
 * to the binding with that id. The bindings name the listener's method differently; each name
 * hands on to the next, so the one a binding declares is the one reached.
 */
package callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    private final ClickHandler listener;
    private final int sourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface ClickHandler {
        default void _internalCallbackOnClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            handleCallback(sourceId, view);
        }

        default void handleCallback(int sourceId, View view) {
            handleClick(sourceId, view);
        }

        default void handleClick(int sourceId, View view) {
        }
    }

    public interface ClickCallback extends ClickHandler {
    }

    public interface Listener extends ClickHandler {
    }
}
