/*
 * Lists vehicle-check categories through data binding, and bindItem only hands the item to the
 * layout, which does its own rendering. Diffing identifies a category by its title plus the number
 * of its sub-items, so adding or removing a sub-item makes the diff see a different entry.
 */
package com.galrato.module.service.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ItemVehicleCheckingListBinding;
import com.galrato.module.service.ui.check.CheckItem;

public class CheckingListAdapter extends BaseDataBindingAdapter<CheckItem, ItemVehicleCheckingListBinding> {

    public CheckingListAdapter() {
        super(R.layout.item_vehicle_checking_list, new VehicleCheckListBeanDiffCallback());
    }

    @Override
    public void bindItem(ItemVehicleCheckingListBinding dataBinding, CheckItem item, int position) {
        dataBinding.setItem(item);
    }

    public static class VehicleCheckListBeanDiffCallback extends DiffUtil.ItemCallback<CheckItem> {
        /**
         * 判断两个item是否表示同一个item，通常将这个方法的实现改成比较唯一id来确定是不是同一个
         */
        @Override
        public boolean areItemsTheSame(@NonNull CheckItem oldItem, @NonNull CheckItem newItem) {
            // getSubItems() is dereferenced on both items, so each CheckItem must carry a non-null
            // sub-item list.
            return TextUtils.equals(oldItem.getTitle(), newItem.getTitle())
                    && oldItem.getSubItems().size() == newItem.getSubItems().size();
        }

        /**
         * 判断两个item的内容是否相同，即是否需要进行更新，相同返回true，不相同返回false
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull CheckItem oldItem, @NonNull CheckItem newItem) {
            // Any new instance counts as changed and triggers a rebind.
            return oldItem == newItem;
        }
    }
}
