/*
 * Concrete binding for dialog_first_protect that only locates views: it maps seven slots, passes
 * six of them to the base class and keeps the FrameLayout root. There are no variables or
 * observable fields, so invalidateAll, setVariable and executeBindings only set or clear
 * mDirtyFlags.
 */
package com.galrato.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;

public class DialogFirstProtectBindingImpl extends DialogFirstProtectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_vinTitle, 2);
    sViewsWithIds.put(R.id.tv_vin, 3);
    sViewsWithIds.put(R.id.btn_cancel, 4);
    sViewsWithIds.put(R.id.btn_confirm, 5);
    // These ids fill slots 1 to 6; slot 0 is the tagged root, which gives the count of 7 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.imageView9, 6);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogFirstProtectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogFirstProtectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the base parameter order: btnCancel comes from slot 4 and
    // tvTitle from slot 1, matching the id table above.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    mboundView0 = (FrameLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Nothing is stored here; the method returns true for any id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, a pass only resets the flags, so hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
