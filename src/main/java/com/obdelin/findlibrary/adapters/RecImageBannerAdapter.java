/*
 * Supplies banner entries to the banner library's BannerAdapter, which builds holders through
 * onCreateHolder and calls onBindView for each slide. Each slide is a single image loaded with
 * Glide from the entry's image URL, and setBanners swaps the slide list through the base class.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;

import com.obdelin.findlibrary.R;
import com.belsaren.bean.banner.BannerInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 推荐页轮播图适配器
 */
public class RecImageBannerAdapter extends BannerAdapter<BannerInfoBean, RecImageBannerAdapter.BannerViewHolder> {

    private Context context;

    /**
     * The list goes to the base constructor. The context is used only for image loading, while
     * inflation uses the parent's context.
     */
    public RecImageBannerAdapter(List<BannerInfoBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerInfoBean data, int position, int size) {

        // 显示图片
        String imageUrl = data.getImgUrl();
        // The image is loaded on every bind, which replaces the picture a recycled holder showed
        // before.
        GlideImageLoader.loadWebpImage(context, imageUrl, holder.bannerImage);

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_img_view_layout, parent, false);
        return new BannerViewHolder(view);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_banner_view);
        }
    }

    // 刷新banner
    public void setBanners(List<BannerInfoBean> banners) {
        // Replacing the slides is passed straight to the base class's setDatas.
        setDatas(banners);
    }
}
