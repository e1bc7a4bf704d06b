/*
 * Shows share entries in a diffing, data-bound list adapter, where each row gets the share-actions
 * listener and its item. The diff callback matches rows by id, and it treats contents as unchanged
 * only when the old and new entries are the same object.
 */
package com.galrato.module.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.ShareBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ItemVehicleAuthorizeListBinding;
import com.galrato.module.mine.ui.vehicle.ShareActivity;

import java.util.Objects;

public class VehicleAuthorizeAdapter extends BaseDataBindingAdapter<ShareBean, ItemVehicleAuthorizeListBinding> {

    private ShareActivity.ShareActions listener;

    public VehicleAuthorizeAdapter(ShareActivity.ShareActions eventListener) {
        super(R.layout.item_vehicle_authorize_list, new VehicleAuthorizeDiffCallback());
        listener = eventListener;
    }

    /**
     * Every row receives the single listener passed to the constructor, so row actions are told
     * apart by the item bound alongside it.
     */
    @Override
    public void bindItem(ItemVehicleAuthorizeListBinding dataBinding, ShareBean item, int position) {
        dataBinding.setEventListener(listener);
        dataBinding.setItem(item);
    }

    public static class VehicleAuthorizeDiffCallback extends DiffUtil.ItemCallback<ShareBean> {

        @Override
        public boolean areItemsTheSame(@NonNull ShareBean oldItem, @NonNull ShareBean newItem) {
            // Objects.equals is used so that two null ids count as the same item instead of
            // throwing.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ShareBean oldItem, @NonNull ShareBean newItem) {
            // Uses reference comparison, so a list rebuilt from fresh ShareBean instances rebinds
            // every row whose id is kept, even when the fields are equal.
            return oldItem == newItem;
        }
    }
}
