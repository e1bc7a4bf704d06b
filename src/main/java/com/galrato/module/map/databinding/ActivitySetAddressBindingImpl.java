/*
 * Concrete set-address binding that attaches the back and clear icon click handlers and forwards
 * their clicks to the current AddressEventListener. It resolves eight views into a bindings array
 * and keeps three dirty bits, of which only the constant-binding bit 0x4 makes executeBindings do
 * work. onClick reads the listener at each click, so a listener set after the first binding pass
 * still receives clicks.
 */
package com.galrato.module.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;

import callback.ClickCallback;

public class ActivitySetAddressBindingImpl extends ActivitySetAddressBinding implements ClickCallback.ClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views bound only by id take slots 3 to 7, after the root, ivBack and ivClear that the
    // constructor reads at 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.cl_search, 4);
    sViewsWithIds.put(R.id.et_search, 5);
    sViewsWithIds.put(R.id.tv_result, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }
  // views
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySetAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indexes 0 to 7 of the array cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySetAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which always returns false because nothing
    // observable is registered.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.ivBack.setTag(null);
    this.ivClear.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the constant bindings and is the only bit executeBindings tests.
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
    if (BR.eventListener == variableId) {
      setEventListener((com.galrato.module.map.ui.address.SetAddressActivity.AddressEventListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.galrato.module.map.viewmodel.SetAddressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventListener(@Nullable com.galrato.module.map.ui.address.SetAddressActivity.AddressEventListener EventListener) {
    this.mEventListener = EventListener;
    synchronized(this) {
      // executeBindings never tests 0x1, so this rebind leaves the views unchanged, and the new
      // listener is used from the next click on.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.eventListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.galrato.module.map.viewmodel.SetAddressViewModel ViewModel) {
    // Only the field is assigned here; no dirty bit, property notification or rebind follows.
    this.mViewModel = ViewModel;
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
    // The listeners are set once per full invalidate, such as the one from the constructor.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setOnClick(this.ivBack, mCallback1);
      BindingAdapters.setOnClick(this.ivClear, mCallback2);
    }
  }

  /**
   * The listener is read once into a local; a null listener turns either click into a no-op, and
   * an unknown sourceId is ignored.
   */
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // eventListener != null
    boolean eventListenerJavaLangObjectNull = false;
    // eventListener != null
    boolean eventListenerJavaLangObjectNull_1 = false;
    com.galrato.module.map.ui.address.SetAddressActivity.AddressEventListener eventListener = mEventListener;


    switch(sourceId) {
      case 1: {
        // exiting if eventListener == null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




          eventListener.goBack();
        }
        break;
      }
      case 2: {
        // exiting if eventListener == null
        eventListenerJavaLangObjectNull_1 = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull_1) {




          eventListener.clearSearchText();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): eventListener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
