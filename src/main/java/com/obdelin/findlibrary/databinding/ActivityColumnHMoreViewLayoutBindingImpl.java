/*
 * Concrete binding that ViewDataBinding.inflateInternal and ViewDataBinding.bind create for
 * activity_column_h_more_view_layout. The static block lists seven view slots: slot 0 is the root
 * LinearLayout, slot 1 the included white title bar, and slots 2 to 6 the views found by id. The
 * constructor casts those slots into the base fields. Dirty bit 0x1 marks a title bar change and
 * 0x4 a full invalidate; executeBindings clears the flags and only rebinds the included title bar,
 * since the view model is stored but no view is bound to it.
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

public class ActivityColumnHMoreViewLayoutBindingImpl extends ActivityColumnHMoreViewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots, the same count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits under slot 0, the root, and its binding fills slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"view_title_bar_white"},
        new int[] {1},
        new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
    sViewsWithIds = new SparseIntArray();
    // For example, smart_special_refresh_view maps to slot 2, which the constructor casts to
    // SmartRefreshLayout from bindings[2].
    sViewsWithIds.put(R.id.smart_special_refresh_view, 2);
    sViewsWithIds.put(R.id.iv_top_img, 3);
    sViewsWithIds.put(R.id.tv_title_name, 4);
    sViewsWithIds.put(R.id.tv_title_value, 5);
    sViewsWithIds.put(R.id.recycler_column_view, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityColumnHMoreViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityColumnHMoreViewLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field, id 0, is the title bar binding watched in onFieldChange.
    super(bindingComponent, root, 1
      , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    // Registering the include as a child binding lets this binding observe it and run its pending
    // bindings.
    setContainedBinding(this.titleBarBinding);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Without this the first executeBindings would not be scheduled and the include would not be
    // bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-rebind flag; 0x1 is reserved for title bar changes.
        mDirtyFlags = 0x4L;
    }
    // Invalidation is pushed down so the included layout also rebinds.
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding counts as pending when only the included title bar still needs to rebind.
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other variable id returns false, so callers can tell the variable does not belong to
      // this layout.
      if (BR.viewModel == variableId) {
        setViewModel((com.obdelin.findlibrary.model.ColumnHMoreViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obdelin.findlibrary.model.ColumnHMoreViewModel ViewModel) {
    // Sets no dirty bit and schedules no rebind, because nothing in the layout reads the view
    // model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onTitleBarChanged((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onTitleBarChanged(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
    // Only a whole-object change (BR._all) on the title bar marks this binding dirty;
    // single-property changes return false.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner, so its LiveData observers follow this screen's
    // lifecycle.
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clearing the flags first and then running the child's bindings is the whole of this
    // binding's work.
    executeBindingsOn(titleBarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
