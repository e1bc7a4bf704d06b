/*
 * Shows order progress messages, each row with a product image, a title and a time. Tapping a row
 * opens a link built from the message's skip type and skip target. Unlike the other message
 * adapters, this one creates its backing list in the constructor. setBeans replaces the list and
 * redraws all rows, and addBeans appends with per-item insert notifications. onCreateViewHolder
 * inflates the order row layout, OrderProgressViewHolder caches its three views, and
 * onBindViewHolder fills them from the bean at the bound position.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;
import richtext.TemplateTextFormatter;

import com.blankj.utilcode.util.TimeUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.LinkBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心订单进度消息
 */
public class MyMessageOrderProgressAdapter extends RecyclerView.Adapter<MyMessageOrderProgressAdapter.OrderProgressViewHolder> {

    /**
     * The backing list is assigned in the constructor, before any other method can run.
     */
    private List<MineMessageCollectionListBean> beans;
    // Context是上下文对象
    private Context context;

    /**
     * Creates the empty backing list and keeps the context used for inflating, image loading and
     * text formatting.
     */
    public MyMessageOrderProgressAdapter(Context context) {

        this.beans = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Adds each non-null bean from list and notifies its insertion at the new last index. A null
     * list, or a list of only nulls, changes nothing.
     */
    public void addBeans(List<MineMessageCollectionListBean> list) {

        if (beans == null) {
            return;
        }
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            MineMessageCollectionListBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            beans.add(bean);
            notifyItemInserted(beans.size() - 1);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull OrderProgressViewHolder holder, int position) {

        // The product image comes from the bean's relation image and is loaded through the
        // loader's placeholder variant.
        GlideImageLoader.loadPlaceholderImage(context, beans.get(position).getRelationImage(), holder.goodsImage);
        // relationContent is the fallback title. It is overwritten just below when the message has
        // a content object.
        holder.title.setText(beans.get(position).getRelationContent());

        if (beans.get(position).getMessageContentVo() != null) {
            // With a content object, the title is the content template rendered with its parameter
            // map, using the dark color resource.
            holder.title.setText(TemplateTextFormatter.format(context, beans.get(position).getMessageContentVo().getContentTemplate(), beans.get(position).getMessageContentVo().getParamMap(), holder.title, R.color.color_ff020c23));
        }
        // createDate is read as epoch milliseconds and shown as month and day followed by 24-hour
        // time.
        holder.time.setText(TimeUtils.millis2String(beans.get(position).getCreateDate(), "MM月dd日 HH:mm"));

        // An anonymous listener is set on each bind. It builds a link from the bean's skip type
        // and skip target and opens it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkBean bean = new LinkBean();
                bean.setLinkType(beans.get(position).getSkipType());
                bean.setLinkValue(beans.get(position).getSkipTarget());
                AppRouteNavigator.openLink(bean);
            }
        });
    }

    @NonNull
    @Override
    public OrderProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_message_order_layout, parent, false);
        return new OrderProgressViewHolder(view);
    }

    /**
     * Replaces the list with list as given and redraws all rows. A null list keeps the current
     * rows, and an empty list clears them.
     */
    public void setBeans(List<MineMessageCollectionListBean> list) {
        if (beans == null) {
            return;
        }
        if (list == null) {
            return;
        }
        beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up the product image, title and time views once, when the row is created.
     */
    public class OrderProgressViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsImage; // 图标
        private TextView title; // 主标题
        private TextView time;// 时间

        public OrderProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_goods_img);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
