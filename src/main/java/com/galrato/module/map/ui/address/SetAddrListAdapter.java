/*
 * Feeds PoiItem search results into a list whose rows use the item_address_set layout, giving each
 * row binding its item and the activity's AddressEventListener so that row actions reach the
 * activity.
 */
package com.galrato.module.map.ui.address;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.amap.api.services.core.PoiItem;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ItemAddressSetBinding;

public class SetAddrListAdapter extends BaseDataBindingAdapter<PoiItem, ItemAddressSetBinding> {

    private SetAddressActivity.AddressEventListener eventListener;
    public SetAddrListAdapter(SetAddressActivity.AddressEventListener listener) {
        super(R.layout.item_address_set ,new PoiItemDiffCallback());
        this.eventListener = listener;
    }

    @Override
    public void bindItem(ItemAddressSetBinding dataBinding, PoiItem item, int pos) {
        dataBinding.setItem(item);
        dataBinding.setListener(eventListener);
    }

    public static class PoiItemDiffCallback extends DiffUtil.ItemCallback<PoiItem> {

        @Override
        public boolean areItemsTheSame(@NonNull PoiItem oldItem, @NonNull PoiItem newItem) {
            // Rows are matched by coordinates, so two results with equal LatLonPoint values count
            // as the same item even when their names differ.
            return oldItem.getLatLonPoint().equals(newItem.getLatLonPoint());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull PoiItem oldItem, @NonNull PoiItem newItem) {
            // Contents match only for the identical object, so a new PoiItem at the same spot is
            // rebound.
            return oldItem == newItem;
        }
    }
}
