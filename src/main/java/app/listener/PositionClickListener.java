/*
 * Adapts a view click into an item callback carrying a fixed id chosen at construction, so one
 * ItemClickListener can serve many views and tell them apart.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickListener listener;

    public final int sourceId;

    public PositionClickListener(ItemClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The stored sourceId is passed as the position argument, together with the clicked view.
        listener.onItemClick(sourceId,view);
    }

    public interface ItemClickListener {
        void onItemClick(int position,View itemView);
    }
}
