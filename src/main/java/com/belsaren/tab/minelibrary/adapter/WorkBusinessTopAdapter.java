/*
 * Shows work statistics as tiles, each with a count and a name, and reports taps on a tile through
 * TopItemListener. setBeans copies a new list into the adapter's own list and redraws every tile.
 * onBindViewHolder fills a tile and attaches a throttled click handler. The handler looks the bean
 * up again by the holder's current adapter position when the tap happens, so it reports the row
 * the tile holds at that moment.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * @description: 工作台顶部点击适配器
 */
public class WorkBusinessTopAdapter extends RecyclerView.Adapter<WorkBusinessTopAdapter.StatViewHolder> {

    /**
     * The adapter owns this list: setBeans clears and refills it rather than replacing it. It
     * starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<WorkStatisticsBean> beans = new ArrayList<>();
    private Context context;

    public WorkBusinessTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull StatViewHolder holder, int position) {
        if (beans != null && beans.size() > 0) {
            WorkStatisticsBean bean = beans.get(position);
            if (bean != null) {
                final int count = bean.getCount();
                holder.numView.setText(String.valueOf(count));
                String name = bean.getName();
                // A null or whitespace-only name shows "--", so a tile is never left with an empty
                // label.
                if (StringUtils.isNotBlank(name)) {
                    holder.desView.setText(name);
                }else {
                    holder.desView.setText("--");
                }
            }
        }
        // throttleFirst lets the first click through and drops any further click within 500 ms.
        // For example, taps at 0, 200 and 600 ms deliver only the ones at 0 and 600.
        RxView.clicks(holder.itemView)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // getAdapterPosition is -1 (NO_POSITION) while the item is being removed
                        // or the layout is pending. The range check below makes such a tap do
                        // nothing.
                        int position = holder.getAdapterPosition();
                        if (beans != null && position >= 0 && position < beans.size()) {
                            WorkStatisticsBean bean = beans.get(position);
                            // Taps are silently ignored until setListener has been called.
                            if (listener != null && bean != null) {
                                listener.onItemClick(position,bean);
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public StatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bus_thread_view_adapter, parent, false);
        return new StatViewHolder(view);
    }

    public class StatViewHolder extends RecyclerView.ViewHolder {

        private final TextView numView,desView;
        public StatViewHolder(@NonNull View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_bus_num);
            desView = itemView.findViewById(R.id.tv_bus_des);
        }
    }

    private TopItemListener listener;

    public void setListener(TopItemListener topAdapterInterface) {
        this.listener = topAdapterInterface;
    }

    public interface TopItemListener {
        void onItemClick(int position,WorkStatisticsBean bean);
    }

    /**
     * A null argument is ignored and the current tiles stay. Otherwise the elements are copied in
     * and every tile is rebound.
     */
    public void setBeans(List<WorkStatisticsBean> beans) {
        if (this.beans != null && beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }
}
