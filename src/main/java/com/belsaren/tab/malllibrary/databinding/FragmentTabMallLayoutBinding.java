/*
 * Java-side binding for fragment_tab_mall_layout, exposing typed references to its frame
 * container, top banner background, no-data view, two custom mall views (top ad banner and user
 * panel), a linear section, three recycler views and a refresh layout, plus a bindable
 * TabMallViewModel slot. Static factories inflate the layout with or without a parent, or bind an
 * existing view, and every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id. The concrete subclass supplies setViewModel and the rebind logic, and
 * fills the final fields through the public constructor.
 */
package com.belsaren.tab.malllibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.malllibrary.R;
import com.belsaren.tab.malllibrary.customizes.ItemMallTopAdViewLayout;
import com.belsaren.tab.malllibrary.customizes.ItemMallUserViewLayout;
import com.belsaren.tab.malllibrary.model.TabMallViewModel;

public abstract class FragmentTabMallLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout flTopBannerBg;

    /**
     * A plain View, so the no-data content is only shown, hidden or inspected as a whole.
     */
    @NonNull
    public final View includeMallNoData;

    /**
     * Custom view classes from this module's customizes package, exposed directly so callers can
     * call their own methods.
     */
    @NonNull
    public final ItemMallTopAdViewLayout itemMallTopBanner;

    @NonNull
    public final ItemMallUserViewLayout itemMallUser;

    @NonNull
    public final LinearLayout llResShopMain;

    /**
     * Three separate recycler views; the subclass fills this one from slot 10, recyclerShopType
     * from slot 9 and recyclerViewRecShop from slot 8.
     */
    @NonNull
    public final RecyclerView recyclerShopItem;

    @NonNull
    public final RecyclerView recyclerShopType;

    @NonNull
    public final RecyclerView recyclerViewRecShop;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Held for callers through getViewModel; the concrete subclass's setter only stores it.
     */
    @Bindable
    public TabMallViewModel viewModel;

    /**
     * Parameter order is fixed: two frame layouts, no-data view, banner, user view, linear layout,
     * three recycler views, refresh layout; the two FrameLayout and three RecyclerView parameters
     * share types, so swapping arguments compiles but wires the wrong views.
     */
    public FragmentTabMallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, FrameLayout frameLayout2, View view, ItemMallTopAdViewLayout itemMallTopAdViewLayout, ItemMallUserViewLayout itemMallUserViewLayout, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameLayout;
        this.flTopBannerBg = frameLayout2;
        this.includeMallNoData = view;
        this.itemMallTopBanner = itemMallTopAdViewLayout;
        this.itemMallUser = itemMallUserViewLayout;
        this.llResShopMain = linearLayout;
        this.recyclerShopItem = recyclerView;
        this.recyclerShopType = recyclerView2;
        this.recyclerViewRecShop = recyclerView3;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Nullable
    public TabMallViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Declared abstract so each generated layout variant decides how the model is stored and
     * whether a rebind follows.
     */
    public abstract void setViewModel(@Nullable TabMallViewModel mallViewModel);

    @NonNull
    public static FragmentTabMallLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabMallLayoutBinding inflateViewWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean isAttachToParent) {
        return inflateViewWithParentAndComponent(layoutInflater, viewGroup, isAttachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts an explicit binding component in obj, which the non-deprecated overloads always take
     * from DataBindingUtil.
     */
    @Deprecated
    @NonNull
    public static FragmentTabMallLayoutBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean isAttachToParent, @Nullable Object obj) {
        return (FragmentTabMallLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tab_mall_layout, viewGroup, isAttachToParent, obj);
    }

    /**
     * Inflates with a null parent and false for attaching, so no layout params from a parent apply
     * to the root.
     */
    @Deprecated
    @NonNull
    public static FragmentTabMallLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentTabMallLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tab_mall_layout, null, false, obj);
    }

    /**
     * The view must come from fragment_tab_mall_layout for the cast in bindViewWithComponent to
     * succeed.
     */
    public static FragmentTabMallLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabMallLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        return (FragmentTabMallLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_tab_mall_layout);
    }
}
