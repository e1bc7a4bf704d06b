/*
 * A RecyclerView adapter that hands view types, layouts and binding to ItemViewDelegate objects
 * kept in one delegate manager. getItemViewType asks the manager for a type from the item and
 * position. onCreateViewHolder gets the delegate for that type, inflates its layout, runs the
 * onViewHolderCreated hook and attaches click, touch and long-click listeners. onBindViewHolder
 * goes through bindItem to the manager's convert. The fields are public and are shared with
 * subclasses such as CommonAdapter and FooterAdapter.
 */
package com.galrato.basemodule.ui.recycleviewbase;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 封装多类型的Adapter
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context context;
    public List<T> datas;
    public ItemViewDelegateManager delegateManager;    // 管理所有的ItemViewDelegate
    public OnItemClickListener itemClickListener;      // Item的点击事件  长按事件回调
    public OnItemTouchListener itemTouchListener;      // Item的触摸事件回调

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        try {
            this.context = context;
            this.datas = datas;
            delegateManager = new ItemViewDelegateManager<>();
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        // datas must not be null. It is the list passed to the constructor, not a copy.
        return datas.size();
    }


    @Override
    public int getItemViewType(int position) {

        if (!hasItemViewDelegates()) {
            // With no delegates registered, every row gets RecyclerView's default view type, 0.
            return super.getItemViewType(position);
        }

        return delegateManager.getItemViewType(datas.get(position), position);
    }


    public void addMoreData(List<T> data) {
        // The list given to the constructor is changed in place, and the whole list is rebound.
        // Subclasses that keep a trailing slot override this method.
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public MultiItemTypeAdapter addDefaultItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDefaultDelegate(itemViewDelegate);
        return this;
    }


    public void bindItem(ViewHolder holder, T item) {
        // Delegates receive the holder's adapter position, not the position argument of
        // onBindViewHolder.
        delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    public List<T> getDatas() {
        return this.datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, datas.get(position));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate itemViewDelegate = delegateManager.getItemViewDelegate(viewType);
        int layoutId = itemViewDelegate.getItemViewLayoutId();
        ViewHolder holder = ViewHolder.fromLayout(context, parent, layoutId);
        // This hook runs once per created holder and before the listeners are attached. Subclasses
        // override it for one-time view setup.
        onViewHolderCreated(holder, holder.getConvertView());

        bindItemListeners(parent, holder, viewType);

        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    public void bindItemListeners(final ViewGroup parent, final ViewHolder holder, int viewType) {
        // Here isItemClickable is always true. A subclass can return false for some view types to
        // leave those rows without listeners.
        if (!isItemClickable(viewType)) {
            return;
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so it reflects moves made since binding.
                    // RecyclerView can report NO_POSITION, which is -1, while an update is
                    // pending.
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, holder, position);
                }
            }
        });

        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (itemTouchListener != null) {
                    itemTouchListener.onItemTouch(v, event);
                }
                // Returning false leaves the touch unconsumed, so click and long click still fire
                // after the touch callback.
                return false;
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    // The listener's return value decides whether the long press is consumed.
                    return itemClickListener.onItemLongClick(v, holder, position);
                }
                return false;
            }
        });
    }


    public boolean isItemClickable(int viewType) {
        return true;
    }


    public boolean hasItemViewDelegates() {
        return delegateManager.getItemViewDelegateCount() > 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemTouchListener(OnItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    /**
     * 点击事件回调监听
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position);
    }

    /**
     * 触摸事件回调监听
     */
    public interface OnItemTouchListener {
        void onItemTouch(View itemView, MotionEvent event);
    }

}
