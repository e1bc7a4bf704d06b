/*
 * Data-binding adapter for service-list entries, diffed by path through
 * ServiceListBeanDiffCallback. clearHotNums and updateFirstHotNum edit the current beans in place
 * and then redraw every row. A full redraw is needed because the content check compares identity,
 * so an edited bean still looks unchanged to the diff.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.ServiceListBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.tab.carlibrary.databinding.ItemSmallServiceListBinding;

import java.util.List;
import java.util.Objects;

/**
 * 文件描述：辅助驾驶子列表数据适配器
 */
public class AdasSuListAdapter extends BaseDataBindingAdapter<ServiceListBean, ItemSmallServiceListBinding> {


    public AdasSuListAdapter(int nameId) {
        super(nameId, new ServiceListBeanDiffCallback());
    }

    public void clearHotNums() {
        List<ServiceListBean> list = getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setHotNum("");
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ItemSmallServiceListBinding binding, ServiceListBean item, int position) {
        binding.setItem(item);
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public void updateFirstHotNum(int num) {
        // An empty list makes get(0) throw; the exception is caught and printed, so the call
        // changes nothing.
        try {
            ServiceListBean bean = getCurrentList().get(0);
            // Badge text: zero or less gives "", 1 to 98 gives the number and 99 or more gives
            // "99+"; for example 42 gives "42" and 150 gives "99+".
            bean.setHotNum(num > 0 ? (num >= 99 ? "99+" : (num + "")) : "");
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ServiceListBeanDiffCallback extends DiffUtil.ItemCallback<ServiceListBean> {

        @Override
        public boolean areItemsTheSame(@NonNull ServiceListBean oldItem, @NonNull ServiceListBean newItem) {
            // Two beans with the same path count as one item, and a null path matches only another
            // null path.
            return Objects.equals(oldItem.getPath(), newItem.getPath());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ServiceListBean oldItem, @NonNull ServiceListBean newItem) {
            // Identity check: a bean edited in place still counts as unchanged.
            return oldItem == newItem;
        }
    }

}
