/*
 * Shows settings-style rows in a data-bound list and forwards each row tap to the click handler
 * supplied by the owning screen, passing along the row's position and item. The nested diff
 * callback decides whether two items are the same row by comparing their names, and decides
 * whether their contents match by object identity.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.AboutActivity;
import com.belsaren.tab.minelibrary.databinding.ItemMineSettingLayoutBinding;
import com.belsaren.tab.minelibrary.model.MineSettingViewModel;
import app.mine.model.MineSettingItemBean;

import java.util.Objects;

public class AboutListAdapter extends BaseDataBindingAdapter<MineSettingItemBean, ItemMineSettingLayoutBinding> {

    private AboutActivity.ItemClickHandler eventListener;
    private MineSettingViewModel viewModel;

    public AboutListAdapter(AboutActivity.ItemClickHandler eventListener, MineSettingViewModel mineMainViewModel) {

        // Passes the row layout and the diff callback to the base adapter. The handler and view
        // model are kept for use by this adapter.
        super(R.layout.item_mine_setting_layout, new MineSettingItemBeanDiffCallback());
        this.eventListener = eventListener;
        this.viewModel = mineMainViewModel;
    }

    @Override
    public void bindItem(ItemMineSettingLayoutBinding dataBinding, MineSettingItemBean item, int position) {
        dataBinding.setSettingItem(item);
        // The listener captures the position given at bind time, so the handler receives that
        // index even if the list has shifted before the tap.
        dataBinding.getRoot().setOnClickListener(view -> onItemClicked(position, item, view));//单击事件
    }

    private void onItemClicked(int position, MineSettingItemBean item, View view) {
        eventListener.onItemClick(position,item);
    }

    public static class MineSettingItemBeanDiffCallback extends DiffUtil.ItemCallback<MineSettingItemBean> {

        @Override
        public boolean areItemsTheSame(@NonNull MineSettingItemBean oldItem, @NonNull MineSettingItemBean newItem) {
            // Two items are the same row when their names are equal. Objects.equals also treats
            // two null names as equal.
            return Objects.equals(oldItem.getName(), newItem.getName());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MineSettingItemBean oldItem, @NonNull MineSettingItemBean newItem) {
            // Contents count as unchanged only when both references point to the same instance. A
            // new object with equal fields is therefore rebound.
            return oldItem == newItem;
        }
    }
}
