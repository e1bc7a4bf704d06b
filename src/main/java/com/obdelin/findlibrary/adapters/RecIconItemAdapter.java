/*
 * Shows recommended function icons in a RecyclerView, each drawn by an ItemRecommendIconViewLayout
 * found in the inflated item. replaceItems fills the adapter's own list and refreshes every item,
 * and onBindViewHolder passes the bean at each position to the custom view.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemRecommendIconViewLayout;
import com.belsaren.bean.find.RecFunctionIconBean;

import java.util.ArrayList;
import java.util.List;

public class RecIconItemAdapter extends RecyclerView.Adapter<RecIconItemAdapter.RecIconViewHolder> {

    private Context context;
    private List<RecFunctionIconBean> items;
    public RecIconItemAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecIconViewHolder holder, int i) {
        RecFunctionIconBean item;
        if(items!=null){
            item = items.get(i);
            // Drawing is left to the custom view, and the bean is passed straight through.
            holder.getItemLayout().bindData(item);
        }
    }
    @NonNull
    @Override
    public RecIconViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_rec_icon_adapter_view,
                viewGroup , false);
        return new RecIconViewHolder(view);
    }
    /**
     * Caches the one custom view per row, so binding skips the id lookup.
     */
    public class RecIconViewHolder extends RecyclerView.ViewHolder{

        private final ItemRecommendIconViewLayout itemLayout;
        public RecIconViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_rec_icon_view);
        }

        public ItemRecommendIconViewLayout getItemLayout() {
            return itemLayout;
        }
    }


    /**
     * 列表替换
     * @param items
     */
    public void replaceItems(List<RecFunctionIconBean> items) {
        // Only the argument is checked, because the list field is created in the constructor and
        // never reassigned here. A null argument keeps the current icons, and an empty one clears
        // them.
        if(items!=null){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
