/*
 * Shows a set of chosen images, plus placeholder entries that draw an add icon. Each real image
 * has a close control. Tapping a placeholder row calls onAddClick. Tapping a close control calls
 * onImageClick with the row's current position and bean. The adapter does not remove anything in
 * either handler; removeBean does that by matching the image URL. addBean and setBeans change the
 * list and redraw everything, while removeBean reports a single removal.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.SelectImgBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * @description: 工作台选择图片适配器
 */
public class WorkSelectImgAdapter extends RecyclerView.Adapter<WorkSelectImgAdapter.ImgViewHolder> {

    /**
     * The adapter owns this list and changes it in place through addBean, setBeans and removeBean.
     */
    private List<SelectImgBean> beans = new ArrayList<>();
    private Context context;

    public WorkSelectImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size():0;
    }

    /**
     * The bean is appended even if it is null. A null entry gets a row that onBindViewHolder
     * leaves unfilled.
     */
    public void addBean(SelectImgBean imgBean) {
        if (beans != null) {
            beans.add(imgBean);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImgViewHolder holder, int position) {
        if (beans != null) {
            SelectImgBean bean = beans.get(position);
            if (bean != null) {
                final String imgUrl = bean.getImgUrl();
                // Placeholder beans load the fixed add icon and hide the close control. Other
                // beans show the close control and load their URL.
                if (bean.isPlaceholderImg()) {
                    Glide.with(context).load(R.mipmap.icon_add_img_defaut).into(holder.imageView);
                    holder.closeLayout.setVisibility(View.GONE);
                }else {
                    holder.closeLayout.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadWebpImage(context,imgUrl,holder.imageView);
                }
            }
        }
        // Clicks are throttled to the first one in each 500 ms. The row is looked up when the tap
        // happens, not when it was bound.
        RxView.clicks(holder.itemView)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int position = holder.getAdapterPosition();
                        // NO_POSITION is checked because a row that is being removed can still
                        // receive a tap.
                        if (position != RecyclerView.NO_POSITION && beans != null && position < beans.size()) {
                            SelectImgBean bean = beans.get(position);
                            //新增
                            if (bean != null && bean.isPlaceholderImg() && listener != null) {
                                listener.onAddClick();
                            }

                        }
                    }
                });
        // The close control only reports the row to the listener. The list changes only if the
        // listener, or other code, calls removeBean.
        RxView.clicks(holder.closeLayout)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION && beans != null && position < beans.size()) {
                            SelectImgBean bean = beans.get(position);
                            //移除
                            if (bean != null && listener != null) {
                                listener.onImageClick(position,bean);
                            }
                        }
                    }
                });

    }

    @NonNull
    @Override
    public ImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_select_img_adapter_layout, parent, false);
        return new ImgViewHolder(view);
    }

    public class ImgViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final RelativeLayout closeLayout;

        public ImgViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_select_img);
            closeLayout = itemView.findViewById(R.id.rl_img_close);
        }
    }

    private ImgListener listener;

    public void setListener(ImgListener imgInterface) {
        this.listener = imgInterface;
    }

    public interface ImgListener {
        void onAddClick();
        void onImageClick(int position, SelectImgBean bean);
    }

    public void setBeans(List<SelectImgBean> beans) {
        if (beans != null && this.beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }

    /**
     * Matching is by URL, not by object identity. The loop does not stop at a match, so the last
     * match wins: with URLs [a, b, a], removing a removes index 2. A bean with a blank URL matches
     * nothing and removes nothing.
     */
    public void removeBean(SelectImgBean bean) {
        if (bean != null) {
            String imgUrl = bean.getImgUrl();
            int index = -1;
            //遍历移除
            for (int i = 0; i < beans.size(); i++) {
                String url = beans.get(i) != null ? beans.get(i).getImgUrl() : null;
                if (StringUtils.isNotBlank(imgUrl) && StringUtils.equals(imgUrl,url)) {
                    index = i;
                }
            }

            if (index != -1) {
	            beans.remove(index);
                // Only the removed row is reported, so later rows shift up. Their click handlers
                // still find the right bean because they read getAdapterPosition when a tap
                // happens.
                notifyItemRemoved(index);
            }
        }
    }

}
