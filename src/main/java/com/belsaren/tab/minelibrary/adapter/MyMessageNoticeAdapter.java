/*
 * Shows notice messages, each row with a sender name and avatar, a time, and a description
 * rendered from the message's content template. Tapping a row opens a link built from the
 * message's skip type and skip target. When a message has no user info, the row is labelled as a
 * system notice. The adapter owns its list of beans: setBeans replaces and redraws it, and
 * addBeans appends with one insert notification per bean. Rows reuse the comment row layout, so
 * NoticeViewHolder looks up the same view ids as the comment adapter's holder.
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
import com.belsaren.bean.LinkBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心通知消息
 */
public class MyMessageNoticeAdapter extends RecyclerView.Adapter<MyMessageNoticeAdapter.NoticeViewHolder> {

    /**
     * The backing list is created at declaration, so the count is 0 until data is set.
     */
    private List<MineMessageCollectionListBean> beans = new ArrayList<>();
    // Context是上下文对象
    private Context context;

    /**
     * Public map that this adapter's own methods do not read or write.
     */
    public Map<String, String> params = new HashMap<>();

    public MyMessageNoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Appends the non-null beans from list, notifying each at its new last index. A null list
     * returns without change.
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
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {

        // createDate is read as epoch milliseconds and formatted as month and day with 24-hour
        // time.
        holder.time.setText(TimeUtils.millis2String(beans.get(position).getCreateDate(), "MM月dd日 HH:mm"));

        // Messages with user info show that user's nickname and load the photo through
        // loadWebpImage. Messages without user info get a fixed system-notice label and pass an
        // empty path to the avatar loader.
        if (beans.get(position).getUserBaseInfo() != null) {
            // A null nickname clears the text.
            if (beans.get(position).getUserBaseInfo().getNickname() != null) {
                holder.nickname.setText(beans.get(position).getUserBaseInfo().getNickname());
            } else {
                holder.nickname.setText("");
            }
            GlideImageLoader.loadWebpImage(context, beans.get(position).getUserBaseInfo().getPhoto(), holder.icon);
        } else {
            // This is the label shown when a notice carries no sender information.
            holder.nickname.setText("系统通知");
            GlideImageLoader.loadCircleAvatar(context, "", holder.icon);
        }


        // When a content object is present, the description renders its template with its
        // parameter map. Otherwise the text is cleared, so a reused row does not show the previous
        // item's text.
        if (beans.get(position).getMessageContentVo() != null) {
            holder.commentDes.setText(TemplateTextFormatter.format(context, beans.get(position).getMessageContentVo().getContentTemplate(), beans.get(position).getMessageContentVo().getParamMap(), holder.commentDes, R.color.color_ff020c23));
        } else {
            holder.commentDes.setText("");
        }

        // The tap sends a link made from the bean's skip type and skip target to the navigator.
        holder.itemView.setOnClickListener(view -> {
            LinkBean bean = new LinkBean();
            bean.setLinkType(beans.get(position).getSkipType());
            bean.setLinkValue(beans.get(position).getSkipTarget());
            AppRouteNavigator.openLink(bean);
        });
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_message_comments_layout, parent, false);
        return new NoticeViewHolder(view);
    }

    /**
     * Replaces the contents with list and redraws all rows. A null list keeps the current rows,
     * and an empty list clears them.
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
     * Finds the row's views by id once at creation; binds then reuse them.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout topLayout;//顶部信息布局
        private ImageView icon;//图标
        private TextView nickname;//昵称
        private TextView commentDes;//评论信息描述
        private TextView time;//时间

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.ll_top);
            icon = itemView.findViewById(R.id.iv_icon);
            nickname = itemView.findViewById(R.id.tv_nickname);
            commentDes = itemView.findViewById(R.id.tv_comment_des);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
