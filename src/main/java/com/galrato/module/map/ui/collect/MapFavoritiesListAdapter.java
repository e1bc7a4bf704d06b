/*
 * Binds favorite entries to rows using the item_map_favorites layout. Each row's binding gets its
 * CollectListBean.ListBean and the activity's FavoritesEventListener, through which row actions
 * reach the activity.
 */
package com.galrato.module.map.ui.collect;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ItemMapFavoritesBinding;

public class MapFavoritiesListAdapter extends BaseDataBindingAdapter<CollectListBean.ListBean, ItemMapFavoritesBinding> {

    private MapFavoritesActivity.FavoritesEventListener eventListener;

    public MapFavoritiesListAdapter(MapFavoritesActivity.FavoritesEventListener listener) {
        super(R.layout.item_map_favorites ,new CollectListBeanDiffCallback());
        this.eventListener = listener;
    }

    @Override
    public void bindItem(ItemMapFavoritesBinding dataBinding, CollectListBean.ListBean item, int pos) {
        dataBinding.setItem(item);
        dataBinding.setListener(eventListener);
    }


    public static class CollectListBeanDiffCallback extends DiffUtil.ItemCallback<CollectListBean.ListBean> {

        @Override
        public boolean areItemsTheSame(@NonNull CollectListBean.ListBean oldItem, @NonNull CollectListBean.ListBean newItem) {
            // Rows keep their identity by id, so an entry with the same id but other fields is
            // treated as the same row.
            return oldItem.getId()==newItem.getId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull CollectListBean.ListBean oldItem, @NonNull CollectListBean.ListBean newItem) {
            // Only the identical object counts as unchanged, so a fresh object with equal fields
            // is rebound.
            return oldItem == newItem;
        }
    }
}
