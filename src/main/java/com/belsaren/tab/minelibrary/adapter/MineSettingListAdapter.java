/*
 * Lists settings entries through the data-binding base adapter and forwards taps to the activity.
 * Each bind sets the bean on the layout's settingItem variable. It also puts a click listener on
 * the row root that passes the bound position and bean to
 * SettingActivity.SettingClickHandler.onItemClick.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.belsaren.tab.minelibrary.databinding.ItemMineSettingLayoutBinding;
import com.belsaren.tab.minelibrary.model.MineSettingViewModel;

import app.mine.model.MineSettingItemBean;

import java.util.Objects;

public class MineSettingListAdapter extends BaseDataBindingAdapter<MineSettingItemBean, ItemMineSettingLayoutBinding> {

    private SettingActivity.SettingClickHandler eventListener;
    private MineSettingViewModel viewModel;

    public MineSettingListAdapter(SettingActivity.SettingClickHandler eventListener, MineSettingViewModel mineSettingViewModel) {
        super(R.layout.item_mine_setting_layout, new MineSettingItemBeanDiffCallback());
        this.eventListener = eventListener;
        this.viewModel = mineSettingViewModel;
    }

    @Override
    public void bindItem(ItemMineSettingLayoutBinding dataBinding, MineSettingItemBean item, int position) {
        dataBinding.setSettingItem(item);
        // Each rebind replaces the listener, so a tap reports the position from the latest bind.
        dataBinding.getRoot().setOnClickListener(view -> onItemClick(position, item, view));
    }

    /**
     * The clicked View is accepted but not passed on; only the position and item reach the
     * handler.
     */
    private void onItemClick(int position, MineSettingItemBean item, View view) {
        eventListener.onItemClick(position, item);
    }

    public static class MineSettingItemBeanDiffCallback extends DiffUtil.ItemCallback<MineSettingItemBean> {

        @Override
        public boolean areItemsTheSame(@NonNull MineSettingItemBean oldItem, @NonNull MineSettingItemBean newItem) {
            return Objects.equals(oldItem.getName(), newItem.getName());
        }

        /**
         * Content equality is object identity, so any new bean instance triggers a rebind.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MineSettingItemBean oldItem, @NonNull MineSettingItemBean newItem) {
            return oldItem == newItem;
        }
    }
}
