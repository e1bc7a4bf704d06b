/*
 * Shows comment messages, each row with the commenter's round avatar and nickname, a time, and a
 * description rendered from the message's content template. Tapping a row opens the commenter's
 * user detail page. The adapter owns a list of MineMessageCollectionListBean. setBeans replaces
 * that list and redraws all rows, while addBeans appends entries with one insert notification
 * each. onCreateViewHolder inflates the comment row layout, CommentViewHolder caches its views,
 * and onBindViewHolder fills them by position.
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

import com.blankj.utilcode.util.TimeUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心评论消息
 */
public class MyMessageCommentAdapter extends RecyclerView.Adapter<MyMessageCommentAdapter.CommentViewHolder> {

    /**
     * The backing list is created at declaration, so the item count is 0 before any data arrives.
     */
    private List<MineMessageCollectionListBean> beans = new ArrayList<>();
    // Context是上下文对象
    private Context context;


    /**
     * The context is kept for inflating rows, loading avatars and formatting text.
     */
    public MyMessageCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Appends each non-null bean from list and notifies its insertion at the new last index; null
     * entries are skipped without notice. A null list returns with no change.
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
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        // Looks the description view up from the row again instead of using holder.commentDes.
        // Both point to the view with id tv_comment_des.
        TextView textView = holder.itemView.findViewById(R.id.tv_comment_des);
        holder.nickname.setText(beans.get(position).getUserBaseInfo().getNickname());

        GlideImageLoader.loadCircleAvatar(context, beans.get(position).getUserBaseInfo().getPhoto(), holder.icon);
        // createDate is read as epoch milliseconds and shown as month and day followed by 24-hour
        // time.
        holder.time.setText(TimeUtils.millis2String(beans.get(position).getCreateDate(), "MM月dd日 HH:mm"));

        // The description is written from the message's content VO, and cleared when there is none.
        if (beans.get(position).getMessageContentVo() != null) {
            textView.setText(TemplateTextFormatter.format(context, beans.get(position).getMessageContentVo().getContentTemplate(), beans.get(position).getMessageContentVo().getParamMap(), textView, R.color.color_ff020c23));
        } else {
            // Clearing matters because rows are reused: a row would otherwise keep the previous
            // item's description.
            textView.setText("");
        }

        // The listener is set again on each bind. It routes to the user-detail type using the
        // commenter's user id string.
        holder.itemView.setOnClickListener(view -> {
            RouterBean bean = new RouterBean();
            bean.setRouterType("user_info_data_type");//开启用户详情
            bean.setUserIdStr(beans.get(position).getUserBaseInfo().getUserIdStr());
            AppRouteNavigator.openUserDetail(bean);
        });
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView adds rows to the list
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_message_comments_layout, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Replaces the contents with list and redraws all rows. A null list leaves the rows as they
     * are, and an empty list clears them.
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
     * Finds the comment row's views by id once at creation, so binds reuse them.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout topLayout;//顶部信息布局
        private ImageView icon;//图标
        private TextView nickname;//昵称
        private TextView commentDes;//评论信息描述
        private TextView time;//时间

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.ll_top);
            icon = itemView.findViewById(R.id.iv_icon);
            nickname = itemView.findViewById(R.id.tv_nickname);
            commentDes = itemView.findViewById(R.id.tv_comment_des);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
