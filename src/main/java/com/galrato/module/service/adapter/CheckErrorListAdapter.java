/*
 * Shows vehicle-check error entries in a data-bound list and draws a divider line under every row
 * except the last. The diff callback treats two entries as one when both error and suggestion text
 * match, then rebinds only when the object instance has changed.
 */
package com.galrato.module.service.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ItemVehicleCheckErrorListBinding;
import com.galrato.module.service.ui.check.CheckErrorItem;

public class CheckErrorListAdapter extends BaseDataBindingAdapter<CheckErrorItem, ItemVehicleCheckErrorListBinding> {

    public CheckErrorListAdapter() {
        super(R.layout.item_vehicle_check_error_list, new VehicleCheckErrorBeanDiffCallback());
    }

    @Override
    public void bindItem(ItemVehicleCheckErrorListBinding dataBinding, CheckErrorItem item, int position) {
        dataBinding.setItem(item);
        // With size n the last index is n-1, so for 3 rows position 2 hides the line. INVISIBLE
        // keeps the line's space so row heights stay equal.
        if (position >= this.getCurrentList().size()-1) {
            dataBinding.ivErrorLine.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.ivErrorLine.setVisibility(View.VISIBLE);
        }
    }

    public static class VehicleCheckErrorBeanDiffCallback extends DiffUtil.ItemCallback<CheckErrorItem> {
        /**
         * 判断两个item是否表示同一个item，通常将这个方法的实现改成比较唯一id来确定是不是同一个
         */
        @Override
        public boolean areItemsTheSame(@NonNull CheckErrorItem oldItem, @NonNull CheckErrorItem newItem) {
            // TextUtils.equals treats two nulls as equal, so entries whose error and suggestion
            // are both null also match.
            return TextUtils.equals(oldItem.getError(), newItem.getError())
                    && TextUtils.equals(oldItem.getSuggest(),newItem.getSuggest());
        }

        /**
         * 判断两个item的内容是否相同，即是否需要进行更新，相同返回true，不相同返回false
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull CheckErrorItem oldItem, @NonNull CheckErrorItem newItem) {
            // Only the same instance counts as unchanged, and any new object is rebound.
            return oldItem == newItem;
        }
    }
}
