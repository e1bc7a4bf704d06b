/*
 * Shows a fixed number of topic entry rows from one layout with no bound data. Each row reports
 * taps to a listener by adapter position. Every bind attaches a click stream that passes the first
 * tap in 500 ms and delivers it on the Android main thread.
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
import com.obdelin.findlibrary.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 最新热点话题项目入口适配器
 */
public class TopicLatestAdapter extends RecyclerView.Adapter<TopicLatestAdapter.TopicLatestViewHolder> {

    private Context context;
    /**
     * May be null, in which case taps are dropped.
     */
    private OnTopicClickListener listener;

    public TopicLatestAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is the constant 10, since this adapter holds no data list.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicLatestViewHolder holder, int position) {
        // observeOn(mainThread) makes the listener callback run on the UI thread.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // The position is read at tap time and passed to the listener unchanged.
                int pos = holder.getAdapterPosition();
                if (listener != null) {
                    // 话题点击
                    listener.onTopicClick(pos);
                }
            }
        });
    }

    @NonNull
    @Override
    public TopicLatestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_latest_adapter_layout, parent, false);
        return new TopicLatestViewHolder(view);
    }

    /**
     * Holds no view references; each row's content comes from its layout alone.
     */
    public class TopicLatestViewHolder extends RecyclerView.ViewHolder {

        public TopicLatestViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopicClickListener {
        /**
         * pos is the tapped row's adapter position within the 10 rows.
         */
        void onTopicClick(int pos);
    }
}
