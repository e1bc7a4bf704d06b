/*
 * Concrete binding for the fans list layout. The constructor maps the inflated hierarchy into a
 * four-slot array, passes the views to the base class and marks the binding dirty. Values set
 * through setVariable or the typed setters are only stored in the base fields. executeBindings
 * evaluates nothing and just clears the dirty mask, so hasPendingBindings reports true from
 * construction until the first rebind pass has run.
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
import com.belsaren.tab.minelibrary.fragment.FansListFragment;
import com.belsaren.tab.minelibrary.model.MineFansListViewModel;

public class FnasListFragmentBindingImpl extends FnasListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are found by resource id rather than by binding tag, and each is given an array
    // slot: refresh_layout goes to 2 and rv_fans to 3. Slot 0 is the root, and slot 1 is the
    // tagged no-data frame.
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.rv_fans, 3);
  }

  /**
   * Starts with every bit set. The constructor immediately replaces it with 0x4L through
   * invalidateAll, and any nonzero value counts as pending work.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public FnasListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count: the root LinearLayout, flNoDataView, the refresh layout and the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FnasListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (SmartRefreshLayout) bindings[2]
        , (RecyclerView) bindings[3]
        );
    // Clears the binding tags that mapBindings used to find the root and the no-data frame, so
    // neither keeps a leftover tag.
    this.flNoDataView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding, so a later lookup of the binding from the view can find
    // it.
    setRootTag(root);
    // Runs last, after every view field is assigned, because it schedules a rebind pass against
    // this object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The mask is read and written under the binding's own monitor, so a setter on another thread
    // and the rebind pass see a consistent value.
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Dispatches by BR id: eventListener goes to setEventListener and activityTheme goes to
    // setViewModel. A value of the wrong type throws ClassCastException at the cast, and any other
    // id returns false with nothing stored.
    if (BR.eventListener == variableId) {
      setEventListener((FansListFragment.AdapterHelper) variable);
    }
    else if (BR.activityTheme == variableId) {
      setViewModel((MineFansListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineFansListViewModel ViewModel) {
    mViewModel = ViewModel;
  }

  @Override
  public void setEventListener(@Nullable FansListFragment.AdapterHelper EventListener) {
    mEventListener = EventListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the mask to 0; no view property is written here, so the views keep the state
        // they were inflated with.
        mDirtyFlags = 0;
    }
  }
}
