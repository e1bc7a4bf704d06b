/*
 * Snaps a horizontal RecyclerView to list-wide pages. The scroll listener adds up horizontal
 * scroll deltas in offsetX. When scrolling stops, it rounds that offset to a whole page, scrolls
 * the remainder and reports any page change to the listener.
 */
package com.belsaren.tab.carlibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontal RecyclerView into pages as wide as the list: when a scroll comes to rest it
 * settles on the nearest page and reports the page index when it changes.
 */
public class PagingScrollHelper {

    public interface OnPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView recyclerView;
    private OnPageChangeListener listener;
    private int offsetX;
    private int page;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            offsetX += dx;
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            int width = view.getWidth();
            if (newState != RecyclerView.SCROLL_STATE_IDLE || width == 0) {
                return;
            }
            // For example, with width 1080 and offsetX 1700 the ratio is 1.57, which rounds to
            // page 2, so the list scrolls 460 more. The next idle state finds offsetX 2160 and
            // does nothing.
            int target = Math.round((float) offsetX / width);
            if (target * width != offsetX) {
                view.smoothScrollBy(target * width - offsetX, 0);
            }
            if (target != page) {
                page = target;
                if (listener != null) {
                    listener.onPageChange(page);
                }
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        // Resets the count because offsetX is only the sum of deltas seen since attaching, which
        // assumes the new list starts at its first page.
        offsetX = 0;
        page = 0;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }
}
