/*
 * Data binding's click relay (the role of the generated callback.OnClickListener of androidx data
 * binding): a binding makes one for each clickable view, with a source id, and a click comes back
 * to the binding with that id.
 */
package k7;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    private final ClickCallbackListener listener;
    private final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }

    public interface ClickCallbackListener {
        void onCallbackClick(int sourceId, View view);
    }
}
