/*
 * Adapter for promotion entries with the same behaviour as CarCommonConfigBottomAdapter, but each
 * row is inflated from item_car_common_config_view_main_layout. Each row shows a title and
 * subtitle, and every row but the last shows its fl_view container. setItems copies the caller's
 * list into the adapter's own list and redraws all rows.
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

public class CarCommonConfigBottomMainAdapter extends RecyclerView.Adapter<CarCommonConfigBottomMainAdapter.MainConfigItemViewHolder> {


    /**
     * The adapter's own list; only setItems changes it, by copying.
     */
    private List<PromotionsDTO> items = new ArrayList<>();
    private Context context;
    public CarCommonConfigBottomMainAdapter(Context context) {
      this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MainConfigItemViewHolder holder, int position) {
        if(items != null){
            PromotionsDTO promoDTO = items.get(position);
            MainConfigItemViewHolder.getTitleView(holder).setText(promoDTO.getTitle());
            MainConfigItemViewHolder.getSubtitleView(holder).setText(promoDTO.getSubtitle());
            // Only the last row hides the fl_view container; other rows show it.
            if(position == items.size() - 1){
                MainConfigItemViewHolder.getContainerView(holder).setVisibility(View.GONE);
            } else {
                // A reused holder may last have been the final row, so visibility is restored here
                // rather than left as it was.
                MainConfigItemViewHolder.getContainerView(holder).setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public MainConfigItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View commonView = LayoutInflater.from(context).inflate(R.layout.item_car_common_config_view_main_layout,parent,false);
        return new MainConfigItemViewHolder(commonView);
    }

    public void setItems(List<PromotionsDTO> items) {
        // Null input leaves the rows as they are.
        if(items == null || this.items == null){
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        // Redrawing every row makes sure a row that stops being last gets its container shown
        // again.
        notifyDataSetChanged();
    }

    public static class MainConfigItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subtitleView;
        private final FrameLayout containerView;

        public MainConfigItemViewHolder(@NonNull View itemView) {
            super(itemView);
             // Found once per holder; the ids must exist in the main layout or binding fails on a
             // null view.
             this.titleView = itemView.findViewById(R.id.tv_view_km);
             this.subtitleView = itemView.findViewById(R.id.tv_view_km_sub);
            this.containerView = itemView.findViewById(R.id.fl_view);
        }


        public static TextView getTitleView(MainConfigItemViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getSubtitleView(MainConfigItemViewHolder holder) {
            return holder.subtitleView;
        }

        public static  FrameLayout getContainerView(MainConfigItemViewHolder holder) {
            return holder.containerView;
        }

    }
}
