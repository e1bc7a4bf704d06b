/*
 * Shows a list of images described by TabState items. getSelected decides whether a number badge
 * is visible, getIndex supplies the badge number, and getLabel is used as the image path.
 * replaceItems refreshes the whole list. Each bind attaches a throttled click that passes the
 * tapped position and that item's path to an ImgClickListener.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;

import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.tabs2.TabState;
import io.reactivex.functions.Consumer;

public class ItemCustomImgOneAdapter extends RecyclerView.Adapter<ItemCustomImgOneAdapter.CustomImgViewHolder> {

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomImgViewHolder holder, int position) {

        if (items != null) {
            TabState imgBean = items.get(position);
            if (imgBean != null) {
                // Selected items show the number layout. Unselected ones hide it with GONE, so it
                // takes no space in the cell.
                boolean anchor = imgBean.getSelected();
                if (anchor) {
                    holder.numLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.numLayout.setVisibility(View.GONE);
                }
                // For example, index 3 shows "3". A null index leaves addNumView with whatever
                // text it held before, which in a recycled holder may come from another item.
                Integer index = imgBean.getIndex();
                if (index != null) {
                    holder.addNumView.setText(String.valueOf(index));
                }
                // The label holds the image path here and goes to the loader unchecked.
                String imgPath = imgBean.getLabel();
                GlideImageLoader.loadWebpImage(context, imgPath, holder.imageView);
            }
        }

        // throttleFirst lets only the first tap in each 500 ms window through to the listener.
        RxView.clicks(holder.itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The position is read at tap time, so inserts or moves since binding are
                        // taken into account. A holder no longer backed by an item reports
                        // NO_POSITION and is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        TabState imgState = items.get(adapterPosition);
                        if (imgState != null) {
                            // The path is read from the item found at tap time and may be null. A
                            // null item produces no callback.
                            String imgPath = imgState.getLabel();
                            if (listener != null) {
                                listener.onImageClick(adapterPosition, imgPath);
                            }
                        }
                    }
                });
    }

    public class CustomImgViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout numLayout;
        private final TextView addNumView;
        private final ImageView imageView;

        public CustomImgViewHolder(@NonNull View itemView) {
            super(itemView);
            numLayout = (LinearLayout) itemView.findViewById(R.id.ll_main_num_view);
            addNumView = (TextView) itemView.findViewById(R.id.tv_add_num);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img_view);
        }
    }

    private Context context;

    public ItemCustomImgOneAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public CustomImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.item_custom_img_one_adapter_layout, parent, false);
        return new CustomImgViewHolder(inflate);
    }

    private List<TabState> items = new ArrayList<>();

    public interface ImgClickListener {
        /**
         * pos is the live adapter position, and path is the tapped item's label.
         */
        void onImageClick(int pos, String path);
    }

    private ImgClickListener listener;

    public void setItemListener(ImgClickListener listener) {
        this.listener = listener;
    }


    /**
     * A null list is ignored, and an empty list clears all images. The elements are copied into
     * the adapter's own list before the full refresh.
     */
    public void replaceItems(List<TabState> newItems) {
        if (newItems != null && items != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }
}
