/*
 * Binds each LoginDeviceBean of the login-device list to an item_recent_device row through data
 * binding, and gives every row the same click handler from DeviceManageFragment. The nested diff
 * callback lets the adapter compare a newly submitted list with the shown one, so only rows that
 * differ are redrawn.
 */
package com.galrato.module.settings.ui.account.device;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.LoginDeviceBean;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.ItemRecentDeviceBinding;

public class DeviceListAdapter extends BaseDataBindingAdapter<LoginDeviceBean, ItemRecentDeviceBinding> {

    /**
     * Shared by every row. It is set once in the constructor and passed to each binding in
     * bindItem.
     */
    private DeviceManageFragment.DeviceManageClickHandler listener;

    public DeviceListAdapter(DeviceManageFragment.DeviceManageClickHandler eventListener) {
        super(R.layout.item_recent_device, new DeviceBeanDiffCallback());
        this.listener = eventListener;
    }


    @Override
    public void bindItem(ItemRecentDeviceBinding dataBinding, LoginDeviceBean item, int position) {
        dataBinding.setEventListener(listener);
        dataBinding.setItem(item);
    }

    public static class DeviceBeanDiffCallback extends DiffUtil.ItemCallback<LoginDeviceBean> {

        @Override
        public boolean areItemsTheSame(@NonNull LoginDeviceBean oldItem, @NonNull LoginDeviceBean newItem) {
            // Rows are matched by id, so a device keeps its row position when the list is
            // reloaded.
            return oldItem.getId() == newItem.getId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull LoginDeviceBean oldItem, @NonNull LoginDeviceBean newItem) {
            // This is reference equality, so a new bean object with the same fields still counts
            // as changed and its row is rebound.
            return oldItem == newItem;
        }
    }
}
