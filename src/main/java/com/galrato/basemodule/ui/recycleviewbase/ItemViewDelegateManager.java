/*
 * Maps integer view types to row kinds in a sparse array that is kept ordered by key. An adapter
 * asks getItemViewType for an item's type, then getItemViewDelegate for that type's layout, then
 * convert to bind the row. Both type lookups walk the delegates in ascending view-type order and
 * use the first one whose isForViewType is true. When delegates overlap, the lowest type wins, and
 * an item that no delegate claims throws.
 */
package com.galrato.basemodule.ui.recycleviewbase;

import androidx.collection.SparseArrayCompat;

/**
 * Holds the adapter's row kinds by view type; the first one that claims an item serves it.
 */
public class ItemViewDelegateManager<T> {
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    /**
     * A taken view type throws instead of replacing the delegate already registered for it.
     */
    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegateManager<T> addDefaultDelegate(ItemViewDelegate<T> delegate) {
        // Starts from the current count and steps past taken keys: with types 0 and 2 registered
        // the size is 2, key 2 is taken, so this delegate gets 3.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    /**
     * Scans again instead of using the holder's view type, so isForViewType must give the same
     * answer here as it did in getItemViewType.
     */
    public void convert(ViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
