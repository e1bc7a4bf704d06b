/*
 * RecyclerView adapter for banner entries. Each row is inflated from
 * item_yi_ad_adapter_view_layout and drawn by its ItemAdTwoViewLayout through bindData. The
 * adapter owns one list: setBanners replaces it, addBanners appends to it and clearBanners empties
 * it, and each of these sends a matching change notification.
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
import com.belsaren.tab.carlibrary.customizes.ItemAdTwoViewLayout;

import java.util.ArrayList;
import java.util.List;

public class AdOneAdapter  extends RecyclerView.Adapter<AdOneAdapter.AdTwoViewHolder> {

    private List<BannerInfoBean> banners = new ArrayList<>();
    private Context context;

    public AdOneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return banners != null ? banners.size() : 0;
    }


    public void addBanners(List<BannerInfoBean> banners){

     // A null argument is ignored and the current rows stay.
     if(banners == null || this.banners == null){
         return;
     }

        for (int i = 0; i < banners.size(); i++) {
            BannerInfoBean bean = banners.get(i);
            // Null entries are skipped, and each kept bean is announced at its new last index;
            // adding two beans to a list of 3 notifies inserts at 3, then 4.
            if(bean != null){
                this.banners.add(bean);
                notifyItemInserted(this.banners.size() - 1);
            }

        }

    }

    public void clearBanners(){
        if(banners != null){
            banners.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull AdTwoViewHolder holder, int position) {
        if(banners != null){
            BannerInfoBean banner =  banners.get(position);
            if(banner != null){
                // addBanners never stores nulls, but setBanners copies them as they come, so this
                // check guards those rows.
                AdTwoViewHolder.getAdView(holder).bindData(banner);
            }
        }
    }

    @NonNull
    @Override
    public AdTwoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_yi_ad_adapter_view_layout,parent,false);
        return new AdTwoViewHolder(convertView);
    }

    public void setBanners(List<BannerInfoBean> banners) {
        if(banners == null || this.banners == null){
            return;
        }

        this.banners.clear();
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // show only after another set call.
        this.banners.addAll(banners);
        notifyDataSetChanged();


    }

    public static class AdTwoViewHolder extends RecyclerView.ViewHolder{

        /**
         * Found once per holder so that binding needs no view lookup per row.
         */
        private  final ItemAdTwoViewLayout adView;

        public AdTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adView = itemView.findViewById(R.id.item_ad_two_view);
        }

        public static ItemAdTwoViewLayout getAdView(AdTwoViewHolder holder) {
            return holder.adView;
        }

    }
}
