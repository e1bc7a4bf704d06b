/*
 * Declares the data-binding contract for the top-section item layout, item_mine_top_layout. It
 * holds two text views and two bindable values, an item and an event listener. Subclasses
 * implement the setters, while the getters return the fields directly. The static inflate and bind
 * factories all pass this layout's resource id to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

import app.mine.model.MineTopItemBean;

public abstract class ItemMineTopLayoutBinding extends ViewDataBinding {
    @Bindable
    public MineTopItemBean mItem;
    @Bindable
    public MineMainFragment.ClickHandler mEventListener;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount is the number of observable fields the binding watches;
     * ItemMineTopLayoutBindingImpl passes 0.
     */
    public ItemMineTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView numberText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
        this.titleText = titleText;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable MineTopItemBean item);

    @Nullable
    public MineTopItemBean getItem() {
        return mItem;
    }

    /**
     * The implementation only stores the listener without requesting a rebind.
     */
    public abstract void setEventListener(@Nullable MineMainFragment.ClickHandler eventListener);

    @Nullable
    public MineMainFragment.ClickHandler getEventListener() {
        return mEventListener;
    }

    @NonNull
    public static ItemMineTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the globally configured default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMineTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the matching binding; the result is
        // inferred to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_top_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemMineTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with no attach means the inflated root has no parent and layout params from
        // a parent are not applied.
        return ViewDataBinding
                .<ItemMineTopLayoutBinding>inflateInternal(inflater, R.layout.item_mine_top_layout, null, false, component);
    }

    public static ItemMineTopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMineTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast is needed because
        // ViewDataBinding.bind returns the base type.
        return (ItemMineTopLayoutBinding)ViewDataBinding.bind(component, view, R.layout.item_mine_top_layout);
    }
}
