/*
 * Adapter for draggable control tiles, fed through CustomItemTouchCallback. submitList fills its
 * own item list. Each row is inflated with data binding and receives the click handler, the view
 * model, its item and the fragment as lifecycle owner. On each reported move it swaps the two
 * entries and rebuilds a string of every item's index in the new order. That string is saved
 * through the data manager: as control indexes in mode 0, otherwise as shortcut indexes.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.VibrateUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.ui.view.BaseDataBindingViewHolder;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.ItemBleControlItemBinding;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：蓝牙控制适配器
 */
public class BleControlAdapter extends RecyclerView.Adapter<BaseDataBindingViewHolder<ItemBleControlItemBinding>> implements CustomItemTouchCallback.ItemTouchListener {

    private final List<ControlItem> items = new ArrayList<>();
    private final BleControlFragment.ControlClickHandler listener;
    private final BleControlFragment fragment;
    /**
     * Set to 0 by the only constructor, so moves save through setControlIndexes.
     */
    private final int mode;
    private final BaseViewModel viewModel;

    public BleControlAdapter(BleControlFragment fragment, BleControlFragment.ControlClickHandler listener, BaseViewModel viewModel) {
        this.fragment = fragment;
        this.listener = listener;
        this.viewModel = viewModel;
        this.mode = 0;
    }

    private ControlItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Vibrates for 100 ms on every reported move.
        VibrateUtils.vibrate(100L);
        // The backing list is reordered before the index string is built, so the saved order
        // matches the rows after notifyItemMoved.
        Collections.swap(items, fromPosition, toPosition);
        StringBuilder sb = new StringBuilder();
        // Indexes are joined with no separator; items with indexes 2, 0 and 1 give "201".
        for (ControlItem item : items) {
            sb.append(item.getIndex());
        }
        Log.d("TAG", sb.toString());
        if (mode == 0) {
            viewModel.getDataManager2().setControlIndexes(sb.toString());
        } else {
            viewModel.getDataManager2().setShortcutIndexes(sb.toString());
        }

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public boolean canDrag(int current) {
        // Every position can be dragged.
        return true;
    }

    @Override
    public void onDragStateChanged(int state) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<ControlItem> filterItems(Map<Integer, Boolean> carConfigurationMap) {
        // Always asks for list type 0 whatever the mode; it returns a new list and leaves this
        // adapter's items as they are.
        return ControlItem.getControlItems(carConfigurationMap, viewModel.getDataManager2(), 0);
    }

    public void bindItem(ItemBleControlItemBinding binding, ControlItem item, int position) {
        binding.setVariable(BR.actionHandler, listener);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setVariable(BR.adapterItem, item);
        // Lets LiveData used by the row's bindings update while the fragment is alive.
        binding.setLifecycleOwner(fragment);
        binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingViewHolder<ItemBleControlItemBinding> holder, int position) {
        bindItem(holder.getBinding(), getItem(position), position);
        holder.getBinding().executePendingBindings();
    }

    @NonNull
    @Override
    public BaseDataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBleControlItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ble_control_item, parent, false);
        return new BaseDataBindingViewHolder<ItemBleControlItemBinding>(binding);
    }


    public void submitList(@Nullable List<ControlItem> newItems) {
        if (newItems != null) {
            // Appends to the current items and sends no change notification; a null list adds
            // nothing.
            items.addAll(newItems);
        }
    }
}
