/*
 * ViewHolder base that wires a click on the whole item view to an OnItemClickListener and reports
 * positions with any header rows left out. The listener is read only when a click happens, so it
 * can be set at any time after construction. Positions are corrected only when setAdapter has been
 * given a HeaderAndFooterWrapperAdapter.
 */
package com.belsaren.tab.minelibrary.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.minelibrary.header.HeaderAndFooterWrapperAdapter;

public class BaseRecyclerViewHolder<Bean> extends RecyclerView.ViewHolder {

    private OnItemClickListener clickListener;

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        bindClickListener(itemView);
    }

    private static OnItemClickListener peekClickListener(BaseRecyclerViewHolder baseRecyclerViewHolder) {
        return baseRecyclerViewHolder.clickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return this.clickListener;
    }

    /**
     * Example: adapter position 3 with 1 header gives 2. With no wrapper set, the raw adapter
     * position is returned unchanged, including NO_POSITION.
     */
    public int getRealPosition() {
        int headSize = 0;
        if (adapter != null && adapter instanceof HeaderAndFooterWrapperAdapter) {
            headSize = ((HeaderAndFooterWrapperAdapter)adapter).getHeadersCount();
        }
        return getAdapterPosition() - headSize;
    }

    public void bindClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getRealPosition();
                // Clicks on a holder no longer in the adapter, reported as NO_POSITION, are
                // dropped, and so are clicks while no listener is set.
                if (peekClickListener(BaseRecyclerViewHolder.this) != null &&
                        getAdapterPosition() != RecyclerView.NO_POSITION) {
                    peekClickListener(BaseRecyclerViewHolder.this).onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to fill the views for one item.
     */
    public void bindData(Bean bean, int pos) {}

    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    public BaseRecyclerViewHolder<Bean> setItemClickListener(OnItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
