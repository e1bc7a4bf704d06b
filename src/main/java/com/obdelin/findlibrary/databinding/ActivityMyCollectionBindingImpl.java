/*
 * Concrete binding for activity_my_collection with five view slots: slot 0 is the root
 * LinearLayout, slot 1 the FrameLayout, and slots 2 to 4 the views listed by id. The constructor
 * casts the mapped array into the base fields, clears the tags of the two non-id views and calls
 * invalidateAll. No field is observed and executeBindings only clears the dirty flags, so setting
 * the handler or the view model changes nothing on screen by itself.
 */
package com.obdelin.findlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.BR;

public class ActivityMyCollectionBindingImpl extends ActivityMyCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so the null include table is passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ll_title_bar fills slot 2, which the constructor casts to the plain View placeholderView.
    sViewsWithIds.put(R.id.ll_title_bar, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.rv_collection, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMyCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root, the FrameLayout and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMyCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      , (android.view.View) bindings[2]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      );
    // The FrameLayout fills slot 1 without an id entry; its tag is cleared after mapping, like the
    // root's.
    this.rootFrame.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is used; it marks the full rebind that executeBindings then clears.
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
    boolean variableSet = true;
      // Handler is checked before the view model; any other id returns false.
      if (BR.handler == variableId) {
        setHandler((com.obdelin.findlibrary.activity.MyCollectionActivity.BindingProxy) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((com.obdelin.findlibrary.model.MineMyCollectionModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.obdelin.findlibrary.activity.MyCollectionActivity.BindingProxy handler) {
    // Stored without setting a dirty bit or requesting a rebind.
    this.mHandler = handler;
  }

  @Override
  public void setViewModel(@Nullable com.obdelin.findlibrary.model.MineMyCollectionModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to observe, so no change ever marks this binding
    // dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole of this binding's work; no view receives a value here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
