/*
 * RecyclerView adapter that inflates fragment_item for each ItemRegistry.Item in a list. Taps on a
 * row's root view go to one optional OnItemClickListener, which receives the tapped view and that
 * row's item. The listener field is read at click time, so it can be set before or after rows are
 * bound.
 */
package com.galrato.module.service.ui.pdf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.ItemRegistry;

import com.galrato.module.service.R;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ItemRegistry.Item}.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    public interface OnItemClickListener{
        void onItemClick(View view,ItemRegistry.Item item);
    }
    /**
     * This is the caller's list itself, not a copy, so changes to it affect getItemCount and later
     * clicks.
     */
    private final List<ItemRegistry.Item> items;

    public MyItemRecyclerViewAdapter(List<ItemRegistry.Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.item = items.get(position);

        // The handler keeps the position from bind time and calls items.get(position) when tapped,
        // instead of using holder.item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(view, items.get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View rootView;
        public ItemRegistry.Item item;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();

        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


}
