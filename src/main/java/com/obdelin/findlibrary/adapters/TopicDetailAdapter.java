/*
 * Lists topic posts, each drawn by a custom post view that can be given a data source type before
 * its data. setItems and setItemsWithSourceType replace the list, and addItems appends a page.
 * sourceType is adapter-wide state applied to every row bound after it is set.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemPostTopicViewLayout;
import com.belsaren.bean.find.ColumnPostsBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 话题详情页帖子列表适配器
 */
public class TopicDetailAdapter extends RecyclerView.Adapter<TopicDetailAdapter.PostTopicViewHolder> {

    private List<ColumnPostsBean> items = new ArrayList<>();
    private Context context;
    /**
     * Set only by setItemsWithSourceType, and kept through later setItems and addItems calls.
     */
    private String sourceType;

    public TopicDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Null entries in the page are skipped, and each added index is notified on its own so rows
     * insert one by one.
     */
    public void addItems(List<ColumnPostsBean> moreItems) {

        if (moreItems == null || items == null) {
            return;
        }

        for (int i = 0; i < moreItems.size(); i++) {
            ColumnPostsBean item = moreItems.get(i);
            if (item != null) {
                items.add(item);
                notifyItemInserted(items.size() - 1);
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull PostTopicViewHolder holder, int position) {
        if (items != null) {
            ColumnPostsBean item = items.get(position);
            if (item != null) {

                // A blank sourceType is not pushed to the view, so a recycled view keeps any type
                // it was given earlier.
                if (StringUtils.isNotBlank(sourceType)) {
                    holder.postView.setmDataSourceType(sourceType);
                }

                holder.postView.setPostData(item);
                // The follow view is hidden in every row of this list.
                holder.postView.setUserAttentionView(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public PostTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_detail_adapter_view_layout, parent, false);
        return new PostTopicViewHolder(view);
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class PostTopicViewHolder extends RecyclerView.ViewHolder {

        private final ItemPostTopicViewLayout postView;

        public PostTopicViewHolder(@NonNull View view) {
            super(view);
            postView = view.findViewById(R.id.item_post_topic_view);
        }
    }

    public void setItems(List<ColumnPostsBean> items) {
        if (items != null && this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * The type is stored even when items is null, so it still applies to rows bound later, for
     * example after addItems.
     */
    public void setItemsWithSourceType(List<ColumnPostsBean> items, String dataSourceType) {
        this.sourceType = dataSourceType;
        if (items != null && this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
