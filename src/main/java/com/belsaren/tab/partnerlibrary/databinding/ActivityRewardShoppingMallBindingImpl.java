/*
 * A concrete binding that only locates views. mapBindings fills seven slots: the six id-mapped
 * views go to the base class, and slot 0, the root RelativeLayout, is kept here. Nothing is
 * observed or bound, so setListener and setViewModel only store their argument, onFieldChange
 * returns false, and executeBindings only clears the dirty flags.
 */
package com.belsaren.tab.partnerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.BR;

public class ActivityRewardShoppingMallBindingImpl extends ActivityRewardShoppingMallBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers set the casts in the private constructor: title bar 1, refresh layout 2,
    // scroll view 3, banner 4, shop list 5, back icon 6.
    sViewsWithIds.put(R.id.view_title_bar, 1);
    sViewsWithIds.put(R.id.smartRefreshLayout, 2);
    sViewsWithIds.put(R.id.nestedScrollView, 3);
    sViewsWithIds.put(R.id.banner, 4);
    sViewsWithIds.put(R.id.rv_shop, 5);
    sViewsWithIds.put(R.id.iv_back, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRewardShoppingMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6: the root plus the six views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityRewardShoppingMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, because no LiveData or observable is ever registered.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding tag on the root layout so that a later tag read on it returns null.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Needed only so that hasPendingBindings reports work until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 only marks work as pending; executeBindings clears the flags without testing any
        // bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts both variable ids and returns true for them, even though the stored values reach no
    // view.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((com.belsaren.tab.partnerlibrary.activity.RewardShoppingMallActivity.RefreshHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.belsaren.tab.partnerlibrary.activity.RewardShoppingMallActivity.RefreshHandler Listener) {
    // Sets no dirty bit, sends no notifyPropertyChanged and requests no rebind, so observers of
    // BR.listener get no notice.
    this.listener = Listener;
  }
  @Override
  public void setViewModel(@Nullable com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel ViewModel) {
    // Same as setListener: the model is stored but not read by any binding code in this class.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since there are no observed slots whose changes would need a rebind.
    return false;
  }


  @Override
  public void executeBindings() {
    // Only resets the flags, which turns hasPendingBindings false; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
