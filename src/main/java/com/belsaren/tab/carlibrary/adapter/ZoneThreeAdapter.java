/*
 * Shows special-article rows, each with a cover image and a title, and passes the bean of a
 * clicked row to an optional listener. setItems copies the caller's list into the adapter's own
 * list and redraws every row. Each bind sets the title and cover from the bean. It also subscribes
 * to a throttled stream of clicks on the row, which finds the bean by the holder's current
 * position.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class ZoneThreeAdapter extends RecyclerView.Adapter<ZoneThreeAdapter.ZoneThreeViewHolder>{

    /**
     * Never reassigned, only cleared and filled again by setItems.
     */
    private List<SpecialArticleListBean> items = new ArrayList<SpecialArticleListBean>();
    private Context context;

    public ZoneThreeAdapter(Context context){
        this.context = context;
    }

    /**
     * 点击监听
     */
    public interface ZoneThreeItemClickListener{
        void onItemClick(SpecialArticleListBean specialArticleListBean);
    }

    /**
     * Public, and null means clicks are ignored. The click handler reads it when the click
     * arrives, so it may be set after rows are bound.
     */
    public ZoneThreeItemClickListener listener;

    public void setListener(ZoneThreeItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneThreeViewHolder holder, int position) {
        if (items!=null){
            SpecialArticleListBean specialArticleListBean = items.get(position);
            // A null bean skips both the title and the cover for this row.
            if (specialArticleListBean!=null){
                String title = specialArticleListBean.getSpecialArticleTitle();
                String cover = specialArticleListBean.getSpecialArticleCover();
                if (StringUtils.isNotBlank(title)){
                    // getCoverView returns the TextView titleView, so the title text goes here. A
                    // blank title clears a recycled row's old text.
                    ZoneThreeViewHolder.getCoverView(holder).setText(title);
                } else {
                    ZoneThreeViewHolder.getCoverView(holder).setText("");
                }

                //封面加载
                GlideImageLoader.loadPlaceholderImage(context, cover, ZoneThreeViewHolder.getTitleView(holder));
            }
        }

        // throttleFirst lets one click through for each 500 ms window. Taps at 0, 200 and 700 ms
        // give callbacks for 0 and 700 only.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The position is read when the click happens so the bean matches the
                        // row's current index. A holder at NO_POSITION, such as one whose row was
                        // removed, ignores the click.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION){
                            return;
                        }
                        SpecialArticleListBean specialArticleListBean = (SpecialArticleListBean) getItems(ZoneThreeAdapter.this).get(adapterPosition);
                        // A null entry copied in by setItems is never passed to the listener.
                        if (specialArticleListBean!=null){
                            if (listener!=null){
                                listener.onItemClick(specialArticleListBean);
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public ZoneThreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_zone_three_adapter_view_layout, parent, false);
        return new ZoneThreeViewHolder(itemView);
    }

    public static class ZoneThreeViewHolder extends RecyclerView.ViewHolder {

        private final ImageView coverView;
        private final TextView titleView;

        public ZoneThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are found once for each holder and reused whenever the row is rebound.
            coverView = itemView.findViewById(R.id.iv_zone_img);
            titleView = itemView.findViewById(R.id.tv_zone_title);
        }

        public static TextView getCoverView(ZoneThreeViewHolder holder) {
            return holder.titleView;
        }

        /**
         * Returns the ImageView found as iv_zone_img, and binding loads the cover URL into it.
         */
        public static ImageView getTitleView(ZoneThreeViewHolder holder) {
            return holder.coverView;
        }
    }

    public void setItems(List<SpecialArticleListBean> items){
        // A null list is ignored and the current rows stay. Otherwise the contents are copied, so
        // later changes to the caller's list do not reach the adapter.
        if (items!=null){
            if (this.items!=null){
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the adapter's own list as a raw List, which is why the click handler casts each
     * element.
     */
    public static List getItems(ZoneThreeAdapter adapter){
        return adapter.items;
    }
}
