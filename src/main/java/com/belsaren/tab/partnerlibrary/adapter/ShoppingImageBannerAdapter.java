/*
 * Feeds a banner carousel from a list of start-page ad beans, where each page is one image view
 * showing the ad's image. The banner library calls onCreateHolder to inflate a page and onBindView
 * to load the image for the bean at that position. updateDatas replaces the whole list through the
 * library's setDatas.
 */
package com.belsaren.tab.partnerlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.StartPageAdBean;
import com.belsaren.tab.partnerlibrary.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.image.glide.GlideImageLoader;

public class ShoppingImageBannerAdapter extends BannerAdapter<StartPageAdBean, ShoppingImageBannerAdapter.BannerViewHolder> {

    private Context context;

    public ShoppingImageBannerAdapter(List<StartPageAdBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView bannerImageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImageView = itemView.findViewById(R.id.iv_banner_view);
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, StartPageAdBean data, int position, int size) {
        // The image load uses the context passed to the constructor, while inflation in
        // onCreateHolder uses the parent's own context.
        GlideImageLoader.loadWebpImage(context,data.getAdvertiseImage(), holder.bannerImageView);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches each page view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_img_view_layout, parent, false);
        return new BannerViewHolder(view);
    }

    public void updateDatas(List<StartPageAdBean> infoList) {
        setDatas(infoList);
    }
}
