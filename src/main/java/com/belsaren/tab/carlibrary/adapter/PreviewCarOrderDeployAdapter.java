/*
 * Lists the chosen options of a custom car on the order preview as plain text rows, one per
 * option, built in code without a layout. setOptionalList replaces the whole list and redraws it.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.car.CarOptionalTypeSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制车选项：one row per chosen option on the order preview, "type: option".
 */
public class PreviewCarOrderDeployAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<CarOptionalTypeSelectBean> options = new ArrayList<>();

    public PreviewCarOrderDeployAdapter(Context context) {
        this.context = context;
    }

    public void setOptionalList(List<CarOptionalTypeSelectBean> list) {
        // Copies the caller's entries, so changing that list later needs another call.
        options.clear();
        options.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Converts 12dp to pixels. At density 3.0 this gives 36px left and right and 18px top and
        // bottom.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null type or option name shows as the text null, because string concatenation turns
        // null into that text.
        CarOptionalTypeSelectBean option = options.get(position);
        ((TextView) holder.itemView).setText(option.getCustomizeBaseTypeName() + ": " + option.getCustomizeProjectName());
    }
}
