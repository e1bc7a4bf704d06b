/*
 * Shows collection messages, each row with the sender's round avatar and nickname, a post image, a
 * post title, a date, and a description built from a text template. Tapping a row opens the post
 * detail. As in the other message adapters, setBeans replaces the owned list and redraws it, and
 * addBeans appends entries one insert at a time. onBindViewHolder passes the message's content
 * template and its parameter map to TemplateTextFormatter, which renders both the title and the
 * description. onCreateViewHolder inflates the collection row layout and caches its views in
 * CollectionViewHolder.
 */
package com.belsaren.tab.minelibrary.adapter;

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
import richtext.TemplateTextFormatter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心收藏消息
 */
public class MyMessageCollectionAdapter extends RecyclerView.Adapter<MyMessageCollectionAdapter.CollectionViewHolder> {

    /**
     * The backing list is created at declaration; getItemCount reads its size directly.
     */
    private List<MineMessageCollectionListBean> beans = new ArrayList<>();
    // Context是上下文对象
    private Context context;
    /**
     * Public map. Each bind puts an empty value into it under a key that includes literal double
     * quotes.
     */
    public Map<String, String> params = new HashMap<>();

    public MyMessageCollectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Adds the non-null beans from list to the end and notifies one insert per bean at the new
     * last index. A null list returns without change.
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
    public void onBindViewHolder(@NonNull CollectionViewHolder holder, int position) {

        // The avatar and nickname come from the sender's user info on the bean.
        GlideImageLoader.loadCircleAvatar(context, beans.get(position).getUserBaseInfo().getPhoto(), holder.icon);
        holder.nickname.setText(beans.get(position).getUserBaseInfo().getNickname());

        // The bean's relation image is loaded into the post image view through the loader's
        // placeholder variant.
        GlideImageLoader.loadPlaceholderImage(context, beans.get(position).getRelationImage(), holder.image);

        params.put("\"postContent\"", "");
        // The title passes the postContent entry of the content parameter map to the formatter as
        // the template, together with an empty parameter map. The entry is cast to String first.
        holder.title.setText(TemplateTextFormatter.format(context, (String) beans.get(position).getMessageContentVo().getParamMap().get("postContent"), new HashMap<>(), holder.title, R.color.color_33020C23));
        // createDate is read as epoch milliseconds and printed as a two-digit month and day
        // followed by 24-hour hours and minutes.
        holder.time.setText(TimeUtils.millis2String(beans.get(position).getCreateDate(), "MM月dd日 HH:mm"));

        if (beans.get(position).getMessageContentVo() != null) {
            // Logs the parameter map at error level on each bind that has a content object.
            LogUtils.e(beans.get(position).getMessageContentVo().getParamMap());
            // The description renders the content template with its parameter map into commentDes,
            // using the white color resource.
            holder.commentDes.setText(TemplateTextFormatter.format(context, beans.get(position).getMessageContentVo().getContentTemplate(), beans.get(position).getMessageContentVo().getParamMap(), holder.commentDes, R.color.color_ffffff));
        }

        holder.itemView.setOnClickListener(view -> {

            // Opens the post detail, passing the bean's skip target.
            AppRouteNavigator.openPostDetail(beans.get(position).getSkipTarget());
        });
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated without attaching it to parent, because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_message_collection_layout, parent, false);
        return new CollectionViewHolder(view);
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
     * Caches the collection row's views, found by id once when the row is created.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout topLayout;//顶部信息布局
        private ImageView icon;//图标
        private TextView nickname;//昵称
        private TextView commentDes;//评论信息描述
        private ImageView image;//动态图片
        private TextView title;//标题
        private TextView time;//时间

        public CollectionViewHolder(@NonNull View itemView) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.ll_top);
            icon = itemView.findViewById(R.id.iv_icon);
            commentDes = itemView.findViewById(R.id.tv_comment_des);
            image = itemView.findViewById(R.id.ic_img);
            title = itemView.findViewById(R.id.tv_title);
            nickname = itemView.findViewById(R.id.tv_nickname);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
