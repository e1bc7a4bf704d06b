/*
 * Lists topic names for posts, each formatted through a string resource, and reports a tapped
 * row's bean to PostListener. setItems copies a new list in and rebinds all rows. onBindViewHolder
 * sets only the topic text, and each bound row subscribes a throttled click that looks up the bean
 * by its current position.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.TopicVoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class TopicPostAdapter extends RecyclerView.Adapter<TopicPostAdapter.PostViewHolder> {

    private Context context;
    private List<TopicVoBean> items = new ArrayList<>();

    public TopicPostAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        if (null != items) {
            // RecyclerView supplies a position below getItemCount; a null bean leaves the row's
            // earlier text in place.
            TopicVoBean topicBean = items.get(position);
            if (null != topicBean) {
                String topicTitle = topicBean.getTopicName();
                if (StringUtils.isNotBlank(topicTitle)) {
                    // Same pattern as the popular list: the name is wrapped by
                    // R.string.html_post_topic_value_text, and a blank name clears the text view.
                    topicTitle = String.format(context.getResources().getString(R.string.html_post_topic_value_text), topicTitle);
                    if (StringUtils.isNotBlank(topicTitle)) {
                        holder.postTopicView.setText(topicTitle);
                    }
                } else {
                    holder.postTopicView.setText("");
                }
            }
        }
        // throttleFirst lets one click through per 500 ms and drops the repeats.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Reads the live position instead of the bound one, because rows can
                        // shift; when it is NO_POSITION the tap is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        TopicVoBean topicBean = items.get(adapterPosition);
                        if (null != listener) {
                            // Only the bean is passed, not its position, and it can be null if the
                            // list held a null entry.
                            listener.onPostClick(topicBean);
                        }
                    }
                });
    }


    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_post_adapter_view_layout, parent, false);
        return new PostViewHolder(view);
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {

        private final TextView postTopicView;

        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            postTopicView = itemView.findViewById(R.id.tv_post_topic);
        }
    }

    private PostListener listener;

    public interface PostListener {

        void onPostClick(TopicVoBean item);
    }

    public void setListener(PostListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TopicVoBean> list) {
        // A null argument is ignored; otherwise the entries are copied into items, so later
        // changes to the caller's list do not reach the adapter.
        if (null == list || null == items) return;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
