/*
 * Feeds the banner library's BannerAdapter with banner beans, showing only each banner's image.
 * updateData replaces the banners through the library's setDatas.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.tab.carlibrary.R;
import com.youth.banner.adapter.BannerAdapter;
import app.image.glide.GlideImageLoader;

import java.util.List;

public class ImgTitleOneBannerAdapter extends BannerAdapter<BannerInfoBean, ImgTitleOneBannerAdapter.BannerViewHolder> {

    private Context context;

    public ImgTitleOneBannerAdapter(List<BannerInfoBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading uses the context given to the
        // constructor.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_titler_banner_one_layout, parent, false);
        return new BannerViewHolder(itemView);
    }


    @Override
    public void onBindView(BannerViewHolder holder, BannerInfoBean data, int position, int size) {
        // Only the image URL is used, loaded through the WebP loader.
        String imgUrl = data.getImgUrl();
        GlideImageLoader.loadWebpImage(context, imgUrl, holder.image);
    }

    /**
     * The list is handed straight to setDatas, which decides how the banner refreshes.
     */
    public void updateData(List<BannerInfoBean> bannerInfoBeans) {
        setDatas(bannerInfoBeans);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_banner_image_view);
        }
    }
}
