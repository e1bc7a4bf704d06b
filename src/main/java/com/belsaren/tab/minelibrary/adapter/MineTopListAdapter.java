/*
 * Shows the top row of the mine page from MineTopItemBean entries through the data-binding base
 * adapter. Each bind sets the bean and the fragment's ClickHandler on the layout, so the layout
 * can bind its own click expressions. It also puts a listener on the row root that calls
 * onFollowItemClick with the bound position and bean.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ItemMineTopLayoutBinding;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;

import app.mine.model.MineTopItemBean;

import java.util.Objects;

public class MineTopListAdapter extends BaseDataBindingAdapter<MineTopItemBean, ItemMineTopLayoutBinding> {

    private MineMainFragment.ClickHandler eventListener;
    private MineMainViewModel viewModel;

    public MineTopListAdapter(MineMainFragment.ClickHandler eventListener, MineMainViewModel mineMainViewModel) {
        super(R.layout.item_mine_top_layout, new MineTopItemBeanDiffCallback());
        this.eventListener = eventListener;
        this.viewModel = mineMainViewModel;
    }

    @Override
    public void bindItem(ItemMineTopLayoutBinding dataBinding, MineTopItemBean item, int position) {
        dataBinding.setItem(item);
        dataBinding.setEventListener(eventListener);
        // This root listener is set in code, in addition to the handler given to the layout, and a
        // tap on the root goes through onItemClick.
        dataBinding.getRoot().setOnClickListener(view -> onItemClick(position, item, view));
    }

    private void onItemClick(int position, MineTopItemBean item, View view) {
        // The View argument is dropped, and the handler receives only the position captured at
        // bind time and the bean.
        eventListener.onFollowItemClick(position, item);
    }

    public static class MineTopItemBeanDiffCallback extends DiffUtil.ItemCallback<MineTopItemBean> {

        @Override
        public boolean areItemsTheSame(@NonNull MineTopItemBean oldItem, @NonNull MineTopItemBean newItem) {
            // Name is the row identity, so two entries with equal names count as one row for
            // DiffUtil.
            return Objects.equals(oldItem.getName(), newItem.getName());
        }

        /**
         * Only the same instance counts as unchanged content, so rebuilt beans are always rebound.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MineTopItemBean oldItem, @NonNull MineTopItemBean newItem) {
            return oldItem == newItem;
        }
    }
}
