/*
 * Describes how data-bound list items map to layouts. One instance acts as a registry keyed by
 * each item's class name, and its entries are themselves instances holding a layout id and a
 * binding variable id. An adapter calls selectForItem to load the entry for an item into the
 * registry's own layoutRes and variableId. It then calls bindItem to push the item and any shared
 * extra variables into the inflated binding.
 */
package com.galrato.module.post.ui.adapter;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

public class ItemBindingConfig {

    private Map<String, ItemBindingConfig> bindingMap;
    private SparseArray<Object> extraBindings;
    private int layoutRes = 0;
    private int variableId = 0;

    private ItemBindingConfig() {

    }

    /**
     * 创建一个新的配置对象
     */
    public static ItemBindingConfig create() {
        return new ItemBindingConfig();
    }

    /**
     * item 使用的view
     *
     * @param itemType   数据类型
     * @param variableId bean类对应的在BR文件中中的id
     * @param layoutId   ViewHolder对应的布局文件
     */
    public ItemBindingConfig putItemBinding(Class<?> itemType, int variableId, int layoutId) {
        if (bindingMap == null) {
            bindingMap = new ArrayMap<>();
        }
        // Keys use the exact runtime class name, so registering the same class again replaces the
        // earlier entry.
        bindingMap.put(itemType.getName(), new ItemBindingConfig(layoutId, variableId));
        return this;
    }

    /**
     * item 使用的view
     *
     * @param itemType   数据类型
     */
    public ItemBindingConfig putBinding(Class<?> itemType, ItemBindingConfig viewBinding) {
        if (bindingMap == null) {
            bindingMap = new ArrayMap<>();
        }
        bindingMap.put(itemType.getName(), viewBinding);
        return this;
    }

    /**
     * 增加一个额外的BindInfo，当要绑定的数据类型需要比较多的变量来聚合时，new一个然后通过此来绑定
     */
    public ItemBindingConfig addExtraBinding(int variableId, Object object) {
        if (extraBindings == null) {
            extraBindings = new SparseArray<>();
        }
        // Extras apply to every item bound through this config and are set after the item's own
        // variable.
        extraBindings.append(variableId, object);
        return this;
    }

    public void bindItem(ViewDataBinding binding, int position, Object o) {
        ItemBindingConfig bindInfo = bindingMap.get(o.getClass().getName());
        binding.setVariable(bindInfo.getVariableId(), o);
        if (extraBindings != null) {
            for (int i = 0, size = extraBindings.size(); i < size; i++) {
                binding.setVariable(extraBindings.keyAt(i), extraBindings.valueAt(i));
            }
        }
        // Runs the pending bindings now so the row shows its data before it is measured and drawn.
        binding.executePendingBindings();
    }

    public SparseArray<Object> getExtraBindings() {
        return extraBindings;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getVariableId() {
        return variableId;
    }

    public void selectForItem(int position, Object item) {
        // Both values reset to 0 first, so with no registry at all the selection reads as 0.
        variableId = 0;
        layoutRes = 0;
        if (bindingMap != null) {
            ItemBindingConfig info = bindingMap.get(item.getClass().getName());
            variableId = info.variableId;
            layoutRes = info.layoutRes;
        }
    }

    public ItemBindingConfig(int layoutRes, int variableId) {
        this.layoutRes = layoutRes;
        this.variableId = variableId;
    }
}
