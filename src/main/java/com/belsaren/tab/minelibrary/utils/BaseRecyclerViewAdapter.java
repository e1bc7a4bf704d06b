/*
 * Generic RecyclerView adapter over a caller-supplied list, leaving subclasses to supply the
 * layout id and the holder type. onCreateViewHolder inflates the layout from getItemLayoutId,
 * builds the holder through createViewHolder and attaches one shared click listener;
 * onBindViewHolder hands each item and its position to the holder's bindData. The list reference
 * is stored as given and edited in place by the add and remove methods, which then send the
 * matching change notices.
 */
package com.belsaren.tab.minelibrary.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {

    public Context context;
    public List<T> data;
    /**
     * Created lazily, once, and given to every holder built after that point. Holders keep their
     * own reference, so replacing it later does not reach holders that already exist.
     */
    private BaseRecyclerViewHolder.OnItemClickListener clickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty, but addItem, addItems and removeItem still need a non-null
        // list.
        return data == null? 0 : data.size();
    }

    public abstract BaseRecyclerViewHolder<T> newViewHolder(View itemView);

    public abstract int getItemLayoutId(int viewType);

    public BaseRecyclerViewHolder.OnItemClickListener createItemClickListener() {
        return null;
    }

    /**
     * After the insert, items from pos down are rebound so that their holders receive the shifted
     * positions through bindData.
     */
    public void addItem(T bean, int pos) {
        data.add(pos, bean);
        notifyItemInserted(pos);
        notifyItemRangeChanged(pos, data.size());
    }

    public void addItems(List<T> beans, int pos) {
        data.addAll(pos, beans);
        notifyItemRangeInserted(pos, beans.size());
    }

    public BaseRecyclerViewHolder<T> createViewHolder(View itemView, int viewType) {
        return newViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder<T> baseRecyclerViewHolder, int pos) {
        // Skips binding when the list is null or has shrunk below pos. Any error thrown by
        // bindData is printed and swallowed, so one bad item does not stop the rest of the list.
        if (data == null || pos >= data.size()) return;
        try {
            baseRecyclerViewHolder.bindData(data.get(pos), pos);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public View inflateItemView(ViewGroup viewGroup, int viewType) {
        int layoutResId = getItemLayoutId(viewType);
        // A layout id of zero or less yields null, which onCreateViewHolder turns into a
        // RuntimeException.
        if (layoutResId > 0) {
            return LayoutInflater.from(viewGroup.getContext())
                    .inflate(layoutResId, viewGroup, false);
        }
        return null;
    }

    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view  = inflateItemView(viewGroup, viewType);
        if (view == null) {
            throw new RuntimeException("The item view should not be null.");
        }
        BaseRecyclerViewHolder<T> holder = createViewHolder(view, viewType);
        if (clickListener == null) {
            clickListener = createItemClickListener();
        }
        if (clickListener != null) {
            holder.setItemClickListener(clickListener);
        }
        return holder;
    }

    public void removeItem(T t) {
        // indexOf matches by equals, and only the first match is removed. A missing item leaves
        // both the list and the notices untouched.
        int index = data.indexOf(t);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, data.size());
        }
    }

    public void setOnItemClickListener(BaseRecyclerViewHolder.OnItemClickListener onItemClickListener) {
        clickListener = onItemClickListener;
    }
}
