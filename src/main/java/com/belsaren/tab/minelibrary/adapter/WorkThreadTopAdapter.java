/*
 * Shows work statistics as count-and-label cells in a RecyclerView and reports taps to a listener.
 * setBeans replaces the list. Each bind writes the count and name, then subscribes to the cell's
 * throttled clicks. Those clicks resolve the holder's current position to a bean before calling
 * onStatisticClick.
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

public class WorkThreadTopAdapter extends RecyclerView.Adapter<WorkThreadTopAdapter.TopViewHolder> {

    private Context context;
    private List<WorkStatisticsBean> beans = new ArrayList<>();

    private TopAdapterListener listener;

    public void setListener(TopAdapterListener threadTopInterface) {
        listener = threadTopInterface;
    }

    public WorkThreadTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TopViewHolder topViewHolder, final int position) {

        // With an empty list nothing is written, and a null bean also leaves a recycled holder
        // with its earlier text.
        if (beans != null && beans.size() > 0) {
            WorkStatisticsBean bean = beans.get(position);
            if (bean != null) {
                int count = bean.getCount();
                // The count is shown as plain decimal text, e.g. 12 becomes "12".
                topViewHolder.countView.setText(String.valueOf(count));
                String name = bean.getName();
                if (StringUtils.isNotBlank(name)) {
                    topViewHolder.descView.setText(name);
                }else{
                    // A blank or null name shows "--", so the label is neither empty nor left with
                    // an earlier row's text.
                    topViewHolder.descView.setText("--");
                }
            }
        }
        // throttleFirst lets one click through per 500 ms window; e.g. taps at 0 and 300 ms call
        // the listener once.
        RxView.clicks(topViewHolder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int adapterPosition = topViewHolder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to a row, for example during
                // removal, so there is no bean to report.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Uses the position at click time rather than the bound one, so the bean matches
                // the row's current place in the list.
                WorkStatisticsBean bean = beans.get(adapterPosition);
                if (bean != null) {
                    if (listener != null) {
                        listener.onStatisticClick(adapterPosition,bean);
                    }
                }
            }
        });
    }

    public interface TopAdapterListener{
        void onStatisticClick(int position, WorkStatisticsBean detailBean);
    }

    @NonNull
    @Override
    public TopViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_work_bus_thread_view_adapter, viewGroup, false);
        return new TopViewHolder(inflate);
    }

    public void setBeans(List<WorkStatisticsBean> beans) {
        // The list is copied; a null argument keeps the current cells, while an empty list clears
        // them.
        if (this.beans != null && beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }


    /**
     * Looks up the count and label views once per inflated item, so binds reuse them instead of
     * calling findViewById again.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {

        private final TextView countView;
        private final TextView descView;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_bus_num);
            descView = itemView.findViewById(R.id.tv_bus_des);
        }
    }
}
