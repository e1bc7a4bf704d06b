/*
 * Lists control entries, each shown as an icon and a label. A row click is passed to an optional
 * listener together with the row's position and view. Callers replace the whole list with
 * setItems, which redraws every row.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.charge.VehicleControlItem;

import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class ViryualToursControlAdapter extends RecyclerView.Adapter<ViryualToursControlAdapter.TourViewHolder>{
    /**
     * Holds the list that setItems last received, not a copy, so edits the caller makes to it show
     * up at the next refresh.
     */
    private List<VehicleControlItem> items = new ArrayList<VehicleControlItem>();
    private Context context;
    private Handler handler = new Handler();

    public ViryualToursControlAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TourViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The holder keeps no view references, so these views are looked up again on every bind.
        ImageView icon = holder.itemView.findViewById(R.id.iv_icon);
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        ImageView imgShow = holder.itemView.findViewById(R.id.img_show);

        icon.setImageResource(items.get(position).getIconRes());
        title.setText(items.get(position).getLabel());

        // The click reports the position from this bind. setItems rebinds all rows, so positions
        // stay in step after each full replace. The listener is read when the click happens, so it
        // may be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (getListener()!=null){
                getListener().onItemClick(position, holder.itemView);
            }
        });
    }

    @NonNull
    @Override
    public TourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_virtualtours_control_layout, parent, false);
        return new TourViewHolder(itemView);
    }

    /**
     * 设置item
     */
    public void setItems(List<VehicleControlItem> items){
        // The list is stored as given, and notifyDataSetChanged then rebinds every visible row.
        this.items = items;
        notifyDataSetChanged();
    }

    public interface ItemClickListener{
        void onItemClick(int position, View view);
    }

    /**
     * Optional, and null means row clicks do nothing.
     */
    public ItemClickListener listener;

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class TourViewHolder extends RecyclerView.ViewHolder {
        public TourViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
