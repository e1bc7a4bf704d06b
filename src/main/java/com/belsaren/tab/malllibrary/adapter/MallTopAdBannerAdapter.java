/*
 * Adapter for the top advertising banner, built on the banner library's BannerAdapter. Each page
 * inflates a layout holding one image view and loads the banner's image URL into it through
 * GlideImageLoader. The constructor's list supplies the first pages and setBannerData replaces
 * them through the base class's setDatas. The context given to the constructor is used for image
 * loading, while inflation uses the parent view's context.
 */
package com.belsaren.tab.malllibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.tab.malllibrary.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.image.glide.GlideImageLoader;

public class MallTopAdBannerAdapter extends BannerAdapter<BannerInfoBean, MallTopAdBannerAdapter.BannerViewHolder> {

    private Context context;


    public MallTopAdBannerAdapter(List<BannerInfoBean> bannerInfoBeans,Context mContext) {
        super(bannerInfoBeans);
        this.context=mContext;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerInfoBean data, int position, int size) {
        // A null bean skips loading, so the page keeps whatever image it held before.
        if(data != null){
            GlideImageLoader.loadWebpImage(this.context,data.getImgUrl(), holder.imageView);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_ad_banner_adapter_layout, parent, false);
        return new BannerViewHolder(view);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder{

        private final ImageView imageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_banner_view);
        }
    }

    /**
     * The new list goes to the base adapter's setDatas, which decides how the pages are refreshed.
     */
    public void setBannerData(List<BannerInfoBean> bannerInfoBeans){
        this.setDatas(bannerInfoBeans);
    }
}
