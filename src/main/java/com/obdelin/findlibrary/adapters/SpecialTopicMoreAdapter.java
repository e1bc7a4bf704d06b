/*
 * Shows a paged list of special-topic articles, each row drawn by a custom view, and opens an
 * article through the route navigator when its row is tapped. setItems replaces the list, and
 * addItems appends a further page one row at a time. Taps are throttled to the first one in 500 ms
 * and look up the article from the holder's current adapter position.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.function.ActionConsumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemSpecialTopicMoreViewLayout;
import com.belsaren.bean.find.SpecialArticleListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 专题文章更多列表数据适配器
 */
public class SpecialTopicMoreAdapter extends RecyclerView.Adapter<SpecialTopicMoreAdapter.SpecialTopicViewHolder> {

    /**
     * Never reassigned; setItems refills it and addItems appends to it.
     */
    private List<SpecialArticleListBean> items = new ArrayList<>();
    private Context context;

    public SpecialTopicMoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Example: appending [a, null, b] to three items puts a at index 3 and b at 4 with two insert
     * notifications, because null entries are skipped.
     */
    public void addItems(List<SpecialArticleListBean> moreItems) {

        if (moreItems == null || items == null) {
            return;
        }

        for (int i = 0; i < moreItems.size(); i++) {
            SpecialArticleListBean item = moreItems.get(i);
            if (item != null) {
                items.add(item);
                // Notifying each new index right after its add keeps RecyclerView's positions in
                // step with items, so the rows insert one by one rather than the whole list
                // redrawing.
                notifyItemInserted(items.size() - 1);
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull SpecialTopicViewHolder holder, int position) {
        if (items != null) {
            SpecialArticleListBean item = items.get(position);
            // The custom view renders the entry itself; this adapter passes it on without
            // inspecting it.
            holder.moreView.setDataItem(item);
        }

        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // The position is read at tap time, so a tap after a list change opens the article
                // now in that slot.
                int viewHolderPosition = holder.getAdapterPosition();
                if (items != null && viewHolderPosition != RecyclerView.NO_POSITION) {
                    // 按钮点击
                    AppRouteNavigator.handleSpecialArticle(items.get(viewHolderPosition));
                }
            }
        });
    }

    @NonNull
    @Override
    public SpecialTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_topic_adapter_layout, parent, false);
        return new SpecialTopicViewHolder(view);
    }

    public class SpecialTopicViewHolder extends RecyclerView.ViewHolder {

        private final ItemSpecialTopicMoreViewLayout moreView;

        public SpecialTopicViewHolder(@NonNull View view) {
            super(view);
            moreView = view.findViewById(R.id.item_more_one_view);
        }
    }

    /**
     * Replaces the list without the null filtering that addItems does. A null argument is ignored.
     */
    public void setItems(List<SpecialArticleListBean> items) {
        if (items != null && this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
