/*
 * Shows a list of strings as rows of a pop-up selection window and reports both the tapped row's
 * position and its text. updateItems replaces the contents and redraws all rows. onBindViewHolder
 * writes the text and attaches a click stream to the whole row, which looks up the current
 * position and the string at that position before calling the PopSelectListener set through
 * setSelectAdapterListener.
 */
package com.galrato.basemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;

import app.util.function.ActionConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class PopSelectWindowAdapter extends RecyclerView.Adapter<PopSelectWindowAdapter.PopItemHolder> {
    private Context context;
    private List<String> items = new ArrayList<>();

    public PopSelectWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PopItemHolder holder, int position) {
        if (items != null) {
            String name = items.get(position);
            // A blank or null string skips setText, so the row keeps whatever text the view
            // already had.
            if (StringUtils.isNotBlank(name)) {
                holder.nameView.setText(name);
            }
        }

        // The whole item view is the click target, and throttleFirst lets through only the first
        // click in each 500 ms window.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is not tied to a row right now, for example while
                // notifyDataSetChanged is resetting the list; items.get(-1) would throw, so the
                // click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (listener != null) {
                    listener.onItemSelected(position, items.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public PopItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_pop_select_window_adapter_layout, parent, false);
        return new PopItemHolder(v);
    }

    /**
     * Clears and refills the same list; with beans holding two strings, getItemCount becomes 2 and
     * every visible row is rebound.
     */
    public void updateItems(List<String> beans) {
        if (items != null) {
            items.clear();
            items.addAll(beans);
            notifyDataSetChanged();
        }
    }

    public class PopItemHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootLayout;
        private final TextView nameView;

        public PopItemHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item_main_view);
            nameView = itemView.findViewById(R.id.tv_item_name);
        }
    }

    /**
     * Null until set; clicks before that are ignored.
     */
    private PopSelectListener listener;

    public void setSelectAdapterListener(PopSelectListener listener) {
        this.listener = listener;
    }

    public interface PopSelectListener {
        void onItemSelected(int i, String name);
    }
}
