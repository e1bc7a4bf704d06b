/*
 * Row holder whose item view is the root of a data-binding object, keeping that binding so the
 * adapter can fill and refresh its views.
 */
package com.galrato.basemodule.ui.view;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseDataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;

    public BaseDataBindingViewHolder(T dataBinding) {
        super(dataBinding.getRoot());
        binding = dataBinding;
    }

    /**
     * 获取 dataBinding
     *
     * @return dataBinding
     */
    public T getBinding() {
        return binding;
    }
}
