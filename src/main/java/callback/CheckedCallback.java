/*
 * Data binding's checked-change relay (the role of the generated callback.OnCheckedChangeListener
 * of androidx data binding): a binding makes one for each checkable view, with a source id, and a
 * change comes back to the binding with that id.
 */
package callback;

import android.widget.CompoundButton;

public final class CheckedCallback implements CompoundButton.OnCheckedChangeListener {
    private final Listener listener;
    private final int sourceId;

    public CheckedCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        listener._internalCallbackOnCheckedChanged(sourceId, view, checked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton view, boolean checked);
    }
}
