/*
 * Concrete favorites binding that wires the back and time-filter clicks and keeps tvTimeSelect's
 * text in step with the view model's filterType LiveData. Setters and the LiveData observer OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those flags
 * under the lock, re-registers the observer and recomputes the title when needed. Clicks arrive
 * through two ClickCallback instances whose ids, 1 and 2, choose goBack or onTimeClick on the
 * current listener.
 */
package com.galrato.module.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;

import callback.ClickCallback;

public class ActivityMapFavoritesBindingImpl extends ActivityMapFavoritesBinding implements ClickCallback.ClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no expression are found by id at indexes 3 to 5, after the root, ivBack and
    // tvTimeSelect that the constructor reads at 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;

  public ActivityMapFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indexes 0 to 5 of the array the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMapFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the filterType LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.ivBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTimeSelect.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickCallback(this, 1);
    mCallback4 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 marks the constant bindings, so a full invalidate reinstalls the click listeners;
        // 0x8 also falls inside the 0xd mask, so the title is recomputed as well.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an unrecognised id so the caller knows the variable is not part of this
    // layout.
    if (BR.eventListener == variableId) {
      setEventListener((com.galrato.module.map.ui.collect.MapFavoritesActivity.FavoritesEventListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.galrato.module.map.viewmodel.MapFavoritesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventListener(@Nullable com.galrato.module.map.ui.collect.MapFavoritesActivity.FavoritesEventListener EventListener) {
    this.mEventListener = EventListener;
    synchronized(this) {
      // Bit 0x2 is in no mask that executeBindings tests, so this rebind changes no view; the new
      // listener takes effect because onClick reads the field directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.eventListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.galrato.module.map.viewmodel.MapFavoritesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is inside the 0xd mask, so a new view model re-registers the observer and
      // recomputes the label.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field, the LiveData passed to
        // updateLiveDataRegistration(0, ...), so every other slot returns false.
        return onChangeViewModelFilterType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFilterType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFilterType, int fieldId) {
    // Only a change reported under BR.filterType sets flag 0x1, and returning true lets the base
    // class schedule a rebind.
    if (fieldId == BR.filterType) {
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
      // Reading and zeroing the flags in one synchronized block means a change that arrives during
      // this pass sets fresh bits for another pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Integer> viewModelFilterType = null;
    com.galrato.module.map.viewmodel.MapFavoritesViewModel viewModel = mViewModel;
    java.lang.Integer viewModelFilterTypeGetValue = null;
    java.lang.String viewModelGetFilterTitleViewModelFilterTypeGetValue = null;

    // 0xd is 0x1 | 0x4 | 0x8, so a LiveData change, a new view model or a full invalidate all
    // recompute the title, but a listener change alone (0x2) does not.
    if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel.filterType
        viewModelFilterType = (viewModel != null) ? viewModel.filterType : null;
        // Registering on every pass moves the observer off a replaced LiveData, and a null
        // viewModel registers null, which stops observing.
        updateLiveDataRegistration(0, viewModelFilterType);

        // read viewModel.filterType.getValue()
        viewModelFilterTypeGetValue = (viewModelFilterType != null) ? viewModelFilterType.getValue() : null;

        // read viewModel.getFilterTitle(viewModel.filterType.getValue())
        viewModelGetFilterTitleViewModelFilterTypeGetValue = (viewModel != null) ? viewModel.getFilterTitle(androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterTypeGetValue)) : null;
    }
    // The click listeners depend on no variable, so they are set only on a full invalidate such as
    // the one the constructor triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      BindingAdapters.setOnClick(this.ivBack, mCallback3);
      BindingAdapters.setOnClick(this.tvTimeSelect, mCallback4);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeSelect, viewModelGetFilterTitleViewModelFilterTypeGetValue);
    }
  }

  /**
   * The listener is read once into a local so each branch uses the same snapshot; a null listener
   * makes the click a no-op, and an unknown sourceId does nothing.
   */
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // eventListener != null
    boolean eventListenerJavaLangObjectNull = false;
    // eventListener != null
    boolean eventListenerJavaLangObjectNull_1 = false;
    com.galrato.module.map.ui.collect.MapFavoritesActivity.FavoritesEventListener eventListener = mEventListener;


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


          eventListener.onTimeClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.filterType
      flag 1 (0x2L): eventListener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
