/*
 * Maps the views of the unbind layout, keeps an included vin input binding in step with it, and
 * sends three clicks to an UnBindCarFaDongFragment. setFragment, setViewModel and the nextEnabled
 * LiveData OR bits into mDirtyFlags. executeBindings takes and clears those bits, enables
 * tvConfirm from nextEnabled, hands the view model to the included binding and then flushes that
 * binding. Invalidation, pending-binding checks and the lifecycle owner are forwarded to the
 * included binding as well, so both update together.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import callback.OnClick;

public class FragmentUnbindCarFaDongBindingImpl extends FragmentUnbindCarFaDongBinding implements
    OnClick.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots. The root (index 0) includes fragment_bind_vin_input, whose binding lands in
    // slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"fragment_bind_vin_input"},
        new int[] {4},
        new int[] {R.layout.fragment_bind_vin_input});
    sViewsWithIds = new SparseIntArray();
    // Slots 5 and 6 come from these ids. Slots 1 to 3 hold ivClose, tvCancel and tvConfirm, which
    // are found by tag.
    sViewsWithIds.put(R.id.constraintLayout, 5);
    sViewsWithIds.put(R.id.et_vin, 6);
  }

  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Carries source id 1 and is set on ivClose, so its clicks reach onBackClick.
   */
  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback3;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentUnbindCarFaDongBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentUnbindCarFaDongBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local slots: slot 0 holds nextEnabled, and slot 1 is treated as the included binding in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[5]
        , (EditText) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (FragmentBindVinInputBinding) bindings[4]
        );
    this.ivClose.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    this.tvConfirm.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.layoutBindVinInput);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClick(this, 2);
    mCallback4 = new OnClick(this, 1);
    mCallback3 = new OnClick(this, 3);
    invalidateAll();
  }


  @Override
  public void setFragment(@Nullable UnBindCarFaDongFragment Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      // Bit 0x4 is in mask 0x15, so a new fragment makes executeBindings read nextEnabled again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BindCarViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x8 is only in mask 0x18, so a new view model reaches the included binding without
      // touching tvConfirm.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included binding observes its LiveData with the same owner.
    layoutBindVinInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFirstLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onVinInputChanged((FragmentBindVinInputBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFirstLiveDataChanged(MutableLiveData<Boolean> FirstLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onVinInputChanged(FragmentBindVinInputBinding VinInput, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock keeps changes that arrive during this pass for
    // the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean fragmentNextEnabledGetValue = false;
    UnBindCarFaDongFragment fragment = this.fragment;
    BindCarViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x15L) != 0) {

      // read fragment.nextEnabled
      LiveData<Boolean> fragmentNextEnabled = null;
      if (fragment != null) {
        // read fragment.getNextEnabled()
        fragmentNextEnabled = fragment.getNextEnabled();
      }
      // Moves the slot 0 observer to the current LiveData, or to none when the fragment is null.
      updateLiveDataRegistration(0, fragmentNextEnabled);

      // read androidx.databinding.ViewDataBinding.safeUnbox(fragment.nextEnabled.getValue())
      fragmentNextEnabledGetValue = ViewDataBinding.safeUnbox(fragmentNextEnabled != null ? fragmentNextEnabled.getValue() : null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Attached only on invalidateAll's 0x10, because the OnClick objects never change.
      BindingAdapters.setOnClick(this.ivClose, mCallback4);
      BindingAdapters.setOnClick(this.tvCancel, mCallback2);
      BindingAdapters.setOnClick(this.tvConfirm, mCallback3);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // tvConfirm stays disabled when the fragment, its LiveData or the value is null, because
      // safeUnbox returns false in each case.
      this.tvConfirm.setEnabled(fragmentNextEnabledGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.layoutBindVinInput.setViewModel(viewModel);
    }
    // Runs on every pass, even when no bit here was set, so the included binding applies its own
    // pending changes in the same pass.
    ViewDataBinding.executeBindingsOn(layoutBindVinInput);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // fragment
    UnBindCarFaDongFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentNotNull = false;


    // Id 3 (tvConfirm) calls submitEngineNumber, id 2 (tvCancel) calls showEngineImage and id 1
    // (ivClose) calls onBackClick. Without a fragment a click does nothing.
    switch(sourceId) {
      case 3: {
        // fragment != null
        fragmentNotNull = (fragment) != (null);



        if (fragmentNotNull) {
          fragment.submitEngineNumber();
        }
        break;
      }
      case 2: {
        // fragment != null
        fragmentNotNull = (fragment) != (null);



        if (fragmentNotNull) {
          fragment.showEngineImage();
        }
        break;
      }
      case 1: {
        // fragment != null
        fragmentNotNull = (fragment) != (null);



        if (fragmentNotNull) {
          fragment.onBackClick();
        }
        break;
      }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    // Invalidates the included binding too, so a full refresh redraws both bindings.
    layoutBindVinInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts as pending here.
    if (layoutBindVinInput.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((UnBindCarFaDongFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((BindCarViewModel) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell that the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
