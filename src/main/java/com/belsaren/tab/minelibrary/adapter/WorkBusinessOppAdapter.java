/*
 * Lists today's business-opportunity tasks in a RecyclerView, each row an ItemWorkBusinessOppView
 * given one TodaySTaskBean, and reports the bean of a tapped row to a BusinessOppListener. Click
 * handling goes through RxView with throttleFirst, is subscribed in onBindViewHolder, and looks up
 * the bean by the holder's adapter position at click time rather than the bound position. setTasks
 * replaces the list with a full refresh. addTasks appends non-null tasks with a per-item insert
 * notice.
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
import com.belsaren.tab.minelibrary.customizes.ItemWorkBusinessOppView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.function.ActionConsumer;

public class WorkBusinessOppAdapter extends RecyclerView.Adapter<WorkBusinessOppAdapter.BusinessOppViewHolder> {

    private List<TodaySTaskBean> tasks = new ArrayList<>();
    private Context context;
    private BusinessOppListener listener;

    public WorkBusinessOppAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (tasks != null) {
            return tasks.size();
        }
        return 0;
    }

    public void addTasks(List<TodaySTaskBean> beanList) {
        if (tasks != null && beanList != null) {
            // Null tasks are skipped. Each kept one is announced at its new last index, so
            // existing rows are not rebound.
            for (int j = 0; j < beanList.size(); j++) {
                TodaySTaskBean bean = beanList.get(j);
                if (bean != null) {
                    tasks.add(bean);
                    notifyItemInserted(tasks.size() - 1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessOppViewHolder holder, int position) {
        if (tasks != null) {
            TodaySTaskBean bean = tasks.get(position);
            if (bean != null) {
                // A null bean leaves the row view as it was, but the click subscription below is
                // still set up.
                holder.getBusinessView().setTaskData(bean);
            }
        }
        // throttleFirst with 500 ms passes the first click and drops any further clicks in the
        // next 500 ms, so a quick double tap yields one callback.
        RxView.clicks(holder.itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //点击
                        int layoutPosition = holder.getAdapterPosition();
                        // The position is read when the click happens, so inserts or removals
                        // after binding still resolve to the right task. NO_POSITION, such as for
                        // a row being removed, is ignored.
                        if (tasks != null && layoutPosition != RecyclerView.NO_POSITION) {
                            TodaySTaskBean bean = tasks.get(layoutPosition);
                            if (bean != null) {
                                if (listener != null) {
                                    listener.onOppSelected(bean);
                                }
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public BusinessOppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_opp_adapter_layout, parent, false);
        return new BusinessOppViewHolder(view);
    }

    public class BusinessOppViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorkBusinessOppView businessView;

        public BusinessOppViewHolder(@NonNull View itemView) {
            super(itemView);
            businessView = itemView.findViewById(R.id.item_business_view);
        }

        public ItemWorkBusinessOppView getBusinessView() {
            return businessView;
        }
    }

    public interface BusinessOppListener {
        void onOppSelected(TodaySTaskBean bean);
    }

    /**
     * Read on each click, so the listener can be set or replaced at any time.
     */
    public void setListener(BusinessOppListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tasks with beanList as given, null entries included, then redraws every row.
     */
    public void setTasks(List<TodaySTaskBean> beanList) {
        if (tasks != null && beanList != null) {
            tasks.clear();
            tasks.addAll(beanList);
            notifyDataSetChanged();
        }
    }

}
