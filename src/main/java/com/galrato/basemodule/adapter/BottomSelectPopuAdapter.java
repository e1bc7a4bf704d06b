/*
 * Feeds a RecyclerView with a list of plain strings, one inflated single-button row each, and
 * reports which row was tapped. The owner fills the rows through updateItems, which replaces the
 * whole list and redraws every row, and registers a SelectAdapterListener. onBindViewHolder sets
 * the row text and attaches a throttled click stream that passes the holder's current position,
 * not the text, to that listener.
 */
package com.galrato.basemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import org.jetbrains.annotations.NotNull;

public class BottomSelectPopuAdapter extends RecyclerView.Adapter<BottomSelectPopuAdapter.SelectItemHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 and nothing binds until updateItems is called; the same
     * list object is reused rather than replaced.
     */
    private List<String> items = new ArrayList<>();

    public BottomSelectPopuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectItemHolder holder, int position) {
        if (items != null && items.size() > 0) {
            String name = items.get(position);
            holder.textView.setText(name);
        }
        // throttleFirst drops clicks that come within 500 ms of one that got through, so a quick
        // double tap reports one selection. The position is read when the click arrives rather
        // than taken from the bind argument, so it still matches after rows shift.
        RxView.clicks(holder.textView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                if (listener != null) {
                    int i = holder.getAbsoluteAdapterPosition();
                    listener.onItemSelected(i);
                }
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public SelectItemHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.listitem_single_button, parent, false);
        return new SelectItemHolder(v);
    }

    /**
     * Copies the names into the existing list instead of keeping the caller's list, so later
     * changes to names do not reach the adapter; passing three strings makes getItemCount return
     * 3.
     */
    public void updateItems(List<String> names) {
        if (items != null) {
            items.clear();
            items.addAll(names);
            notifyDataSetChanged();
        }
    }

    public class SelectItemHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public SelectItemHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_select_item);
        }
    }

    /**
     * May stay null, in which case clicks are ignored.
     */
    private SelectAdapterListener listener;

    public void setSelectAdapterListener(SelectAdapterListener listener) {
        this.listener = listener;
    }

    public interface SelectAdapterListener {
        void onItemSelected(int i);
    }
}
