/*
 * Binds column posts into a horizontal row of cards, each with a cover image and a title, and
 * reports taps to a HoriPostClickListener. replacePosts refills the adapter's private list and
 * triggers a full refresh. onBindViewHolder sets the title, loads the cover through
 * GlideImageLoader and attaches a throttled click stream. On a tap, the handler looks up the post
 * at the holder's current adapter position and calls the listener only when both the listener and
 * the bean are non-null, so taps that come before setAdapterListener are dropped.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;

import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.ColumnPostsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.functions.Consumer;

public class ColumnHoriPostAdapter extends RecyclerView.Adapter<ColumnHoriPostAdapter.HoriPostViewHolder> {

    @Override
    public int getItemCount() {
        return posts != null ? posts.size() : 0 ;
    }

    @Override
    public void onBindViewHolder(@NonNull HoriPostViewHolder holder, int position) {
        if (posts != null) {
            ColumnPostsBean postsBean = posts.get(position);
            // A null bean skips every view update, so a recycled holder keeps whatever title and
            // cover it showed before.
            if (postsBean != null) {
                String title = postsBean.getTitle();
                // A blank title clears the text view.
                if (StringUtils.isNotBlank(title)) {
                    holder.titleView.setText(title);
                } else {
                    holder.titleView.setText("");
                }
                String cover = postsBean.getCoverImage();
                // Unlike the title, the cover URL goes to the loader without a blank check.
                GlideImageLoader.loadWebpImage(context, cover, holder.coverView);
            }
        }
        // Only the first tap in each 500 ms window reaches the consumer, which collapses rapid
        // repeat taps into one callback.
        RxView.clicks(holder.itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The position is resolved when the tap happens, so inserts or moves since
                        // binding are taken into account. A holder that has been detached from the
                        // data reports NO_POSITION and the tap is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The list is read at tap time, so after replacePosts a tap maps to
                        // whichever new bean now sits at that index.
                        ColumnPostsBean postsBean = posts.get(adapterPosition);
                        if (listener != null && postsBean != null) {
                            listener.onPostClick(adapterPosition, postsBean);
                        }
                    }
                });

    }

    public class HoriPostViewHolder extends RecyclerView.ViewHolder {

        private final ImageView coverView;
        private final TextView titleView;

        public HoriPostViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.iv_h_post_view);
            titleView = (TextView) itemView.findViewById(R.id.tv_h_post_title);
        }
    }

    private Context context;

    public ColumnHoriPostAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public HoriPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.item_column_hori_adapter_layout, parent, false);
        return new HoriPostViewHolder(inflate);
    }

    private List<ColumnPostsBean> posts = new ArrayList<>();

    /**
     * A null argument leaves the list unchanged, and an empty list clears it. The elements are
     * copied into the adapter's own list before the full refresh.
     */
    public void replacePosts(List<ColumnPostsBean> newPosts) {
        if (newPosts != null && posts != null) {
            posts.clear();
            posts.addAll(newPosts);
            notifyDataSetChanged();
        }
    }

    private HoriPostClickListener listener;

    /**
     * Receives the live adapter position and the bean found there when the tap was handled.
     */
    public interface HoriPostClickListener {
        void onPostClick(int pos, ColumnPostsBean postsBean);
    }

    public void setAdapterListener(HoriPostClickListener listener) {
        this.listener = listener;
    }
}
