/*
 * Binds trip entries into read-only list rows. Each row gets the item and the activity's click
 * handler through data binding, so taps are handled by the layout's expressions. Diffing treats
 * entries with equal ids as the same trip and rebinds whenever an entry is a new instance.
 */
package com.galrato.module.service.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ItemTrackListNotEditBinding;
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity;
import com.galrato.module.service.viewmodel.TrackPageViewModel;

public class TrackAdapter extends BaseDataBindingAdapter<TrackListBean.ListBean, ItemTrackListNotEditBinding> {

    /**
     * One click handler is shared by every row and passed to each binding unchanged.
     */
    private ItinerarySummarActivity.ClickHandler listener;

    private TrackPageViewModel viewModel;

    /**
     * Takes only the click handler and uses the non-editable track row layout.
     */
    public TrackAdapter(ItinerarySummarActivity.ClickHandler listener) {
        super(R.layout.item_track_list_not_edit, new TrackBeanDiffCallback());
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public void bindItem(ItemTrackListNotEditBinding dataBinding, TrackListBean.ListBean item, int position) {
        // Item and handler are set on every bind, replacing whatever a recycled holder carried.
        dataBinding.setItem(item);
        dataBinding.setEventListener(listener);
    }

    public static class TrackBeanDiffCallback extends DiffUtil.ItemCallback<TrackListBean.ListBean> {
        /**
         * 判断两个item是否表示同一个item，通常将这个方法的实现改成比较唯一id来确定是不是同一个
         */
        @Override
        public boolean areItemsTheSame(@NonNull TrackListBean.ListBean oldItem, @NonNull TrackListBean.ListBean newItem) {
            // Entries with equal ids are the same trip, even if their other fields differ.
            return oldItem.getId() == newItem.getId();
        }

        /**
         * 判断两个item的内容是否相同，即是否需要进行更新，相同返回true，不相同返回false
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull TrackListBean.ListBean oldItem, @NonNull TrackListBean.ListBean newItem) {
            // This is a reference check, so an equal but newly created entry is still rebound.
            return oldItem == newItem;
        }
    }
}
