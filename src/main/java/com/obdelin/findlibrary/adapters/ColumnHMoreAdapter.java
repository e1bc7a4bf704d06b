/*
 * Shows a horizontal list of column posts, each drawn by an ItemColumnHMoreViewLayout, and opens
 * the post detail screen when an item is tapped. The adapter owns its posts list. replacePosts
 * clears and refills it with a full refresh, while appendPosts adds beans one at a time and sends
 * a separate insert notification for each. Every bind attaches a throttled click stream that finds
 * the tapped post from the holder's current adapter position and routes to the detail screen using
 * that post's id.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemColumnHMoreViewLayout;
import com.belsaren.bean.find.ColumnPostsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class ColumnHMoreAdapter extends RecyclerView.Adapter<ColumnHMoreAdapter.HMoreViewHolder> {

    @Override
    public int getItemCount() {
        return posts != null ? posts.size():0;
    }

    /**
     * Null beans are skipped and a null argument is ignored. For example, with 3 posts, appending
     * [a, null, b] puts a at index 3 and b at index 4, sends two insert notifications and leaves
     * the size at 5.
     */
    public void appendPosts(List<ColumnPostsBean> appendPosts) {
        if (appendPosts != null && posts != null) {
            for (int index = 0; index < appendPosts.size(); index++) {
                ColumnPostsBean bean = appendPosts.get(index);
                if (bean != null) {
                    posts.add(bean);
                    // The notification is sent right after each add, so the index reported is
                    // always the slot the bean just filled.
                    notifyItemInserted(posts.size() - 1);
                }
            }
        }
    }

    public class HMoreViewHolder extends RecyclerView.ViewHolder {

        private final ItemColumnHMoreViewLayout postView;

        public HMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            postView = (ItemColumnHMoreViewLayout) itemView.findViewById(R.id.item_column_more_view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HMoreViewHolder holder, int position) {
        if (posts != null) {
            ColumnPostsBean postsBean = posts.get(position);
            holder.postView.setDataItem(postsBean);
        }
        // throttleFirst lets through only the first tap in each 500 ms window, so a quick double
        // tap opens the detail screen once.
        RxView.clicks(holder.itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The position is read when the click happens, not taken from the
                        // bind-time position, so taps after inserts or moves still map to the
                        // right bean. NO_POSITION means the holder is no longer backed by an
                        // adapter item.
                        int adapterPosition = holder.getAdapterPosition();
                        if (posts != null && adapterPosition != RecyclerView.NO_POSITION) {
                            ColumnPostsBean postsBean = posts.get(adapterPosition);
                            if (postsBean != null) {
                                // The numeric post id is turned into text before it is passed to
                                // the router.
                                AppRouteNavigator.openPostDetail(String.valueOf(postsBean.getPostId()));
                            }
                        }
                    }
                });
    }

    private Context context;

    public ColumnHMoreAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public HMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the context given to the constructor, not with the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.item_column_more_adapter_layout, parent, false);
        return new HMoreViewHolder(inflate);
    }

    private List<ColumnPostsBean> posts = new ArrayList<>();

    /**
     * A null list is ignored and the current posts stay. An empty list clears them. addAll copies
     * the elements, so later add or remove calls on the caller's list do not change the adapter's
     * list.
     */
    public void replacePosts(List<ColumnPostsBean> newPosts) {
        if (newPosts != null && posts != null) {
            posts.clear();
            posts.addAll(newPosts);
            notifyDataSetChanged();
        }
    }
}
