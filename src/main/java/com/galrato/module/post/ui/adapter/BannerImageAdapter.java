/*
 * Feeds a list of image URLs into a carousel page by page: each page inflates one image view, and
 * Glide loads the URL for that position into it when the page is bound.
 */
package com.galrato.module.post.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrato.module.post.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageViewHolder> {
    public BannerImageAdapter(List<String> url) {
        super(url);
    }


    @Override
    public void onBindView(ImageViewHolder holder, String url, int position, int size) {
        // Loading into the same view replaces any earlier request for it, so a reused page shows
        // only its new URL.
        Glide.with(holder.imageView)
                .load(url)
                .into(holder.imageView);
    }


    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_detail_banner_item, parent, false);
        return new ImageViewHolder(view);
    }


    /**
     * Holds the inflated page's image view so binding skips the view lookup.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
