/*
 * Shows special-article rows, each with a title and a cover image, and reports the bean of a
 * clicked row to an optional listener. setItems replaces all rows by copying the caller's list and
 * redrawing everything. addItems appends rows and reports one insertion for each non-null bean.
 * Each bind fills the title and cover and subscribes to a 500 ms throttled stream of clicks on the
 * row. A click finds its bean through the static accessors, using the holder's current position.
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

public class ZoneOneAdapter extends RecyclerView.Adapter<ZoneOneAdapter.ZoneOneViewHolder> {

    /**
     * The adapter's own list. It is never reassigned and is only filled by copying entries in
     * through setItems and addItems.
     */
    private List<SpecialArticleListBean> items = new ArrayList<SpecialArticleListBean>();
    private Context context;

    public ZoneOneAdapter(Context context){
        this.context = context;
    }


    public interface ZoneOneItemClickListener{
        void onItemClick(SpecialArticleListBean specialArticleListBean);
    }

    /**
     * Optional, and null means clicks are ignored. It is read when the click happens, not when the
     * row is bound.
     */
    private ZoneOneItemClickListener listener;

    public void setListener(ZoneOneItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * 添加数据
     */
    public void addItems(List<SpecialArticleListBean> items){
        if (items!=null){
            if (this.items!=null){
                // Nulls are skipped, and each added bean is reported at the index where it landed.
                // For example, adding [a, null, b] to 2 rows reports inserts at 2 and 3.
                for (int i=0; i<items.size(); i++){
                    SpecialArticleListBean specialArticleListBean = items.get(i);
                    if (specialArticleListBean!=null){
                        this.items.add(specialArticleListBean);
                        notifyItemInserted(this.items.size() - 1);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneOneViewHolder holder, int position) {
        if (items!=null){
            SpecialArticleListBean specialArticleListBean = items.get(position);
            if (specialArticleListBean!=null){
                String title = specialArticleListBean.getSpecialArticleTitle();
                // A blank title clears the text, so a recycled row does not keep the title it
                // had before.
                if (StringUtils.isNotBlank(title)){
                    ZoneOneViewHolder.getTitleView(holder).setText(title);
                } else {
                    ZoneOneViewHolder.getTitleView(holder).setText("");
                }

                String pathUrl = specialArticleListBean.getSpecialArticleCover();
                // The cover URL is loaded through GlideImageLoader into the cover view cached by
                // the holder.
                GlideImageLoader.loadPlaceholderImage(context, pathUrl, ZoneOneViewHolder.getCoverView(holder));
            }
        }

        // Only the first click in any 500 ms window gets through. Taps at 0, 200 and 700 ms give
        // callbacks for 0 and 700.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The position is read when the click happens because addItems and
                        // setItems can change rows after this bind. NO_POSITION means the holder
                        // is no longer tied to an adapter row, so the click is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // getItems returns a raw List, so the element is cast back to the bean
                        // type.
                        SpecialArticleListBean specialArticleListBean = (SpecialArticleListBean) getItems(ZoneOneAdapter.this).get(adapterPosition);
                        if (getListener(ZoneOneAdapter.this)!=null){
                            getListener(ZoneOneAdapter.this).onItemClick(specialArticleListBean);
                        }
                    }
                });
    }

    @NonNull
    @Override
    public ZoneOneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_zone_one_adapter_layout, parent, false);
        return new ZoneOneViewHolder(itemView);
    }

    public void setItems(List<SpecialArticleListBean> items){
        // A null list is ignored and the current rows stay. Otherwise the rows become a copy of
        // the given entries, so the caller keeps control of its own list.
        if (items!=null){
            if (this.items!=null){
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    public static class ZoneOneViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView coverView;

        public ZoneOneViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once for each holder and reused on every rebind.
            titleView = itemView.findViewById(R.id.tv_title_name);
            coverView = itemView.findViewById(R.id.iv_sp_img);
        }

        public static TextView getTitleView(ZoneOneViewHolder holder) {
            return holder.titleView;
        }

        public static ImageView getCoverView(ZoneOneViewHolder holder) {
            return holder.coverView;
        }
    }

    /**
     * These static accessors are how the click handler reaches the list and the listener, and
     * getItems returns the list as a raw type.
     */
    public static List getItems(ZoneOneAdapter adapter){
        return adapter.items;
    }

    public static ZoneOneItemClickListener getListener(ZoneOneAdapter adapter){
        return adapter.listener;
    }


}
