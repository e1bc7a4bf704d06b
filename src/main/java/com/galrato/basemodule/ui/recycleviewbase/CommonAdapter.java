/*
 * A single-layout RecyclerView adapter built on MultiItemTypeAdapter. It registers one default
 * delegate that accepts every position, inflates layoutId and passes each bind to the subclass's
 * convertItem.
 */
package com.galrato.basemodule.ui.recycleviewbase;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 通用Adapter
 */

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public Context context2;
    public LayoutInflater inflater;
    public int layoutId;
    public List<T> datas2;

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        this.context2 = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        datas2 = datas;

        // isForViewType always returns true, so every row uses this delegate's layout. There is no
        // second view type unless a subclass adds one.
        addDefaultItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convertItem(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    /**
     * Called for each bind with the item at that position and the holder's adapter position.
     */
    public abstract void convertItem(@NonNull ViewHolder holder, T item, int position);
}
