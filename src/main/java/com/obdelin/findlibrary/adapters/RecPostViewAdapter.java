/*
 * Renders a mixed feed of column entries, each drawn by one of four holder classes chosen from the
 * entry's columnType string. getItemViewType maps that string to an int code. onCreateViewHolder
 * inflates the matching layout and holder for that code, and onBindViewHolder picks the payload
 * getter from the holder's runtime class, so all three must stay in step. setItems replaces the
 * whole list.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.holders.ColumnTopicViewHolder;
import com.obdelin.findlibrary.holders.ColumnVoteViewHolder;
import com.obdelin.findlibrary.holders.HorizontalPostViewHolder;
import com.obdelin.findlibrary.holders.VerticalPostViewHolder;
import com.belsaren.bean.find.ColumnSplitBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 推荐页不同类型帖子适配器
 */
public class RecPostViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never reassigned, only cleared and refilled by setItems.
     */
    private List<ColumnSplitBean> columns = new ArrayList<>();

    /**
     * These codes link getItemViewType to onCreateViewHolder, so each value must be distinct and
     * handled in both.
     */
    private static final int VERTICAL_TYPE = 0;     // 类型1
    private static final int HORIZONTAL_TYPE = 1;   // 类型2
    private static final int VOTE_TYPE = 2;         // 类型3
    private static final int TOPIC_TYPE = 3;        // 类型4

    private Context context;
    /**
     * Created once from the constructor's context and reused to inflate every holder.
     */
    private final LayoutInflater inflater;

    public RecPostViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return columns != null ? columns.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 这里根据列表中的类型字段来判断不同的类型
        ColumnSplitBean item = columns.get(position);
        // A blank or unrecognised columnType falls back to VERTICAL_TYPE.
        String columnType = item.getColumnType();
        // Example: "column_vote_show_type" gives 2, which creates a ColumnVoteViewHolder from the
        // third post layout, while any other string gives 0.
        int viewType = VERTICAL_TYPE;
        if (StringUtils.isNotBlank(columnType)) {
            if (StringUtils.equals(columnType, "column_vertical_show_type")) {
                viewType = VERTICAL_TYPE;
            } else if (StringUtils.equals(columnType, "column_horizontal_show_type")) {
                viewType = HORIZONTAL_TYPE;
            } else if (StringUtils.equals(columnType, "column_vote_show_type")) {
                viewType = VOTE_TYPE;
            } else if (StringUtils.equals(columnType, "column_topic_show_type")) {
                viewType = TOPIC_TYPE;
            }
        }
        return viewType;
    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears every row and
     * redraws.
     */
    public void setItems(List<ColumnSplitBean> columns) {
        if (columns != null && this.columns != null) {
            this.columns.clear();
            this.columns.addAll(columns);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which part of the bean is used. For example, a
        // ColumnTopicViewHolder receives only getTopicVoBeans() and ignores the vertical,
        // horizontal and vote fields.
        ColumnSplitBean columnSplitBean = columns.get(position);
        if (holder instanceof VerticalPostViewHolder) {
            ((VerticalPostViewHolder) holder).bindPost(columnSplitBean.getVerticalColumn());
        } else if (holder instanceof HorizontalPostViewHolder) {
            ((HorizontalPostViewHolder) holder).bindPost(columnSplitBean.getHorizontalColumn());
        } else if (holder instanceof ColumnVoteViewHolder) {
            ((ColumnVoteViewHolder) holder).bindVote(columnSplitBean.getVotePostBean());
        } else if (holder instanceof ColumnTopicViewHolder) {
            ((ColumnTopicViewHolder) holder).bindTopic(columnSplitBean.getTopicVoBeans());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 当ViewHolder不够时才创建
        RecyclerView.ViewHolder viewHolder = null;
        // viewType only comes from getItemViewType, which returns 0 to 3, so exactly one of these
        // branches matches.
        if (viewType == VERTICAL_TYPE) {
            View view = inflater.inflate(R.layout.item_rec_post_one_adapter_layout, parent, false);
            viewHolder = new VerticalPostViewHolder(view);
        } else if (viewType == HORIZONTAL_TYPE) {
            View view = inflater.inflate(R.layout.item_rec_post_two_adapter_layout, parent, false);
            viewHolder = new HorizontalPostViewHolder(view);
        } else if (viewType == VOTE_TYPE) {
            View view = inflater.inflate(R.layout.item_rec_post_three_adapter_layout, parent, false);
            viewHolder = new ColumnVoteViewHolder(view);
        } else if (viewType == TOPIC_TYPE) {
            View view = inflater.inflate(R.layout.item_rec_post_four_adapter_layout, parent, false);
            viewHolder = new ColumnTopicViewHolder(view);
        }
        return viewHolder;
    }

}
