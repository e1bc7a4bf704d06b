/*
 * Drives a RecyclerView from a list through data binding, with layouts and variables chosen per
 * item by an ItemBindingConfig that must be set before any item is shown. The layout resource id
 * doubles as the view type, so creating a holder just inflates that id. When the list is an
 * ObservableList, a callback relays its changes into the matching notify calls while the adapter
 * is attached or after setData. Rebinds triggered by data changes are deferred into RecyclerView's
 * layout pass.
 */
package com.galrato.module.post.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public class ViewBindingAdapter<T> extends RecyclerView.Adapter<ViewBindingAdapter.ViewBindingHolder> {

    private List<T> items;
    private ItemBindingConfig bindingConfig;
    private RecyclerView recyclerView;
    private ListChangeCallback<T> listCallback;
    /**
     * Marker payload passed with notifyItemChanged when a rebind was cancelled.
     */
    private static final Object REFRESH_PAYLOAD = new Object();
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // selectForItem leaves the item's layout id in the shared config, which is returned here
        // as the view type.
        bindingConfig.selectForItem(position, items.get(position));
        return bindingConfig.getLayoutRes();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingHolder holder, int position) {
        // The binding is recovered from the row view rather than stored in the holder.
        ViewDataBinding binding = DataBindingUtil.findBinding(holder.itemView);
        bindingConfig.bindItem(binding, position, items.get(position));
        if (holder.itemView.getContext() instanceof LifecycleOwner) {
            // A LifecycleOwner context lets LiveData used in the layout update the row while that
            // owner is active.
            binding.setLifecycleOwner(((LifecycleOwner) holder.itemView.getContext()));
        }
    }

    @NonNull
    @Override
    public ViewBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        ViewBindingHolder holder = new ViewBindingHolder(binding.getRoot());
        binding.addOnRebindCallback(new OnRebindCallback() {

            @Override
            public boolean onPreBind(ViewDataBinding binding) {
                // A rebind is allowed only while the RecyclerView is computing layout; any other,
                // such as one set off by an observable field, is cancelled.
                return recyclerView != null && recyclerView.isComputingLayout();
            }

            @Override
            public void onCanceled(ViewDataBinding binding) {
                if (recyclerView == null || recyclerView.isComputingLayout()) {
                    return;
                }
                // Instead of binding at once, the row is marked changed so RecyclerView rebinds it
                // in its next layout pass; a thrown IllegalStateException is swallowed.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    try {
                        notifyItemChanged(position, REFRESH_PAYLOAD);
                    }  catch (IllegalStateException ignore) {
                    }
                }
            }
        });
        return holder;
    }

    public void setBindingConfig(ItemBindingConfig viewBindingList) {
        this.bindingConfig = viewBindingList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The list callback is registered only on the first attach; removing before adding keeps
        // one registration even if a callback from setData is still present.
        if (this.recyclerView == null && items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
            listCallback = new ListChangeCallback<>(this);
            ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Detaching stops relaying list changes until the next attach.
        if (this.recyclerView != null && items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
            listCallback = null;
        }
        this.recyclerView = null;
    }

    public void setData(List<T> data) {
        // Passing the list already held does nothing, with no listener change or notify.
        if (items == data) {
            return;
        }
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
            listCallback = null;
        }
        if (data instanceof ObservableList) {
            listCallback = new ListChangeCallback<>(this);
            ((ObservableList<T>) data).addOnListChangedCallback(listCallback);
        }
        // Old and new contents are reported as a full-range removal, then an insertion: replacing
        // 3 items with 5 gives remove(0, 3), then insert(0, 5).
        int oldCount = getItemCount();
        items = data;
        if (oldCount > 0) {
            notifyItemRangeRemoved(0, oldCount);
        }
        if (getItemCount() > 0) {
            notifyItemRangeInserted(0, getItemCount());
        }
    }

    public static class ViewBindingHolder extends RecyclerView.ViewHolder {

        public ViewBindingHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ListChangeCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

        /**
         * Held weakly so a long-lived list does not keep the adapter alive.
         */
        private final WeakReference<ViewBindingAdapter<T>> adapterRef;

        public ListChangeCallback(ViewBindingAdapter<T> adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            if (adapterRef.get() != null) {
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            if (adapterRef.get() != null) {
                adapterRef.get().notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            if (adapterRef.get() != null) {
                adapterRef.get().notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            ViewBindingAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // Each moved item is notified on its own: moving 2 items from 4 to 7 gives moves (4,
            // 7) and (5, 8).
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            if (adapterRef.get() != null) {
                adapterRef.get().notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
