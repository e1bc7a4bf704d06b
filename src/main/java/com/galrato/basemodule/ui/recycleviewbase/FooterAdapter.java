/*
 * A two-layout adapter whose last row is always a footer. The constructor copies the given data
 * into a fresh list and appends a null slot. Two default delegates split rows by position: the
 * last position uses footerLayoutId and convertFooter, and every other position uses layoutId and
 * convertItem.
 */
package com.galrato.basemodule.ui.recycleviewbase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter，带有Footer
 */

public abstract class FooterAdapter<T> extends MultiItemTypeAdapter<T> {
    public FooterAdapter(Context context, final int layoutId, final int footerLayoutId, List<T> datas) {
        super(context, datas);

        // The copy keeps the caller's list free of the null slot. Later changes to the caller's
        // list do not reach this adapter.
        this.datas = new ArrayList<>();
        for (T t : datas) {
            this.datas.add(t);
        }
        this.datas.add(null);

        addDefaultItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                convertItem(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // With 3 items the count is 4: positions 0 to 2 are items, and position 3 is the
                // footer.
                return position != getItemCount() - 1;
            }
        });

        addDefaultItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return footerLayoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                convertFooter(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return position == getItemCount() - 1;
            }
        });
    }

    /**
     * A page of items goes in before the footer's null slot, which stays last.
     */
    @Override
    public void addMoreData(List<T> data) {
        // For example, datas [a, b, null] plus [c] gives [a, b, c, null].
        datas.addAll(datas.size() - 1, data);
        notifyDataSetChanged();
    }

    public abstract void convertItem(ViewHolder holder, T item, int position);

    /**
     * The item passed here is the null footer slot.
     */
    public abstract void convertFooter(ViewHolder holder, T item, int position);
}
