/*
 * Fills exactly two rows, each holding a banner view, with banner lists that are built at bind
 * time. Every bind creates a fresh list of five beans that all point at one fixed image URL. The
 * first row uses one URL and every later row uses another, and the list is handed to that row's
 * banner view. No data is passed in from outside.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.ItemVehicleAdViewLayout;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdOneAdapter extends RecyclerView.Adapter<VehicleAdOneAdapter.AdViewHolder>{

    /**
     * Used only to get a LayoutInflater when new rows are created.
     */
    private Context context;

    public VehicleAdOneAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        // Row 0 and the other row differ only in the image URL. The list is rebuilt on each bind
        // and never kept, so a row that scrolls back into view gives its banner view a new list.
        if (position==0){
            List<BannerInfoBean> bannerInfoBeans = new ArrayList<>();
            for (int i=0; i<5; i++) {
                BannerInfoBean bean = new BannerInfoBean();
                bean.setImgUrl("https://pic3.zhimg.com/v2-58d652598269710fa67ec8d1c88d8f03_r.jpg?source=1940ef5c");
                bannerInfoBeans.add(bean);
            }
            AdViewHolder.getAdView(holder).setBanners(bannerInfoBeans);
        }else{
            List<BannerInfoBean> bannerInfoBeans = new ArrayList<>();
            for (int i=0; i<5; i++) {
                BannerInfoBean bean = new BannerInfoBean();
                bean.setImgUrl("https://upfile2.asqql.com/upfile/hdimg/wmtp/wmtp/2015-12/30/9835VicmIhquvD.jpg");
                bannerInfoBeans.add(bean);
            }
            AdViewHolder.getAdView(holder).setBanners(bannerInfoBeans);
        }

    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vehicle_ad_adapter_view_layout, parent, false);
        return new AdViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on any data: there are always two rows.
        return 2;
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        private final ItemVehicleAdViewLayout adView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // The banner view is looked up once for each holder and then reused on every bind of
            // that holder.
            adView = itemView.findViewById(R.id.item_ad_vehicle_view);
        }

        public static ItemVehicleAdViewLayout getAdView(AdViewHolder holder) {
            // Static accessor used by onBindViewHolder to reach the cached banner view.
            return holder.adView;
        }
    }
}
