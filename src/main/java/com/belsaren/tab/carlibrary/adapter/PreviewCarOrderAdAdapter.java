/*
 * Shows ads as a vertical stack of images, one per ad, loading each with Glide into an ImageView
 * built in code. setAdList replaces the whole list and redraws every row.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.StartPageAdBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制车订单广告：one full-width image per ad on the order preview.
 */
public class PreviewCarOrderAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<StartPageAdBean> ads = new ArrayList<>();

    public PreviewCarOrderAdAdapter(Context context) {
        this.context = context;
    }

    public void setAdList(List<StartPageAdBean> list) {
        // Copies into the adapter's own list, so later changes to the caller's list don't show
        // without another call. A null list throws here.
        ads.clear();
        ads.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // With adjustViewBounds and a wrap-content height, each row takes its height from the
        // image's aspect ratio at full width.
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(ads.get(position).getAdvertiseImage()).into((ImageView) holder.itemView);
    }
}
