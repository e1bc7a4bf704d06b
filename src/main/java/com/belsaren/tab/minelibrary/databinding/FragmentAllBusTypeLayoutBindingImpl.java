/*
 * Concrete binding for the all-business-type layout. The constructor maps four views into an
 * array, hands the frame, list and refresh container to the base class in its parameter order, and
 * marks the binding dirty. setVariable accepts one id and stores the view model. executeBindings
 * writes no view state and only clears the dirty mask, so a pending rebind just returns the
 * binding to the clean state.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.model.AllBusinessTypeViewModel;

public class FragmentAllBusTypeLayoutBindingImpl extends FragmentAllBusTypeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot assignment by id: smart_refresh_all_view goes to 2 and recycler_all_bus_view to 3. Slot
    // 0 is the root and slot 1 the tagged no-data frame.
    sViewsWithIds.put(R.id.smart_refresh_all_view, 2);
    sViewsWithIds.put(R.id.recycler_all_bus_view, 3);
  }

  /**
   * All bits are set until the constructor's invalidateAll call sets it to 0x2L.
   * hasPendingBindings treats any nonzero value as pending.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentAllBusTypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots cover the root LinearLayout and the three views handed to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentAllBusTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order. bindings[3], the recycler, is passed
    // second, and bindings[2], the refresh layout, is passed third, matching the base
    // constructor's signature.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        );
    // Removes the binding tags that mapBindings relied on, now that the frame and root are held in
    // fields.
    this.flNoDataView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after all fields are set, since it triggers requestRebind on this instance.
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
    // Only BR.activityTheme is recognised, and its value is cast to AllBusinessTypeViewModel. Any
    // other id returns false and leaves mViewModel unchanged.
    if (BR.activityTheme == variableId) {
      setViewModel((AllBusinessTypeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AllBusinessTypeViewModel ViewModel) {
    mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the mask under the monitor. No expressions are evaluated, so the view model is never
    // read here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
