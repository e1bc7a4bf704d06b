/*
 * Binds trip entries into swipeable list rows whose look follows two LiveData flags on the shared
 * TrackPageViewModel. Each bind sets the item and the fragment's click handler, then reads
 * emptyState to choose between the list and grid swipe layouts and editMode to show or hide both
 * delete areas. The flags are read only while a row binds, so after a flag changes the rows must
 * be bound again, for example by notifying the adapter, before visible rows update.
 */
package com.galrato.module.service.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ItemTrackListBinding;
import com.galrato.module.service.ui.track.TrackPageFragment;
import com.galrato.module.service.viewmodel.TrackPageViewModel;

public class TrackListAdapter extends BaseDataBindingAdapter<TrackListBean.ListBean, ItemTrackListBinding> {

    /**
     * Click handler shared by all rows and passed into each binding.
     */
    private TrackPageFragment.TrackListClickHandler listener;

    /**
     * Must be non-null, with both flags holding values, before the first bind, since getValue() is
     * used directly as a condition.
     */
    private TrackPageViewModel viewModel;

    public TrackListAdapter(TrackPageFragment.TrackListClickHandler listener, TrackPageViewModel trackPageViewModel) {
        super(R.layout.item_track_list, new TrackBeanDiffCallback());
        this.listener = listener;
        this.viewModel = trackPageViewModel;
    }

    @Override
    public void bindItem(ItemTrackListBinding dataBinding, TrackListBean.ListBean item, int position) {
        dataBinding.setItem(item);
        dataBinding.setListener(listener);
        // True shows swipeTrackList and hides swipeTrackGrid, false does the opposite, so one of
        // the two is always visible.
        if (viewModel.emptyState.getValue()) {
            dataBinding.swipeTrackList.setVisibility(View.VISIBLE);
            dataBinding.swipeTrackGrid.setVisibility(View.GONE);
        } else {
            dataBinding.swipeTrackList.setVisibility(View.GONE);
            dataBinding.swipeTrackGrid.setVisibility(View.VISIBLE);
        }
        // Edit mode reveals both delete areas together. Outside edit mode both are GONE and take
        // no space.
        if (viewModel.editMode.getValue()) {
            dataBinding.llDel.setVisibility(View.VISIBLE);
            dataBinding.llDel2.setVisibility(View.VISIBLE);
        } else {
            dataBinding.llDel.setVisibility(View.GONE);
            dataBinding.llDel2.setVisibility(View.GONE);

        }
    }

    public static class TrackBeanDiffCallback extends DiffUtil.ItemCallback<TrackListBean.ListBean> {
        /**
         * 判断两个item是否表示同一个item，通常将这个方法的实现改成比较唯一id来确定是不是同一个
         */
        @Override
        public boolean areItemsTheSame(@NonNull TrackListBean.ListBean oldItem, @NonNull TrackListBean.ListBean newItem) {
            // Two entries are the same trip when their ids match.
            return oldItem.getId() == newItem.getId();
        }

        /**
         * 判断两个item的内容是否相同，即是否需要进行更新，相同返回true，不相同返回false
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull TrackListBean.ListBean oldItem, @NonNull TrackListBean.ListBean newItem) {
            // Only the identical instance counts as unchanged, so an object with equal content but
            // a new instance still triggers a rebind.
            return oldItem == newItem;
        }
    }
}
