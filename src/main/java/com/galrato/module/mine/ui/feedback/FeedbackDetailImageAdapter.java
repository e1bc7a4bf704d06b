/*
 * Read-only picture list for the feedback detail. Each row binds its FilePath to the shared
 * item_feedback_picture layout and hides the delete icon. The diff callback matches rows by path
 * and treats a row as unchanged only when the same object is submitted again.
 */
package com.galrato.module.mine.ui.feedback;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ItemFeedbackPictureBinding;

/**
 * 反馈详情图片列表
 */
public class FeedbackDetailImageAdapter extends BaseDataBindingAdapter<FilePath, ItemFeedbackPictureBinding> {

    private FeedbackDetailFragment.BackHandler eventListener;

    public FeedbackDetailImageAdapter(FeedbackDetailFragment.BackHandler eventListener) {
        super(R.layout.item_feedback_picture, new FeedbackImageBeanDiffCallback());
        this.eventListener = eventListener;
    }

    @Override
    public void bindItem(ItemFeedbackPictureBinding dataBinding, FilePath item, int position) {
        dataBinding.setPictureItem(item);
        // FeedbackImageAdapter uses the same item layout with deletion. GONE hides the delete icon
        // here and also frees the space it would take.
        dataBinding.ivDel.setVisibility(View.GONE);
    }

    public static class FeedbackImageBeanDiffCallback extends DiffUtil.ItemCallback<FilePath> {

        @Override
        public boolean areItemsTheSame(@NonNull FilePath oldItem, @NonNull FilePath newItem) {
            // TextUtils.equals treats two null paths as the same item.
            return TextUtils.equals(oldItem.getPath(), newItem.getPath());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull FilePath oldItem, @NonNull FilePath newItem) {
            // This is a reference check, so a new FilePath with an equal path is still rebound.
            // The lint warning about reference equality is suppressed here.
            return oldItem == newItem;
        }
    }
}
