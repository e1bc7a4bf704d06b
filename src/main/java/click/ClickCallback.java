/*
 * Data binding's click relay (the role of the generated callback.OnClickListener of androidx data
 * binding): a binding makes one for each clickable view, with a source id, and a click comes back
 * to the binding with that id.
 */
package click;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
