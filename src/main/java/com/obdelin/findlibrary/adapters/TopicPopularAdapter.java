/*
 * Lists popular topics; each row shows a formatted title, a WebP icon, a summary, participant and
 * read counts, and a creation date. setItems replaces the whole list, while addItems appends
 * non-null beans with a separate insert notification for each. onBindViewHolder fills a row from
 * its bean, and a throttled click hands the row's bean and position to PopularListener.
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

import com.blankj.utilcode.util.TimeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.PopularTopicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

public class TopicPopularAdapter extends RecyclerView.Adapter<TopicPopularAdapter.PopularViewHolder> {

    private Context context;
    private List<PopularTopicBean> items = new ArrayList<>();

    public TopicPopularAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    /**
     * Each bean is appended and then announced at its new last index: with 10 rows, adding [x,
     * null, y] inserts at 10 and 11, skipping the null.
     */
    public void addItems(List<PopularTopicBean> popularTopicBeans) {
        if (null == popularTopicBeans || null == items) return;
        for (int i = 0; i < popularTopicBeans.size(); i++) {
            PopularTopicBean bean = popularTopicBeans.get(i);
            if (null == bean) continue;
            items.add(bean);
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PopularViewHolder holder, int position) {
        if (null != items) {
            PopularTopicBean popularTopicBean = items.get(position);
            if (null != popularTopicBean) {
                String topicTitle = popularTopicBean.getTopicName();
                if (StringUtils.isNotBlank(topicTitle)) {
                    // The name is put into the R.string.html_post_topic_value_text pattern. A
                    // blank name clears the title.
                    topicTitle = String.format(context.getResources().getString(R.string.html_post_topic_value_text), topicTitle);
                    if (StringUtils.isNotBlank(topicTitle)) {
                        holder.titleView.setText(topicTitle);
                    }
                } else {
                    holder.titleView.setText("");
                }
                // The icon URL goes to GlideImageLoader.loadWebpImage together with the row's
                // ImageView.
                String startImage = popularTopicBean.getTopicIcon();
                GlideImageLoader.loadWebpImage(context, startImage, holder.startImage);

                // A blank summary is set to empty, so a recycled row does not show the previous
                // topic's summary.
                String summary = popularTopicBean.getTopicSummary();
                if (StringUtils.isNotBlank(summary)) {
                    holder.summaryView.setText(summary);
                } else {
                    holder.summaryView.setText("");
                }
                int participateNum = popularTopicBean.getPartInNum();
                int readNum = popularTopicBean.getReadNum();
                // Both counts go through resource format patterns: a partInNum of 12 yields that
                // pattern with 12 filled in.
                String participateUserNum = String.format(context.getResources().getString(R.string.html_topic_participate_num_text), participateNum);
                String readUserNum = String.format(context.getResources().getString(R.string.html_topic_read_num_text), readNum);
                // These texts are set only when non-blank; otherwise the view keeps whatever it
                // held before.
                if (StringUtils.isNotBlank(participateUserNum)) {
                    holder.participateNumView.setText(participateUserNum);
                }
                if (StringUtils.isNotBlank(readUserNum)) {
                    holder.readNumView.setText(readUserNum);
                }
                long createTime = popularTopicBean.getCreateDate();
                // createDate is treated as epoch milliseconds and shown in the yyyy.MM.dd pattern.
                String timeStr = TimeUtils.millis2String(createTime, "yyyy.MM.dd");
                if (StringUtils.isNotBlank(timeStr)) {
                    holder.timeView.setText(timeStr);
                }
            }
        }
        // Only the first click in each 500 ms window passes, so a double tap reports the topic
        // once.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The position is read at click time, since the row may have moved after
                        // binding; a holder with no position is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (null != items && adapterPosition != RecyclerView.NO_POSITION) {
                            // The bean is passed without a null check, so a null entry copied in
                            // by setItems reaches the listener as null.
                            PopularTopicBean bean = items.get(adapterPosition);
                            if (null != popularListener) {
                                popularListener.onPopularClick(adapterPosition, bean);
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public PopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the latest-topic item layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_latest_adapter_layout, parent, false);
        return new PopularViewHolder(view);
    }

    public class PopularViewHolder extends RecyclerView.ViewHolder {

        private final ImageView startImage;
        private final TextView titleView;
        private final TextView summaryView;

        private final TextView participateNumView;
        private final TextView readNumView;
        private final TextView timeView;

        public PopularViewHolder(@NonNull View itemView) {
            super(itemView);
            startImage = itemView.findViewById(R.id.iv_start_image);
            titleView = itemView.findViewById(R.id.tv_title_view);
            summaryView = itemView.findViewById(R.id.tv_topic_summary);

            participateNumView = itemView.findViewById(R.id.tv_participate_num);
            readNumView = itemView.findViewById(R.id.tv_read_num);
            timeView = itemView.findViewById(R.id.tv_time_num);
        }
    }

    private PopularListener popularListener;

    public interface PopularListener {

        void onPopularClick(int position, PopularTopicBean popularTopicBean);
    }

    public void setPopularListener(PopularListener popularListener) {
        this.popularListener = popularListener;
    }

    public void setItems(List<PopularTopicBean> list) {
        // A null list leaves the current rows in place; otherwise the entries, nulls included, are
        // copied in and every row rebinds.
        if (null == list || null == items) return;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
