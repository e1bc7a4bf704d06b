/*
 * Java-side binding for the activity_mall_shop_item_view_layout layout, giving callers typed
 * references to its frame container, no-data view, nested white title-bar binding, recycler list
 * and refresh layout, plus a bindable MallShopItemViewModel slot. The static factories either
 * inflate the layout (with or without a parent) or bind an already inflated view, and all of them
 * funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * Concrete behaviour, including how setViewModel stores the model, lives in the Impl subclass that
 * the data binding runtime returns for this layout.
 */
package com.belsaren.tab.malllibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.malllibrary.R;
import com.belsaren.tab.malllibrary.model.MallShopItemViewModel;

public abstract class ActivityMallShopItemViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Typed as a plain View rather than a binding, so callers can only toggle or inspect it as a
     * view, not reach children through typed fields.
     */
    @NonNull
    public final View includeNoData;

    /**
     * A nested binding rather than a view, so its own views are reached through titleBar's fields
     * and its lifecycle and rebinds are driven by this binding.
     */
    @NonNull
    public final ViewTitleBarWhiteBinding titleBar;

    @NonNull
    public final RecyclerView recyclerMallShop;

    @NonNull
    public final SmartRefreshLayout smartRefreshMallShop;

    /**
     * Read through getViewModel; written only through the subclass's setViewModel or setVariable
     * with BR.viewModel.
     */
    @Bindable
    public MallShopItemViewModel viewModel;

    public ActivityMallShopItemViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, View includeNoData, ViewTitleBarWhiteBinding titleBar, RecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameLayout;
        this.includeNoData = includeNoData;
        this.titleBar = titleBar;
        this.recyclerMallShop = recyclerView;
        this.smartRefreshMallShop = smartRefreshLayout;
    }

    @Nullable
    public MallShopItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implemented by the subclass; no notification is defined here, so callers should not assume
     * setting it redraws anything.
     */
    public abstract void setViewModel(@Nullable MallShopItemViewModel mallShopItemViewModel);

    @NonNull
    public static ActivityMallShopItemViewLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMallShopItemViewLayoutBinding inflateViewWithParent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean isAttachToParent) {
        return inflateViewWithParentAndComponent(layoutInflater, viewGroup, isAttachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The obj argument is passed to inflateInternal as the binding component; the non-deprecated
     * overloads always pass DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityMallShopItemViewLayoutBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean isAttachToParent,
            @Nullable Object obj) {
        return (ActivityMallShopItemViewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_mall_shop_item_view_layout, viewGroup, isAttachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityMallShopItemViewLayoutBinding inflateViewWithComponent(
            @NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityMallShopItemViewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_mall_shop_item_view_layout, null, false, obj);
    }

    /**
     * Expects a view inflated from activity_mall_shop_item_view_layout; the result is cast to this
     * type.
     */
    public static ActivityMallShopItemViewLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMallShopItemViewLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        return (ActivityMallShopItemViewLayoutBinding) ViewDataBinding.bind(obj, view,
                R.layout.activity_mall_shop_item_view_layout);
    }
}
