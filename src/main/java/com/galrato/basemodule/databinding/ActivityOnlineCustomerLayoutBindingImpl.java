/*
 * Concrete binding for the online customer layout. It maps four slots: the root, the LinearLayout
 * holding the include, the included title bar binding and the web view. It ties the nested title
 * binding to its own lifecycle, invalidation and rebinding, and it stores the view model for
 * getViewModel. Changes reported by the title binding arrive through onFieldChange as local field
 * 0.
 */
package com.galrato.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.galrato.basemodule.R;
import com.galrato.basemodule.BR;
import com.galrato.basemodule.model.OnlineCustomerViewModel;
import com.galrato.basemodule.ui.web.AdvancedWebView;

public class ActivityOnlineCustomerLayoutBindingImpl extends ActivityOnlineCustomerLayoutBinding {
  @Nullable
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
  static {
    // Declares that the view at index 1 holds one include of view_title_bar_white whose binding
    // lands at index 2; the array size 4 matches the size given to mapBindings.
    INCLUDES.setIncludes(1, 
            new String[] {"view_title_bar_white"},
            new int[] {2},
            new int[] {R.layout.view_title_bar_white});
  }
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.webView, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayout linearLayout;

  // Bit 0x1 marks a change of the included title view, 0x4 a full rebind
  private long dirtyFlags = -1L;

  public ActivityOnlineCustomerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  private ActivityOnlineCustomerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed field, the title binding, which onFieldChange
    // handles as id 0.
    super(bindingComponent, root, 1
        , (ViewTitleBarWhiteBinding) bindings[2]
        , (AdvancedWebView) bindings[3]
        );
    // Links the nested binding to this one as its container, so its changes reach this binding.
    setContainedBinding(this.includeTitleView);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.linearLayout = (LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Invalidates the nested binding too, so one call refreshes both.
    includeTitleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Also pending when only the nested binding has work, even while this binding's flags are
    // clear.
    if (includeTitleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((OnlineCustomerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OnlineCustomerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the title binding observes the same lifecycle.
    includeTitleView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitleView((ViewTitleBarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitleView(ViewTitleBarWhiteBinding includeTitleView, int fieldId
      ) {
    // Only a whole-binding change (BR._all) sets the dirty bit; per-field changes of the title
    // binding return false and trigger nothing here.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
    // Runs the nested binding's pending work after this binding's own flags are cleared.
    executeBindingsOn(includeTitleView);
  }
}
