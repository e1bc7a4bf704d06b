/*
 * Lists column posts vertically and hands each non-null bean to an ItemPostTopicViewLayout through
 * setPostData. The adapter has no click handling of its own. replacePosts is the only method here
 * that changes the data, and it triggers a full refresh.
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

public class ColumnVertPostAdapter extends RecyclerView.Adapter<ColumnVertPostAdapter.VertPostViewHolder> {

    @Override
    public int getItemCount() {
        return posts != null ? posts.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VertPostViewHolder holder, int position) {
        if (posts != null) {
            ColumnPostsBean postsBean = posts.get(position);
            // A null bean is skipped, so the recycled view keeps the post it showed before.
            if (postsBean != null) {
                holder.postView.setPostData(postsBean);
            }
        }
    }

    public class VertPostViewHolder extends RecyclerView.ViewHolder {

        private final ItemPostTopicViewLayout postView;

        public VertPostViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the view with this id in the item layout to be an
            // ItemPostTopicViewLayout.
            postView = (ItemPostTopicViewLayout) itemView.findViewById(R.id.item_post_vertical_view);
        }
    }

    private Context context;

    public ColumnVertPostAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public VertPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the context given to the constructor, and attachToRoot is
        // false because RecyclerView adds the view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.item_column_vert_post_adapter_layout, parent, false);
        return new VertPostViewHolder(inflate);
    }

    private List<ColumnPostsBean> posts = new ArrayList<>();

    /**
     * A null list is ignored, and an empty list clears all rows. The elements are copied into the
     * adapter's own list.
     */
    public void replacePosts(List<ColumnPostsBean> newPosts) {
        if (newPosts != null && posts != null) {
            posts.clear();
            posts.addAll(newPosts);
            notifyDataSetChanged();
        }
    }
}
