/*
 * Concrete binding for the force update layout. mapBindings walks the view tree once and puts each
 * id-mapped view at the index given in VIEWS_WITH_IDS, with the root at 0. The constructor hands
 * those views to the base fields and then schedules a rebind. With no variables or observed
 * fields, executeBindings only resets the dirty flag.
 */
package com.galrato.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galrato.basemodule.R;

public class ActivityForceUpdateBindingImpl extends ActivityForceUpdateBinding {
  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // Indexes 1 to 12 must stay unique and below the 13 passed to mapBindings; index 0 is reserved
    // for the root frame.
    VIEWS_WITH_IDS.put(R.id.ll_new_version, 1);
    VIEWS_WITH_IDS.put(R.id.tv_new_title, 2);
    VIEWS_WITH_IDS.put(R.id.tv_new, 3);
    VIEWS_WITH_IDS.put(R.id.tv_size_title, 4);
    VIEWS_WITH_IDS.put(R.id.tv_size, 5);
    VIEWS_WITH_IDS.put(R.id.tv_content_title, 6);
    VIEWS_WITH_IDS.put(R.id.tv_content, 7);
    VIEWS_WITH_IDS.put(R.id.tv_exit, 8);
    VIEWS_WITH_IDS.put(R.id.tv_confirm, 9);
    VIEWS_WITH_IDS.put(R.id.cl_progress, 10);
    VIEWS_WITH_IDS.put(R.id.tv_progress, 11);
    VIEWS_WITH_IDS.put(R.id.progress_bar, 12);
  }
  @NonNull
  private final FrameLayout rootLayout;

  // Non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  public ActivityForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
  }

  private ActivityForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument is picked by index to match the base constructor's alphabetical parameter
    // order; for example, the fourth parameter, tvConfirm, takes bindings[9] because
    // R.id.tv_confirm maps to 9.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[10]
        , (LinearLayout) bindings[1]
        , (ProgressBar) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1 and requests a rebind, so one rebind is scheduled right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every id as handled and stores nothing, since the layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }
}
