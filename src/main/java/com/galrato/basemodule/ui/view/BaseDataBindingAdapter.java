/*
 * Base RecyclerView adapter that inflates one data-binding layout per row and leaves filling it to
 * subclasses through bindItem. ListAdapter diffs each submitted list against the current one,
 * using either a caller-supplied item callback or a default that treats the same object reference
 * as the same item and uses equals for content. onCreateViewHolder wraps each inflated binding in
 * a BaseDataBindingViewHolder, and onBindViewHolder hands that binding, the item and its position
 * to bindItem.
 */
package com.galrato.basemodule.ui.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用 ListAdapter 实现的 RecyclerView 适配器
 */
public abstract class BaseDataBindingAdapter<M, T extends ViewDataBinding> extends
        ListAdapter<M, BaseDataBindingViewHolder<T>> {
    /**
     * 布局资源 id，与 ViewHolder 对应
     */
    private int layoutId;

    public BaseDataBindingAdapter(@LayoutRes int layoutId, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.layoutId = layoutId;
    }

    /**
     * 手动调 submitList 后更新数据回调
     *
     * @param list List
     */
    private void submitListCopy(List<M> list) {
        // Calls the single-argument super method so the override below is not re-entered; a null
        // list becomes an empty one, and any other list is copied into a new ArrayList, a
        // different reference from the one just committed.
        super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    public BaseDataBindingAdapter(@LayoutRes int layoutId) {
        super(new DiffUtil.ItemCallback<M>() {
            @Override
            public boolean areItemsTheSame(@NonNull M oldItem, @NonNull M newItem) {
                //通过比较两个对象的内存地址否相同，来判断两个对象是否相同。
                return oldItem == newItem;
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull M oldItem, @NonNull M newItem) {
                //此方法只有 areItemsTheSame 返回 true 才会调用，即只有两个 Item 相同的情况下才会调用此方法，
                //这也就是源码注释中所说的 Called to check whether two objects that represent some data are equal.
                return oldItem.equals(newItem);
            }
        });
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseDataBindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseDataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingViewHolder<T> holder, int position) {
        bindItem(holder.getBinding(), getItem(position), position);
        // Applies the values set in bindItem immediately, so the row shows its data in the current
        // layout pass.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void submitList(@Nullable List<M> list) {
        // Once the submitted list has been committed, the callback submits a copy of it through
        // submitListCopy.
        super.submitList(list, () -> submitListCopy(list));
    }

    /**
     * 绑定数据
     *
     * @param binding 布局
     * @param data    数据
     * @param postion 当前位置
     */
    public abstract void bindItem(T binding, M data, int postion);

}
