/*
 * Feeds a list of BannerInfoBean records into a banner carousel. onCreateHolder inflates one image
 * page per item, onBindView loads each bean's image URL into that page through GlideImageLoader,
 * and updateBanners hands a new list to the base adapter's setDatas. A click listener can be
 * stored through setImageBannerListener.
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

public class AdImageBannerAdapter extends BannerAdapter<BannerInfoBean, AdImageBannerAdapter.BannerViewHolder> {

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = (ImageView) itemView.findViewById(R.id.iv_banner_view);
        }
    }

    /**
     * The list goes straight to the BannerAdapter base class, which holds the data. The context is
     * kept only for image loading in onBindView.
     */
    public AdImageBannerAdapter(List<BannerInfoBean> datas, Context mContext) {
        super(datas);
        this.context = mContext;
    }

    private Context context;

    /**
     * Replacement is delegated entirely to the base class setDatas, so the base class decides how
     * the carousel refreshes.
     */
    public void updateBanners(List<BannerInfoBean> banners) {
        setDatas(banners);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerInfoBean data, int position, int size) {
        String imgUrl = data.getImgUrl();
        // The URL is passed to the loader as it is, with no blank check, and the image goes into
        // the holder's cached ImageView.
        GlideImageLoader.loadWebpImage(context, imgUrl, holder.bannerImage);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context, not the stored one. attachToRoot is
        // false because the carousel attaches the returned view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(R.layout.item_banner_img_view_layout, parent, false);
        return new BannerViewHolder(inflate);
    }

    public interface BannerClickListener {
        void onBannerClick(BannerInfoBean info, int pos);
    }

    private BannerClickListener listener;

    public void setImageBannerListener(BannerClickListener listener) {
        this.listener = listener;
    }
}
