/*
 * Displays scheduled air-conditioning tasks through a ListAdapter. A new list passed to submitList
 * is diffed against the old one, and only changed rows are rebound, each with the screen's click
 * handler and its task.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.galrato.basemodule.ui.view.BaseDataBindingViewHolder;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity;
import com.belsaren.tab.carlibrary.databinding.ItemReserveAcListBinding;

import java.util.Objects;

/**
 * 空调预约列表：one row per scheduled A/C task, bound to item_reserve_ac_list with the screen's
 * click handler.
 */
public class ReserveAcListAdapter extends ListAdapter<AcTaskBean.DataBean, BaseDataBindingViewHolder<ItemReserveAcListBinding>> {

    private final ReserveListActivity.ReserveListClickHandler handler;

    public ReserveAcListAdapter(ReserveListActivity.ReserveListClickHandler handler) {
        super(new DiffUtil.ItemCallback<AcTaskBean.DataBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull AcTaskBean.DataBean a, @NonNull AcTaskBean.DataBean b) {
                // Rows match by task id. Objects.equals accepts null, so two tasks without an id
                // count as the same row.
                return Objects.equals(a.getId(), b.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull AcTaskBean.DataBean a, @NonNull AcTaskBean.DataBean b) {
                // Contents count as unchanged only when both entries are the same object, so any
                // newly built task rebinds its row even if every field is equal.
                return a == b;
            }
        });
        this.handler = handler;
    }

    @NonNull
    @Override
    public BaseDataBindingViewHolder<ItemReserveAcListBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReserveAcListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reserve_ac_list, parent, false);
        return new BaseDataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingViewHolder<ItemReserveAcListBinding> holder, int position) {
        holder.getBinding().setVariable(BR.handler, handler);
        holder.getBinding().setVariable(BR.item, getItem(position));
        // Applies the bindings at once, so a reused row never shows the previous task.
        holder.getBinding().executePendingBindings();
    }
}
