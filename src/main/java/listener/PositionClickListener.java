package listener;

import android.view.View;

/**
 * Forwards each click with a sourceId fixed at construction, so one callback can tell many views
 * apart.
 */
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

    public interface ClickCallback {
        void onViewClick(int sourceId, View v);
    }
}
