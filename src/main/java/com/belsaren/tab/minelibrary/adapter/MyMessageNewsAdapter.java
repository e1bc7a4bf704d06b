/*
 * Shows news messages as rows with an optional image, an optional description and a publish time.
 * Tapping a row opens a link built from the message's skip type and skip target. The adapter owns
 * its list of MineMessageCollectionListBean. setBeans replaces the list and redraws, and addBeans
 * appends entries, notifying each insertion. Because rows are recycled, onBindViewHolder sets the
 * visibility of the image and the description in both branches, so a row never keeps the previous
 * item's state.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.utils.MessageTime;
import com.belsaren.bean.LinkBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心新闻消息
 */
public class MyMessageNewsAdapter extends RecyclerView.Adapter<MyMessageNewsAdapter.NewsViewHolder> {

    /**
     * The backing list is created at declaration; getItemCount returns its size.
     */
    private List<MineMessageCollectionListBean> beans = new ArrayList<>();
    // Context是上下文对象
    private Context context;


    /**
     * The context is used to inflate rows and to load the row image.
     */
    public MyMessageNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Adds non-null beans from list to the end, one insert notification each, at indices
     * continuing from the current size. A null list does nothing.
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
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {

        // The tap builds a link from the bean's skip type and skip target and hands it to the
        // app's navigator.
        holder.itemView.setOnClickListener(view -> {
            LinkBean bean = new LinkBean();
            bean.setLinkType(beans.get(position).getSkipType());
            bean.setLinkValue(beans.get(position).getSkipTarget());
            AppRouteNavigator.openLink(bean);
        });

        // The image is shown only when relationImage is neither null nor zero-length, as judged by
        // TextUtils.isEmpty. Otherwise the view is set to GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(beans.get(position).getRelationImage())) {
            holder.publishIcon.setVisibility(View.VISIBLE);
            GlideImageLoader.loadWebpImage(context, beans.get(position).getRelationImage(), holder.publishIcon);
        } else {
            holder.publishIcon.setVisibility(View.GONE);
        }

        // The description follows the same rule as the image: it is visible with relationContent
        // when that text is non-empty, and gone when it is empty.
        if (!TextUtils.isEmpty(beans.get(position).getRelationContent())) {
            holder.publishDes.setVisibility(View.VISIBLE);
            holder.publishDes.setText(beans.get(position).getRelationContent());
        } else {
            holder.publishDes.setVisibility(View.GONE);
        }


        // The time text comes from MessageTime, with the year option passed as true.
        holder.publishTime.setText(MessageTime.formatTimeWithYearOption(beans.get(position).getCreateDate(), true));

    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_message_news_layout, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * Replaces the list as given and redraws all rows. A null list keeps the current rows, and an
     * empty list clears them.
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
     * Caches the news row's views, looked up by id once when the row is created.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout topLayout;//顶部信息布局
        private ImageView icon;//图标
        private TextView nickname;//昵称
        private ConstraintLayout newsLayout;//发布信息布局
        private ImageView publishIcon;//发布信息图标
        private TextView publishDes;//发布信息描述
        private TextView publishTime;//发布信息时间
        private TextView titleView;//主标题
        private TextView contentView;//内容

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.ll_top);
            icon = itemView.findViewById(R.id.iv_icon);
            nickname = itemView.findViewById(R.id.tv_nickname);
            newsLayout = itemView.findViewById(R.id.cl_newsdetail);
            publishIcon = itemView.findViewById(R.id.iv_publishinform);
            publishDes = itemView.findViewById(R.id.tv_publishinform_des);
            publishTime = itemView.findViewById(R.id.tv_publishinform_time);
        }
    }
}
