/*
 * Shows a list of region items, one row each, with a marker on the row whose text equals the
 * province part of a "province  city" string. That string uses two spaces as the separator. Rows
 * are built from fragment_province, and a click on the row's text is passed to the listener
 * registered through setOnItemClickListener. The string is read again on every bind, so changing
 * regionCityName and rebinding moves the marker.
 */
package com.galrato.module.mine.ui.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dummy.RegionData;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link RegionData.PickerItem}.
 */
public class MyProvinceRecyclerViewAdapter extends RecyclerView.Adapter<MyProvinceRecyclerViewAdapter.ViewHolder> {

    private final List<RegionData.PickerItem> items;
    private TextView textView;
    /**
     * Reassigned on every onCreateViewHolder call, so it only ever points at the holder created
     * last.
     */
    private ViewHolder lastViewHolder;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Captured from the parent in onCreateViewHolder and stays null until the first holder is
     * created.
     */
    private Context context;

    /**
     * Expected as province, two spaces, city, which is the format ProvinceActivity builds. Null or
     * empty means no row is marked.
     */
    public String regionCityName;

    public MyProvinceRecyclerViewAdapter(List<RegionData.PickerItem> items, String regionCityName) {
        this.items = items;
        this.regionCityName = regionCityName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_province, parent, false);
        return (lastViewHolder = new ViewHolder(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.item = items.get(position);

        holder.numberView.setText(items.get(position).content);
        // Holders are recycled, so the marker is cleared first. Without this, a reused row would
        // keep the previous row's marker.
        holder.selectedProvinceView.setText("");

        // Mark the province that is already part of the selected region
        if(regionCityName != null && !"".equals(regionCityName)){
            // The split is on two spaces. For "P  C", city[0] is "P" and matches a row whose
            // content is "P". A value with no double space stays whole, so only a row equal to the
            // entire string is marked.
            String[] city = regionCityName.split("  ");
            if(city != null && city.length > 0){
                if(city[0].equals(items.get(position).content)){
                    holder.selectedProvinceView.setText("已选地区");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final View view;
        public final TextView numberView;
        public final TextView selectedProvinceView;
        public RegionData.PickerItem item;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            numberView = view.findViewById(R.id.item_number);
            // Only the number text view reacts to clicks, not the whole row.
            numberView.setOnClickListener(this::onClick);
            selectedProvinceView = view.findViewById(R.id.tv_selected_province);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + numberView.getText() + "'";
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The item is looked up by the holder's current layout position, not by the item
                // stored at bind time.
                onItemClickListener.onItemClick(v, items.get(getLayoutPosition()));
            }
        }
    }
    /**
     * Stays null until set. While null, clicks are ignored.
     */
    private MyProvinceRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(MyProvinceRecyclerViewAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, RegionData.PickerItem data);
    }
}
