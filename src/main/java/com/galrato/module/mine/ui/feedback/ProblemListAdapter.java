/*
 * Row adapter for CommonProblemFragment. Each row binds its CommonProblemBean and the fragment, so
 * the row layout can call the fragment's onItemClick. DiffUtil matches rows by id and treats a row
 * as unchanged only when the same object comes back.
 */
package com.galrato.module.mine.ui.feedback;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.CommonProblemBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ItemCommonProblemBinding;

/**
 * 问题列表
 */
public class ProblemListAdapter extends BaseDataBindingAdapter<CommonProblemBean, ItemCommonProblemBinding> {

    private CommonProblemFragment fragment;

    public ProblemListAdapter(CommonProblemFragment fragment) {
        super(R.layout.item_common_problem, new ProblemBeanDiffCallback());
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ItemCommonProblemBinding dataBinding, CommonProblemBean item, int position) {
        dataBinding.setCommonProblem(item);
        dataBinding.setFragment(fragment);
    }

    public static class ProblemBeanDiffCallback extends DiffUtil.ItemCallback<CommonProblemBean> {

        @Override
        public boolean areItemsTheSame(@NonNull CommonProblemBean oldItem, @NonNull CommonProblemBean newItem) {
            // Matching by id lets submitList move or update a row in place instead of removing it
            // and inserting it again.
            return oldItem.getId() == newItem.getId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull CommonProblemBean oldItem, @NonNull CommonProblemBean newItem) {
            // This is a reference check, so a reloaded bean with the same fields is still rebound.
            return oldItem == newItem;
        }
    }
}
