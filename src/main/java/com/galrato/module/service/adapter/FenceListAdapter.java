/*
 * Binds electric-fence entries into list rows. Each row gets the fragment's click handler through
 * the binding, and the layout wires its own clicks to it. The diff callback keys entries by
 * fenceId and rebinds whenever the instance is replaced.
 */
package com.galrato.module.service.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ItemFenceListBinding;
import com.galrato.module.service.ui.fence.FenceListFragment;

public class FenceListAdapter extends BaseDataBindingAdapter<ElectricFenceBean, ItemFenceListBinding> {

    private FenceListFragment.FenceClickHandler listener;

    public FenceListAdapter(FenceListFragment.FenceClickHandler listener) {
        super(R.layout.item_fence_list, new FenceBeanDiffCallback());
        this.listener = listener;
    }

    @Override
    public void bindItem(ItemFenceListBinding dataBinding, ElectricFenceBean item, int position) {
        // Handler and item both go to the binding, so layout expressions can call back with the
        // bound fence. Both are set on every bind, which replaces whatever a recycled row held.
        dataBinding.setListener(listener);
        dataBinding.setItem(item);
    }

    public static class FenceBeanDiffCallback extends DiffUtil.ItemCallback<ElectricFenceBean> {
        /**
         * 判断两个item是否表示同一个item，通常将这个方法的实现改成比较唯一id来确定是不是同一个
         */
        @Override
        public boolean areItemsTheSame(@NonNull ElectricFenceBean oldItem, @NonNull ElectricFenceBean newItem) {
            // fenceId is compared with ==, which tests value for a primitive id but reference for
            // a boxed one.
            return oldItem.fenceId == newItem.fenceId;
        }

        /**
         * 判断两个item的内容是否相同，即是否需要进行更新，相同返回true，不相同返回false
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ElectricFenceBean oldItem, @NonNull ElectricFenceBean newItem) {
            return oldItem == newItem;
        }
    }
}
