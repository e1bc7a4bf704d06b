/*
 * RecyclerView adapter listing promotion entries as a title and subtitle pair, inflated from
 * item_car_common_config_view_layout. Rows differ only in whether the fl_view container is
 * visible. setItems copies a new list into the adapter's own list and redraws everything.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.base.PromotionsDTO;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class CarCommonConfigBottomAdapter extends RecyclerView.Adapter<CarCommonConfigBottomAdapter.ConfigItemViewHolder> {


    /**
     * Owned list, changed only by copying in setItems.
     */
    private List<PromotionsDTO> items = new ArrayList<>();
    private Context context;
    public CarCommonConfigBottomAdapter(Context context) {
      this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigItemViewHolder holder, int position) {
        if(items != null){
            PromotionsDTO promoDTO = items.get(position);
            ConfigItemViewHolder.getTitleView(holder).setText(promoDTO.getTitle());
            ConfigItemViewHolder.getSubtitleView(holder).setText(promoDTO.getSubtitle());
            // The last row hides the fl_view container; every other row shows it.
            if(position == items.size() - 1){
                ConfigItemViewHolder.getContainerView(holder).setVisibility(View.GONE);
            } else {
                ConfigItemViewHolder.getContainerView(holder).setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public ConfigItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View commonView = LayoutInflater.from(context).inflate(R.layout.item_car_common_config_view_layout,parent,false);
        return new ConfigItemViewHolder(commonView);
    }

    public void setItems(List<PromotionsDTO> items) {
        // A null list is ignored and the current rows stay.
        if(items == null || this.items == null){
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        // A full refresh also matters for the former last row, whose container has to reappear
        // when the list grows.
        notifyDataSetChanged();
    }

    public static class ConfigItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subtitleView;
        private final FrameLayout containerView;

        public ConfigItemViewHolder(@NonNull View itemView) {
            super(itemView);
             // Views are looked up once here; if the layout lacks one of these ids the field is
             // null and setting text or visibility on it fails.
             this.titleView = itemView.findViewById(R.id.tv_view_km);
             this.subtitleView = itemView.findViewById(R.id.tv_view_km_sub);
            this.containerView = itemView.findViewById(R.id.fl_view);
        }


        public static TextView getTitleView(ConfigItemViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getSubtitleView(ConfigItemViewHolder holder) {
            return holder.subtitleView;
        }

        public static  FrameLayout getContainerView(ConfigItemViewHolder holder) {
            return holder.containerView;
        }

    }
}
