/*
 * Binds region picker items to rows, each showing the item's content and, for the row matching the
 * previously chosen city, a marker text. The chosen city is the part of regionCityName after a
 * two-space separator, compared with each item's content. A tap on a row's main text reports the
 * item at that position to the listener set by the fragment.
 */
package com.galrato.module.mine.ui.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dummy.RegionData;

import java.util.List;

public class MyCityRecyclerViewAdapter extends RecyclerView.Adapter<MyCityRecyclerViewAdapter.ViewHolder> {

    private final List<RegionData.PickerItem> items;
    /**
     * Expected form is province and city joined by two spaces; with no such separator no row is
     * marked.
     */
    public String regionCityName;
    private OnItemCityClickListener itemClickListener;

    public MyCityRecyclerViewAdapter(List<RegionData.PickerItem> items,String regionCityNameInit) {
        this.items = items;
        regionCityName = regionCityNameInit;
    }

    public static OnItemCityClickListener getItemClickListener(MyCityRecyclerViewAdapter myCityRecyclerViewAdapter) {
        return myCityRecyclerViewAdapter.itemClickListener;
    }

    public static List getItems(MyCityRecyclerViewAdapter myCityRecyclerViewAdapter) {
        return myCityRecyclerViewAdapter.items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.item = items.get(position);
        holder.numberText.setText(items.get(position).content);
        // Cleared on every bind because holders are reused and could still show a previous row's
        // marker.
        holder.selectedText.setText("");
        //若本地区相同,则显示已选地区
        if(regionCityName != null && !"".equals(regionCityName)){
            // For example "Guangdong  Shenzhen" splits into two parts, and only the row whose
            // content equals "Shenzhen" shows the marker.
            String[] regionName = regionCityName.split("  ");
            if(regionName != null && regionName.length > 1){
                if(regionName[1].equals(items.get(position).content)){
                    holder.selectedText.setText("已选地区");
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_city, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemCityClickListener(OnItemCityClickListener onItemCityClickListener) {
        this.itemClickListener = onItemCityClickListener;
    }

    public interface OnItemCityClickListener {
        void onItemClick(View v, RegionData.PickerItem pickerItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View rootView;
        public final TextView numberText;
        public final TextView selectedText;

        public RegionData.PickerItem item;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            numberText = view.findViewById(R.id.item_number);
            // Only the text view takes clicks, not the whole row.
            numberText.setOnClickListener(this::onClick);
            selectedText = view.findViewById(R.id.tv_selected_city);
        }

        @Override
        public void onClick(View v) {
            ((TextView)v).getText().toString();

            // The item is looked up at the current layout position, not taken from the holder's
            // stored item; with no listener set the tap is ignored.
            if(getItemClickListener(MyCityRecyclerViewAdapter.this) != null) {
                getItemClickListener(MyCityRecyclerViewAdapter.this).onItemClick(v, (RegionData.PickerItem) getItems(MyCityRecyclerViewAdapter.this).get(getLayoutPosition()));
            }

        }

        @Override
        public String toString() {
            return super.toString() + " '" + selectedText.getText() + "'";
        }
    }
}
