/*
 * Binds message beans to list rows. The page view model's editMode picks one of two row states:
 * the delete-selection layout is shown and swipe is off, or the layout is hidden and swipe is on.
 * Diffing treats beans with equal ids as the same item, and treats contents as unchanged only when
 * both sides are the same object.
 */
package com.galrato.module.mine.ui.message;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ItemMessageListBinding;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;

public class MessageListAdapter extends BaseDataBindingAdapter<MessageListBean.ListBean, ItemMessageListBinding> {

    /**
     * Shared with the page binding, so row clicks reach the same handler as the page.
     */
    private MessagePageFragment.MessageEventListener eventListener;
    private MessagePageViewModel viewModel;

    public MessageListAdapter(MessagePageFragment.MessageEventListener eventListener, MessagePageViewModel viewModel) {
        super(R.layout.item_message_list, new MessageBeanDiffCallback());
        this.eventListener = eventListener;
        this.viewModel = viewModel;
    }

    @Override
    public void bindItem(ItemMessageListBinding binding, final MessageListBean.ListBean data, int position) {
        binding.setItem(data);
        binding.setEventListener(eventListener);
        // editMode is read on every bind, so flipping it needs a full rebind to update rows
        // already on screen. It must hold a non-null value, since it is unboxed here.
        if (viewModel.editMode.getValue()) {
            binding.delLayout.setVisibility(View.VISIBLE);
            binding.swipeMenuLayout.setSwipeEnable(false);
        } else {
            binding.delLayout.setVisibility(View.GONE);
            binding.swipeMenuLayout.setSwipeEnable(true);
        }
    }

    public static class MessageBeanDiffCallback extends DiffUtil.ItemCallback<MessageListBean.ListBean> {
        @Override
        public boolean areItemsTheSame(@NonNull MessageListBean.ListBean oldItem, @NonNull MessageListBean.ListBean newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MessageListBean.ListBean oldItem, @NonNull MessageListBean.ListBean newItem) {
            // Reference equality means a bean changed in place, such as its selection flag, still
            // counts as unchanged. That is why the fragment calls notifyDataSetChanged after such
            // edits.
            return oldItem == newItem;
        }
    }
}
