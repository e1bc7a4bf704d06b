/*
 * Binds the remote-control shortcut rows to item_remote_control_item and lets the user reorder
 * them by dragging. buildItems asks ControlItem for the rows, using the remote map and the view
 * model's data manager, and submitList adds those rows to the adapter's list. onItemMoved is the
 * drag callback: it swaps rows and stores the new order back through the same data manager.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.VibrateUtils;
import com.galrato.basemodule.ui.view.BaseDataBindingViewHolder;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.ItemRemoteControlItemBinding;
import com.belsaren.tab.carlibrary.fragment.RemoteControlFragment;
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 远程控车适配器：the remote-control twin of BleControlAdapter. Rows come from the remote list
 * (ControlItem position 1) in the saved secondary order; a drag saves the new order.
 */
public class RemoteControlAdapter extends RecyclerView.Adapter<BaseDataBindingViewHolder<ItemRemoteControlItemBinding>> implements CustomItemTouchCallback.ItemTouchListener {

    private final List<ControlItem> items = new ArrayList<>();
    private final RemoteControlFragment fragment;
    private final RemoteControlFragment.ControlClickHandler listener;
    private final RemoteControlViewModel viewModel;

    public RemoteControlAdapter(RemoteControlFragment fragment, RemoteControlFragment.ControlClickHandler listener,
                                RemoteControlViewModel viewModel, PagingScrollHelper pagingScrollHelper) {
        this.fragment = fragment;
        this.listener = listener;
        this.viewModel = viewModel;
    }

    public List<ControlItem> buildItems(Map<Integer, Boolean> remoteMap) {
        return ControlItem.getControlItems(remoteMap, viewModel.getDataManager2(), 1);
    }

    public void submitList(List<ControlItem> newItems) {
        // Adds to the rows already held and sends no change notice itself.
        items.addAll(newItems);
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Vibrates for 100 ms as feedback, then swaps the two rows. It rebuilds the saved order by
        // writing each row's index in its new position, one after another. For example, rows with
        // indexes 0, 1, 2 save "102" after positions 0 and 1 swap.
        VibrateUtils.vibrate(100L);
        Collections.swap(items, fromPosition, toPosition);
        StringBuilder sb = new StringBuilder();
        for (ControlItem item : items) {
            sb.append(item.getIndex());
        }
        viewModel.getDataManager2().setShortcutIndexes(sb.toString());
        // Notifies after the save, so only the moved row animates into place instead of the whole
        // list redrawing.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onDragStateChanged(int state) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseDataBindingViewHolder<ItemRemoteControlItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRemoteControlItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_remote_control_item, parent, false);
        return new BaseDataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingViewHolder<ItemRemoteControlItemBinding> holder, int position) {
        ItemRemoteControlItemBinding binding = holder.getBinding();
        binding.setVariable(BR.handler, listener);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setVariable(BR.item, items.get(position));
        // The lifecycle owner lets LiveData read in the layout refresh the row.
        // executePendingBindings applies the values now, so a recycled row doesn't show the
        // previous item.
        binding.setLifecycleOwner(fragment);
        binding.executePendingBindings();
    }
}
