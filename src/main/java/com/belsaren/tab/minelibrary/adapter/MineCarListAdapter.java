/*
 * Binds MineBottomItemBean rows into the my-car item layout through the shared data-binding base
 * adapter, which receives the layout id and a DiffUtil callback in the constructor. Each bind only
 * hands the bean to the layout's mycarItem variable, so the layout decides what is shown.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ItemMineMycarLayoutBinding;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;

import app.mine.model.MineBottomItemBean;

import java.util.Objects;

public class MineCarListAdapter extends BaseDataBindingAdapter<MineBottomItemBean, ItemMineMycarLayoutBinding> {

    private MineMainFragment.ClickHandler eventListener;
    private MineMainViewModel viewModel;

    public MineCarListAdapter(MineMainFragment.ClickHandler eventListener, MineMainViewModel mineMainViewModel) {
        super(R.layout.item_mine_mycar_layout, new MineMyCarItemBeanDiffCallback());
        this.eventListener = eventListener;
        this.viewModel = mineMainViewModel;
    }

    @Override
    public void bindItem(ItemMineMycarLayoutBinding dataBinding, MineBottomItemBean item, int position) {
        dataBinding.setMycarItem(item);
    }

    public static class MineMyCarItemBeanDiffCallback extends DiffUtil.ItemCallback<MineBottomItemBean> {

        /**
         * Rows are matched by name, so two beans with equal names count as the same row even if
         * other fields differ. Objects.equals also treats two null names as equal.
         */
        @Override
        public boolean areItemsTheSame(@NonNull MineBottomItemBean oldItem, @NonNull MineBottomItemBean newItem) {
            return Objects.equals(oldItem.getName(), newItem.getName());
        }

        /**
         * Contents count as unchanged only when both are the same object instance, so a freshly
         * built bean with identical fields is still rebound.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MineBottomItemBean oldItem, @NonNull MineBottomItemBean newItem) {
            return oldItem == newItem;
        }
    }
}
