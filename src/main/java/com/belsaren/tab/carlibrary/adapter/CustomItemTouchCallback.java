/*
 * Lets a RecyclerView's items be dragged in any of four directions while swiping stays off. Each
 * move asks the listener to reorder and reports its answer back to ItemTouchHelper. A short
 * vibration marks the start of a drag, and returning to idle tells the listener that the drag has
 * ended.
 */
package com.belsaren.tab.carlibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.VibrateUtils;

public class CustomItemTouchCallback extends ItemTouchHelper.Callback {


    /**
     * Used without a null check in onMove and onSelectedChanged, so it must not be null.
     */
    private final ItemTouchListener listener;

    public interface ItemTouchListener {
        boolean onItemMoved(int fromPosition, int toPosition);
        void onDragStateChanged(int selectState);
    }

    public CustomItemTouchCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    /**
     * 支持上下左右拖拽
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up, down, left and right are all allowed so items can move between columns of a grid as
        // well as along a list.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe directions are declared here, but isItemViewSwipeEnabled returns false, so
        // ItemTouchHelper does not start swipes from touch.
        int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 当Item被移动的时候的回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both positions are taken from the holders at the moment of the move. ItemTouchHelper
        // treats a true result as "the item moved", so the listener should return true only after
        // it has actually moved the item in its data.
        return listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * 当Item被滑动的时候的回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // The super call runs first so ItemTouchHelper's own selection handling is done before the
        // feedback.
        super.onSelectedChanged(viewHolder, actionState);

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // A 100 ms vibration when an item is picked up for dragging.
            VibrateUtils.vibrate(100);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Idle follows the end of a drag or swipe. The listener always receives 0 rather than
            // the real action state.
            listener.onDragStateChanged(0);
        }
    }


    /**
     * With swiping off here, onSwiped is not reached through touch swipes.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
