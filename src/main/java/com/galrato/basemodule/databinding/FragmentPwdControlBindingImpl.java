/*
 * Binds the fragment_pwd_control layout. It maps 26 views, fills as many of six indicator images
 * as the view model's digitCount LiveData says, and sends clicks on five views to a
 * PasswordControlHandler. State lives in mDirtyFlags under the instance lock: 0x1 is a digitCount
 * change, 0x2 a new handler, 0x4 a new view model and 0x8 a full invalidation. The setters and the
 * LiveData observer raise bits and request a rebind. executeBindings takes a snapshot and clears
 * the flags, recomputes the indicators when any bit in 0xd is set, and attaches the debounced
 * click listeners only on 0x8. Clicks read mEventListener when they happen.
 */
package com.galrato.basemodule.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.BR;
import com.galrato.basemodule.R;
import com.galrato.basemodule.ui.verify.PasswordControlFragment;
import com.galrato.basemodule.ui.verify.PwdFragmentViewModel;
import com.galrato.basemodule.ui.view.BindingAdapters;

import callback.ClickListener;

public class FragmentPwdControlBindingImpl extends FragmentPwdControlBinding implements ClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The fourteen views listed here fill slots 12 to 25 by id; slots 0 to 11 are tagged views,
    // which is why mapBindings is sized 26.
    sViewsWithIds.put(R.id.tv_title_cc, 12);
    sViewsWithIds.put(R.id.ll_pwd, 13);
    sViewsWithIds.put(R.id.keyboard_ll, 14);
    sViewsWithIds.put(R.id.tv_num1, 15);
    sViewsWithIds.put(R.id.tv_num2, 16);
    sViewsWithIds.put(R.id.tv_num3, 17);
    sViewsWithIds.put(R.id.tv_num4, 18);
    sViewsWithIds.put(R.id.tv_num5, 19);
    sViewsWithIds.put(R.id.tv_num6, 20);
    sViewsWithIds.put(R.id.tv_num7, 21);
    sViewsWithIds.put(R.id.tv_num8, 22);
    sViewsWithIds.put(R.id.tv_num9, 23);
    sViewsWithIds.put(R.id.tv_num0, 24);
    sViewsWithIds.put(R.id.tv_del, 25);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  /**
   * The callback field numbers do not match their source ids: mCallback3 uses id 2, mCallback4 id
   * 1, mCallback5 id 3, mCallback6 id 4 and mCallback7 id 5. _internalCallbackOnClick switches on
   * the id.
   */
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback6;
  @Nullable
  private final View.OnClickListener mCallback7;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentPwdControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FragmentPwdControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observable local field, index 0, which updateLiveDataRegistration and
    // onFieldChange use for digitCount. Each view comes from a fixed slot: ivCancel from slot 2,
    // tvTitle from slot 3 and ivPwd1 to ivPwd6 from slots 4 to 9.
    super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[13], (TextView) bindings[25], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[24], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[3], (ConstraintLayout) bindings[12]);
    // The tagged views have their binding tags cleared once they are mapped.
    ivCancel.setTag(null);
    ivPwd1.setTag(null);
    ivPwd2.setTag(null);
    ivPwd3.setTag(null);
    ivPwd4.setTag(null);
    ivPwd5.setTag(null);
    ivPwd6.setTag(null);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    mboundView1 = (ImageView) bindings[1];
    mboundView1.setTag(null);
    tvFinger.setTag(null);
    tvForgetPwd.setTag(null);
    tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 2);
    mCallback7 = new ClickListener(this, 5);
    mCallback4 = new ClickListener(this, 1);
    mCallback5 = new ClickListener(this, 3);
    mCallback6 = new ClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x8 is set, but it lies inside mask 0xd, so a full invalidation both reattaches the
      // listeners and recomputes all six indicators.
      mDirtyFlags = 0x8L;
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
    // An unknown id leaves both variables untouched and returns false.
    if (BR.eventListener == variableId) {
      setEventListener((PasswordControlFragment.PasswordControlHandler) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((PwdFragmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventListener(@Nullable PasswordControlFragment.PasswordControlHandler eventListener) {
    this.mEventListener = eventListener;
    synchronized(this) {
      // Bit 0x2 lies outside both masks in executeBindings, so a new handler leads to a pass that
      // does nothing; clicks already read mEventListener directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.eventListener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PwdFragmentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 lies in mask 0xd, so a new view model re-registers the LiveData observer and
      // redraws the indicators.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the digitCount LiveData registered in executeBindings; no other index
        // is registered, so any other index returns false.
        return onViewModelCurLengthChanged((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelCurLengthChanged(MutableLiveData<Integer> ViewModelCurLength,
      int fieldId) {
    // A LiveData change arrives as BR._all. Returning true makes the base class schedule a
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen under the lock, so bits raised while binding are kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PwdFragmentViewModel viewModel = mViewModel;
    Drawable viewModelCurLengthInt3Drawable8192Drawable4096 = null;
    Drawable viewModelCurLengthInt2Drawable128Drawable64 = null;
    Drawable viewModelCurLengthInt6Drawable32Drawable16 = null;
    Drawable viewModelCurLengthInt1Drawable32768Drawable16384 = null;
    Drawable viewModelCurLengthInt5Drawable512Drawable256 = null;
    Drawable viewModelCurLengthInt4Drawable2048Drawable1024 = null;
    // 0xd combines a digitCount change, a new view model and a full invalidation, each of which
    // can change the filled count; a handler change alone skips this block.
    if ((dirtyFlags & 0xdL) != 0) {
      // read viewModel.curLength
      LiveData<Integer> viewModelCurLength = null;
      // read viewModel.curLength.getValue()
      Integer viewModelCurLengthGetValue = null;
      // read safeUnbox(viewModel.curLength.getValue())
      int viewModelCurLengthInt = 0;
      // read viewModel.curLength.getValue() >= 3
      boolean viewModelCurLengthInt3 = false;
      // read viewModel.curLength.getValue() >= 2
      boolean viewModelCurLengthInt2 = false;
      // read viewModel.curLength.getValue() >= 6
      boolean viewModelCurLengthInt6 = false;
      // read viewModel.curLength.getValue() >= 1
      boolean viewModelCurLengthInt1 = false;
      // read viewModel.curLength.getValue() >= 5
      boolean viewModelCurLengthInt5 = false;
      // read viewModel.curLength.getValue() >= 4
      boolean viewModelCurLengthInt4 = false;

      if (viewModel != null) {
        // The LiveData read and observed here is the view model's digitCount.
        viewModelCurLength = viewModel.digitCount;
      }
      // Registration runs on every pass through this block, so replacing the view model moves the
      // observer to the new LiveData. Value changes arrive only while the binding has a lifecycle
      // owner.
      updateLiveDataRegistration(0, viewModelCurLength);

      if (viewModelCurLength != null) {
        viewModelCurLengthGetValue = viewModelCurLength.getValue();
      }

      // A null view model, a null LiveData and a null value all unbox to 0, which leaves every
      // slot empty.
      viewModelCurLengthInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurLengthGetValue);
      // Slot n is filled when the count is at least n. For a count of 4, ivPwd1 to ivPwd4 get the
      // filled drawable and ivPwd5 and ivPwd6 the empty one; counts above 6 fill all six, and zero
      // or negative counts fill none.
      viewModelCurLengthInt3 = viewModelCurLengthInt >= 3;
      viewModelCurLengthInt2 = viewModelCurLengthInt >= 2;
      viewModelCurLengthInt6 = viewModelCurLengthInt >= 6;
      viewModelCurLengthInt1 = viewModelCurLengthInt >= 1;
      viewModelCurLengthInt5 = viewModelCurLengthInt >= 5;
      viewModelCurLengthInt4 = viewModelCurLengthInt >= 4;
      // These bits, from 0x10 to 0x8000, mark which drawable each slot chose; they are set only on
      // the local snapshot and leave mDirtyFlags unchanged.
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelCurLengthInt3) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelCurLengthInt2) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelCurLengthInt6) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelCurLengthInt1) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelCurLengthInt5) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelCurLengthInt4) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      // read viewModel.curLength.getValue() >= 3 ? @drawable/icon_verify_pwd_filled : @drawable/icon_verify_pwd_none_filled
      viewModelCurLengthInt3Drawable8192Drawable4096 = AppCompatResources.getDrawable(this.ivPwd3.getContext(), viewModelCurLengthInt3 ? R.drawable.icon_verify_pwd_filled : R.drawable.icon_verify_pwd_none_filled);
      // read viewModel.curLength.getValue() >= 2 ? @drawable/icon_verify_pwd_filled : @drawable/icon_verify_pwd_none_filled
      viewModelCurLengthInt2Drawable128Drawable64 = AppCompatResources.getDrawable(this.ivPwd2.getContext(), viewModelCurLengthInt2 ? R.drawable.icon_verify_pwd_filled : R.drawable.icon_verify_pwd_none_filled);
      // read viewModel.curLength.getValue() >= 6 ? @drawable/icon_verify_pwd_filled : @drawable/icon_verify_pwd_none_filled
      viewModelCurLengthInt6Drawable32Drawable16 = AppCompatResources.getDrawable(this.ivPwd6.getContext(), viewModelCurLengthInt6 ? R.drawable.icon_verify_pwd_filled : R.drawable.icon_verify_pwd_none_filled);
      // read viewModel.curLength.getValue() >= 1 ? @drawable/icon_verify_pwd_filled : @drawable/icon_verify_pwd_none_filled
      viewModelCurLengthInt1Drawable32768Drawable16384 = AppCompatResources.getDrawable(this.ivPwd1.getContext(), viewModelCurLengthInt1 ? R.drawable.icon_verify_pwd_filled : R.drawable.icon_verify_pwd_none_filled);
      // read viewModel.curLength.getValue() >= 5 ? @drawable/icon_verify_pwd_filled : @drawable/icon_verify_pwd_none_filled
      viewModelCurLengthInt5Drawable512Drawable256 = AppCompatResources.getDrawable(this.ivPwd5.getContext(), viewModelCurLengthInt5 ? R.drawable.icon_verify_pwd_filled : R.drawable.icon_verify_pwd_none_filled);
      // read viewModel.curLength.getValue() >= 4 ? @drawable/icon_verify_pwd_filled : @drawable/icon_verify_pwd_none_filled
      viewModelCurLengthInt4Drawable2048Drawable1024 = AppCompatResources.getDrawable(this.ivPwd4.getContext(), viewModelCurLengthInt4 ? R.drawable.icon_verify_pwd_filled : R.drawable.icon_verify_pwd_none_filled);
    }
    // Listeners attach only on a full invalidation; each ClickListener calls back into this
    // binding, so they stay valid when the handler changes.
    if ((dirtyFlags & 0x8L) != 0) {
      BindingAdapters.setDebouncedOnClick(this.ivCancel, mCallback3);
      BindingAdapters.setDebouncedOnClick(this.mboundView1, mCallback4);
      BindingAdapters.setDebouncedOnClick(this.tvFinger, mCallback7);
      BindingAdapters.setDebouncedOnClick(this.tvForgetPwd, mCallback6);
      BindingAdapters.setDebouncedOnClick(this.tvTitle, mCallback5);
    }
    // Uses the same mask as the computation above, so the six locals are never applied while still
    // null from a skipped computation.
    if ((dirtyFlags & 0xdL) != 0) {
      BindingAdapters.setImageRes(this.ivPwd1, viewModelCurLengthInt1Drawable32768Drawable16384);
      BindingAdapters.setImageRes(this.ivPwd2, viewModelCurLengthInt2Drawable128Drawable64);
      BindingAdapters.setImageRes(this.ivPwd3, viewModelCurLengthInt3Drawable8192Drawable4096);
      BindingAdapters.setImageRes(this.ivPwd4, viewModelCurLengthInt4Drawable2048Drawable1024);
      BindingAdapters.setImageRes(this.ivPwd5, viewModelCurLengthInt5Drawable512Drawable256);
      BindingAdapters.setImageRes(this.ivPwd6, viewModelCurLengthInt6Drawable32Drawable16);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // eventListener != null
    boolean eventListenerJavaLangObjectNull = false;
    // eventListener
    PasswordControlFragment.PasswordControlHandler eventListener = mEventListener;

    switch(sourceId) {
      // Id 2 is ivCancel; ids 1 (mboundView1) and 3 (tvTitle) also call onCancel, so three views
      // share that action.
      case 2: {
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
          eventListener.onCancel();
        }
        break;
      }
      // Id 5 is tvFinger.
      case 5: {
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
          eventListener.onFingerprintClick();
        }
        break;
      }
      case 1: {
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
          eventListener.onCancel();
        }
        break;
      }
      case 3: {
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
          eventListener.onCancel();
        }
        break;
      }
      // Id 4 is tvForgetPwd, whose click goes to onAccountSettingsClick.
      case 4: {
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
          eventListener.onAccountSettingsClick();
        }
        break;
      }
    }
  }
}
