/*
 * Editable picture list for the feedback form. Each row binds its FilePath and the
 * FeedbackFragment click handler, so the row layout's click bindings reach the form. Rows match by
 * path and count as unchanged only for the same object.
 */
package com.galrato.module.mine.ui.feedback;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ItemFeedbackPictureBinding;

/**
 * 反馈图片列表
 */
public class FeedbackImageAdapter extends BaseDataBindingAdapter<FilePath, ItemFeedbackPictureBinding> {

    private FeedbackFragment.ClickHandler eventListener;

    public FeedbackImageAdapter(FeedbackFragment.ClickHandler eventListener) {
        super(R.layout.item_feedback_picture, new FeedbackImageBeanDiffCallback());
        this.eventListener = eventListener;
    }

    @Override
    public void bindItem(ItemFeedbackPictureBinding dataBinding, FilePath item, int position) {
        dataBinding.setPictureItem(item);
        // Unlike FeedbackDetailImageAdapter, this adapter leaves ivDel at its layout visibility
        // and gives every row the handler.
        dataBinding.setEventListener(eventListener);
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
            // This is a reference check, so an equal but newly created FilePath is rebound.
            return oldItem == newItem;
        }
    }
}
