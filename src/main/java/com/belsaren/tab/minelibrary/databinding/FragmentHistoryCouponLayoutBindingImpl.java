/*
 * Concrete binding for the history coupon layout. The constructor maps five views into slots,
 * hands four of them to the base class and keeps the ConstraintLayout root, then clears tags and
 * marks the binding dirty. setVariable stores only the view model. executeBindings performs no
 * view updates and just resets the dirty mask that hasPendingBindings checks.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.model.HistoryCouponFmViewModel;

public class FragmentHistoryCouponLayoutBindingImpl extends FragmentHistoryCouponLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-to-slot map: include_no_data goes to 2, smart_refresh_layout to 3 and
    // recycler_view_coupon to 4. Slot 0 is the root and slot 1 the tagged no-data frame.
    sViewsWithIds.put(R.id.include_no_data, 2);
    sViewsWithIds.put(R.id.smart_refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view_coupon, 4);
  }

  /**
   * Every bit is set until invalidateAll in the constructor sets 0x2L. Any nonzero value means a
   * rebind is pending.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentHistoryCouponLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, the frame, the include view, the refresh layout and the recycler.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryCouponLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered for the base signature: bindings[4], the recycler, comes before
    // bindings[3], the refresh layout, and bindings[2] is passed as the include view.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (View) bindings[2]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        );
    // Clears the binding tags on the frame and the root after mapBindings has used them.
    this.flNoDataView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned, because it requests a rebind of this object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.activityTheme is handled, and its value is cast to HistoryCouponFmViewModel. Other
    // ids return false and change nothing.
    if (BR.activityTheme == variableId) {
      setViewModel((HistoryCouponFmViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HistoryCouponFmViewModel ViewModel) {
    mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the mask; the view model is not read and no view is written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
