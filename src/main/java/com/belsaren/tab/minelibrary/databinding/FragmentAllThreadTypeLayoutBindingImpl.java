/*
 * Concrete binding for the all-thread-type layout. The constructor maps four views by slot, passes
 * the frame, recycler and refresh container to the base constructor in its own order, clears the
 * binding tags and schedules a rebind. Only the view model variable can be set, and it is just
 * stored. executeBindings writes nothing to the views and clears the dirty mask, which is what
 * hasPendingBindings reports.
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
import com.belsaren.tab.minelibrary.model.AllThreadTypeViewModel;

public class FragmentAllThreadTypeLayoutBindingImpl extends FragmentAllThreadTypeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids reuse the same names as the business-type layout: smart_refresh_all_view maps to slot 2
    // and recycler_all_bus_view to slot 3. Slot 0 is the root and slot 1 the tagged frame.
    sViewsWithIds.put(R.id.smart_refresh_all_view, 2);
    sViewsWithIds.put(R.id.recycler_all_bus_view, 3);
  }

  /**
   * -1L until the constructor's invalidateAll call sets 0x2L. It stays nonzero until
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentAllThreadTypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root LinearLayout, flNoDataView, the refresh layout and the recycler.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentAllThreadTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[3] goes before bindings[2] because the base signature takes the RecyclerView before
    // the SmartRefreshLayout. Swapping them would throw ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        );
    // Clears the tags mapBindings used to locate the frame and the root.
    this.flNoDataView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Placed last so that the rebind it requests sees a fully built object.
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
    // Accepts only BR.activityTheme and casts the value to AllThreadTypeViewModel. For other ids
    // it returns false without storing anything.
    if (BR.activityTheme == variableId) {
      setViewModel((AllThreadTypeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AllThreadTypeViewModel ViewModel) {
    mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resets the mask to 0 and does nothing else, so the views are never updated from the view
    // model.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
