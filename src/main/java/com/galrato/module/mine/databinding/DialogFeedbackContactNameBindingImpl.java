/*
 * Implements the contact-name dialog binding, which only connects the cancel and confirm buttons
 * to close and submit on the dialog variable. It uses debounced click listeners, and no view state
 * depends on data. setDialog flags the binding dirty and requests a rebind. executeBindings
 * attaches the listeners only on the full refresh that invalidateAll starts from the constructor.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.dialog.FeedbackContactNameDialog;

import callback.ClickCallback;

public class DialogFeedbackContactNameBindingImpl extends DialogFeedbackContactNameBinding implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 5 are views with ids and no expressions; the root and both buttons in slots 0 to 2
   * are found through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.et_contact, 4);
    sViewsWithIds.put(R.id.iv_edit_line, 5);
  }
  // views
  @NonNull
  private final FrameLayout frameRoot;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener cancelClickListener;
  @Nullable
  private final android.view.View.OnClickListener confirmClickListener;

  public DialogFeedbackContactNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root FrameLayout plus the five views handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogFeedbackContactNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are needed because nothing here is observed, so onFieldChange has nothing to
    // handle and returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    setRootTag(root);
    // listeners
    cancelClickListener = new ClickCallback(this, 1);
    confirmClickListener = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit 0x2. The 0x1 bit from setDialog has no effect in
        // executeBindings, because mDialog is read at click time.
        mDirtyFlags = 0x2L;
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
    // Returns false for every other id, so the caller knows the variable was not used.
    if (DataBindingIds.position == variableId) {
      setDialog((FeedbackContactNameDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable FeedbackContactNameDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.position);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Listeners are attached only on a full refresh; a later setDialog changes who receives
    // clicks, not the listeners themselves.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.setDebouncedOnClick(this.btnCancel, this.cancelClickListener);
      BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.confirmClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each branch reads mDialog when the tap happens, so a dialog set after binding still gets the
    // call, and a null one is skipped.
    if(sourceId == 1) {
      // cancel
      FeedbackContactNameDialog dialog = mDialog;
      if (dialog != null) {
        dialog.close();
      }
    }
    else if(sourceId == 2) {
      // confirm
      FeedbackContactNameDialog dialog = mDialog;
      if (dialog != null) {
        dialog.submit();
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
