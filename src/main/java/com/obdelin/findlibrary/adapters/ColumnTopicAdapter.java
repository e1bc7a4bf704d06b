/*
 * Binds topic summaries into cards that show a title, an icon, a participation count and a read
 * count, and reports taps to a TopicClickListener. replaceTopics refills the private list and
 * triggers a full refresh. onBindViewHolder fills every view from a non-null TopicVoBean,
 * formatting both counts through string resources, and attaches a throttled click stream. On a
 * tap, the handler looks up the topic at the holder's current position and calls the listener only
 * when both the topic and the listener are non-null.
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
import com.belsaren.bean.find.TopicVoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.functions.Consumer;

public class ColumnTopicAdapter extends RecyclerView.Adapter<ColumnTopicAdapter.TopicViewHolder> {

    @Override
    public int getItemCount() {
        return topics != null ? topics.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {

        if (topics != null) {
            TopicVoBean voBean = topics.get(position);
            // A null bean skips every view update, so a recycled holder keeps the texts and icon
            // from its previous item.
            if (voBean != null) {
                String topicName = voBean.getTopicName();
                String topicIcon = voBean.getTopicIcon();
                // A blank topic name clears the title view.
                if (StringUtils.isNotBlank(topicName)) {
                    holder.topicTitleView.setText(topicName);
                } else {
                    holder.topicTitleView.setText("");
                }
                // The icon URL is handed to the loader without a blank check.
                GlideImageLoader.loadWebpImage(context, topicIcon, holder.topicImageView);
                // Both counts are plain ints, so a missing value shows as whatever int the bean
                // returns rather than being skipped.
                int partInNum = voBean.getPartInNum();
                int readNum = voBean.getReadNum();
                // Each resource string is used as a format pattern with the count as its only
                // argument. For example, partInNum = 12 formats that pattern with 12, so its
                // specifier must accept an int. String.format without a locale uses the default
                // locale.
                String participateText = String.format(context.getResources().getString(R.string.html_topic_participate_num_text), partInNum);
                String readText = String.format(context.getResources().getString(R.string.html_topic_read_num_text), readNum);
                // When the formatted text is blank, the view is not updated and keeps its earlier
                // text.
                if (StringUtils.isNotBlank(participateText)) {
                    holder.participateNumView.setText(participateText);
                }
                if (StringUtils.isNotBlank(readText)) {
                    holder.readNumView.setText(readText);
                }
            }
        }
        // throttleFirst passes only the first tap in each 500 ms window, so one quick burst of
        // taps gives a single onTopicClick.
        RxView.clicks(holder.itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The list is read at tap time, so after replaceTopics the tap resolves
                        // against the new data at that index.
                        TopicVoBean voBean = topics.get(adapterPosition);
                        if (voBean != null && listener != null) {
                            listener.onTopicClick(adapterPosition, voBean);
                        }
                    }
                });
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {

        private final TextView readNumView;
        private final TextView participateNumView;
        private final TextView topicTitleView;
        private final ImageView topicImageView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            this.readNumView = (TextView) itemView.findViewById(R.id.tv_read_num);
            this.participateNumView = (TextView) itemView.findViewById(R.id.tv_participate_num);
            this.topicTitleView = (TextView) itemView.findViewById(R.id.tv_topic_title);
            this.topicImageView = (ImageView) itemView.findViewById(R.id.iv_topic_img);
        }
    }

    private Context context;

    public ColumnTopicAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.item_column_topic_adapter_layout, parent, false);
        return new TopicViewHolder(inflate);
    }

    private List<TopicVoBean> topics = new ArrayList<>();

    /**
     * A null list is ignored and the current topics stay. An empty list clears them. The elements
     * are copied into the adapter's own list before notifyDataSetChanged.
     */
    public void replaceTopics(List<TopicVoBean> voBeans) {
        if (voBeans != null && topics != null) {
            topics.clear();
            topics.addAll(voBeans);
            notifyDataSetChanged();
        }
    }

    private TopicClickListener listener;

    public interface TopicClickListener {
        /**
         * Receives the adapter position and the topic that was tapped.
         */
        void onTopicClick(int pos, TopicVoBean voBean);
    }

    public void setTopicAdapterListener(TopicClickListener listener) {
        this.listener = listener;
    }

}
