/*
 * Lists question-and-answer entries, each drawn by an ItemQaViewLayout through bindData. The
 * adapter owns its items list. replaceItems clears and refills it with a full refresh for a new
 * first page, and appendItems adds later entries one by one with a per-item insert notification so
 * existing rows are not rebound.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemQaViewLayout;
import com.belsaren.bean.find.FindQaBean;

import java.util.ArrayList;
import java.util.List;

public class FindQaItemAdapter extends RecyclerView.Adapter<FindQaItemAdapter.QaViewHolder> {

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Null beans are skipped and a null argument is ignored. For example, with 10 items, appending
     * [x, null, y] places x at index 10 and y at index 11 and sends two insert notifications.
     */
    public void appendItems(List<FindQaBean> appendItems) {
        if (appendItems != null && items != null) {
            for (int index = 0; index < appendItems.size(); index++) {
                FindQaBean bean = appendItems.get(index);
                if (bean != null) {
                    items.add(bean);
                    // The index is computed after each add, so it always points at the bean just
                    // added.
                    notifyItemInserted(items.size() - 1);
                }
            }
        }
    }

    public class QaViewHolder extends RecyclerView.ViewHolder {

        private final ItemQaViewLayout qaView;

        public QaViewHolder(@NonNull View itemView) {
            super(itemView);
            qaView = (ItemQaViewLayout) itemView.findViewById(R.id.item_qa_view_layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QaViewHolder holder, int position) {
        if (items != null) {
            FindQaBean bean = items.get(position);
            if (bean != null) {
                // A null bean is skipped, so the recycled view keeps the entry it showed before.
                holder.qaView.bindData(bean);
            }
        }
    }

    private Context context;

    public FindQaItemAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public QaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.item_find_qa_adapter_layout, parent, false);
        return new QaViewHolder(inflate);
    }

    private List<FindQaBean> items = new ArrayList<>();

    /**
     * A null list leaves the items unchanged, and an empty list clears them. The elements are
     * copied into the adapter's own list.
     */
    public void replaceItems(List<FindQaBean> newData) {
        if (newData != null && items != null) {
            items.clear();
            items.addAll(newData);
            notifyDataSetChanged();
        }
    }
}
