/*
 * Lists column posts, each drawn by an ItemPostTopicViewLayout with its user head hidden. setItems
 * copies a new list in and rebinds all rows. addItems appends non-null beans one at a time, with
 * an insert notification for each. onBindViewHolder passes each bean straight to the row view.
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

public class UserDetailAdapter extends RecyclerView.Adapter<UserDetailAdapter.UserDetailViewHolder> {

    private Context context;
    private List<ColumnPostsBean> items = new ArrayList<>();

    public UserDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    public void addItems(List<ColumnPostsBean> list) {
        if (null == list || null == items) return;
        // For 5 existing rows and input [a, null, b], a and b are inserted at positions 5 and 6,
        // and the null is dropped.
        for (int i = 0; i < list.size(); i++) {
            ColumnPostsBean bean = list.get(i);
            if (null == bean) continue;
            items.add(bean);
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UserDetailViewHolder holder, int position) {
        if (null != items) {
            ColumnPostsBean bean = items.get(position);
            // The source type string is set on every bind, before the post data; the bean is
            // passed as it is, even when null.
            holder.itemPostView.setmDataSourceType("source_user_detail_type");
            holder.itemPostView.setPostData(bean);
        }
    }

    @NonNull
    @Override
    public UserDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_detail_adapter_view_layout, parent, false);
        return new UserDetailViewHolder(view);
    }

    public class UserDetailViewHolder extends RecyclerView.ViewHolder {

        private final ItemPostTopicViewLayout itemPostView;

        public UserDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPostView = itemView.findViewById(R.id.item_post_view_layout);
            // Hidden once per holder; binding never changes it, so recycled holders keep it
            // hidden.
            itemPostView.setUserHeadView(View.GONE);
        }
    }

    public void setItems(List<ColumnPostsBean> list) {
        // A null list is ignored; otherwise all entries, nulls included, are copied in and every
        // row rebinds.
        if (null == list || null == items) return;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
