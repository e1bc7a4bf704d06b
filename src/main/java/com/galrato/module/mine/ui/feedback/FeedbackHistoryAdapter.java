/*
 * Feedback history list. Each row binds its FeedbackBeans item together with the owning
 * FeedbackHistoryFragment, so the row layout can call into the fragment. Rows are matched by id
 * and count as unchanged only when the very same object is submitted again.
 */
package com.galrato.module.mine.ui.feedback;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.FeedbackBeans;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ItemFeedbackHistoryBinding;

import java.util.Objects;

/**
 * 反馈历史列表
 */
public class FeedbackHistoryAdapter extends BaseDataBindingAdapter<FeedbackBeans, ItemFeedbackHistoryBinding> {

    private FeedbackHistoryFragment fragment;

    public FeedbackHistoryAdapter(FeedbackHistoryFragment fragment) {
        super(R.layout.item_feedback_history, new FeedbackBeanDiffCallback());
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ItemFeedbackHistoryBinding dataBinding, FeedbackBeans item, int position) {
        dataBinding.setFeedback(item);
        // Every row receives the same fragment reference, which the adapter keeps for its whole
        // lifetime.
        dataBinding.setFragment(fragment);
    }

    public static class FeedbackBeanDiffCallback extends DiffUtil.ItemCallback<FeedbackBeans> {

        @Override
        public boolean areItemsTheSame(@NonNull FeedbackBeans oldItem, @NonNull FeedbackBeans newItem) {
            // Objects.equals makes two null ids count as the same item.
            return Objects.equals(oldItem.id, newItem.id);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull FeedbackBeans oldItem, @NonNull FeedbackBeans newItem) {
            // This is reference equality, so a reloaded bean with equal fields still triggers a
            // rebind.
            return oldItem == newItem;
        }
    }
}
