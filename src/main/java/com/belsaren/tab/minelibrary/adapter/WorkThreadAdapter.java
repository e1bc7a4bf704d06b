/*
 * Shows task beans in a RecyclerView and reports taps on a row to a listener. setBeans replaces
 * the list, and addBeans appends non-null beans one insert at a time. Each bind hands its bean to
 * the row view and subscribes to that row's clicks. Clicks are throttled and resolved to the row's
 * position at the moment of the click, so the listener gets the bean at that index.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkThreadView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.function.ActionConsumer;

public class WorkThreadAdapter extends RecyclerView.Adapter<WorkThreadAdapter.ThreadViewHolder> {

    private Context context;
    private List<TodaySTaskBean> beans = new ArrayList<>();

    /**
     * May stay null, in which case clicks are ignored.
     */
    private WorkThreadAdapter.ThreadAdapterListener listener;

    public void setListener(WorkThreadAdapter.ThreadAdapterListener threadAdapterInterface) {
        listener = threadAdapterInterface;
    }

    public class ThreadViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorkThreadView threadView;
        public ThreadViewHolder(@NonNull View itemView) {
            super(itemView);
            threadView = itemView.findViewById(R.id.item_work_thread_view);
        }
    }

    public WorkThreadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    public void addBeans(List<TodaySTaskBean> beans) {
        if (this.beans != null && beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                TodaySTaskBean taskBean = beans.get(i);
                if (taskBean != null) {
                    this.beans.add(taskBean);
                    // Null beans are skipped and never counted; each insert is reported at the new
                    // last index.
                    notifyItemInserted(this.beans.size() - 1);
                }
            }
        }
    }

    public void setBeans(List<TodaySTaskBean> beans) {
        if (beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ThreadViewHolder threadViewHolder,final int position) {
        // The bean is passed as it is, including null if setBeans supplied one.
        threadViewHolder.threadView.setTask(beans.get(position));
        // throttleFirst lets the first click through and drops others for 500 ms; e.g. clicks at
        // 0, 200 and 600 ms deliver the ones at 0 and 600.
        RxView.clicks(threadViewHolder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The position is read at click time rather than taken from the bound position, so
                // rows shifted by later inserts report their current index; NO_POSITION means the
                // holder no longer maps to a row, and the click is dropped.
                int adapterPosition = threadViewHolder.getAdapterPosition();
                if (beans != null && adapterPosition != RecyclerView.NO_POSITION) {
                    TodaySTaskBean bean = beans.get(adapterPosition);
                    if (listener != null) {
                        listener.onItemClick(adapterPosition,bean);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ThreadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_work_thread_adapter_layout,viewGroup,false);
        return new ThreadViewHolder(itemView);
    }

    public interface ThreadAdapterListener{
        void onItemClick(int position, TodaySTaskBean bean);
    }
}
