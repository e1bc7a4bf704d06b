/*
 * Shows zone images and turns a row click into a callback that carries the clicked bean. setItems
 * copies the caller's list into the adapter's own list and redraws everything. Each bind loads the
 * bean's image and subscribes to a throttled stream of clicks on the row view. The click handler
 * reads the list and the listener through the static accessors and finds the bean by the holder's
 * current adapter position.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.find.ZoneFourBean;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZoneFourAdapter extends RecyclerView.Adapter<ZoneFourAdapter.ZoneFourViewHolder> {
    /**
     * Created once and never reassigned, so setItems can clear it and fill it again.
     */
    private List<ZoneFourBean> items = new ArrayList<>();
    private Context context;

    public ZoneFourAdapter(Context context){
        this.context = context;
    }

    /**
     * 监听接口
     */
    public interface ZoneFourItemClickListener{
        void onItemClick(ZoneFourBean zoneFourBean);
    }

    private ZoneFourItemClickListener listener;

    public void setListener(ZoneFourItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneFourViewHolder holder, int position) {
        if (items!=null){
            ZoneFourBean zoneFourBean = items.get(position);
            if (zoneFourBean!=null){
                String imgUrl = zoneFourBean.getImgUrl();
                // The bean's image URL is loaded through GlideImageLoader into the image view
                // cached by the holder.
                GlideImageLoader.loadPlaceholderImage(context, imgUrl, ZoneFourViewHolder.getImageView(holder));
            }
        }

        // throttleFirst lets the first click through and drops any more clicks for 500 ms. Taps at
        // 0 ms and 300 ms fire once, and a later tap at 600 ms fires again.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The position is read when the click happens, so the bean found matches
                        // the row's current index. NO_POSITION means the holder is not tied to any
                        // adapter row, and the click is dropped.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (getItems(ZoneFourAdapter.this)!=null){
                            ZoneFourBean zoneFourBean = (ZoneFourBean) getItems(ZoneFourAdapter.this).get(adapterPosition);
                            if (getListener(ZoneFourAdapter.this)!=null){
                                getListener(ZoneFourAdapter.this).onItemClick(zoneFourBean);
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public ZoneFourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_zone_four_adapter_view_layout, parent, false);
        return new ZoneFourViewHolder(itemView);
    }

    public void setItems(List<ZoneFourBean> items){
        // A null argument is ignored and the current rows stay. Otherwise the entries are copied,
        // so the caller may go on using or changing its own list.
        if (items!=null){
            if (this.items!=null){
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    public static class ZoneFourViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ZoneFourViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image view is found once for each holder and reused on every rebind.
            imageView = itemView.findViewById(R.id.iv_zone_img);
        }

        public static ImageView getImageView(ZoneFourViewHolder holder) {
            return holder.imageView;
        }
    }

    /**
     * Returns the adapter's own list as a raw List, which is why the click handler casts each
     * element.
     */
    public static List getItems(ZoneFourAdapter adapter){
        return adapter.items;
    }

    /**
     * Gives the click handler the current listener, which may be null.
     */
    public static ZoneFourItemClickListener getListener(ZoneFourAdapter adapter){
        return adapter.listener;
    }


}
