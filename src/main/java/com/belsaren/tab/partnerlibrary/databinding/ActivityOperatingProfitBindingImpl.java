/*
 * Connects the operating-profit screen to an OperatingProfitViewModel and a FinishHandler. Three
 * TextViews show the integralText, shareCountText and recommendCountText LiveData values, and text
 * changes in those views flow back into the same LiveData through inverse listeners. Four
 * clickable views are routed through numbered PositionClickListener instances into
 * _internalCallbackOnViewClick, which calls the listener or the view model. All pending work is
 * kept as bits in mDirtyFlags: setters and LiveData changes set bits and request a rebind, and
 * executeBindings takes and clears the bits under the lock, then updates only the views whose bits
 * are set.
 */
package com.belsaren.tab.partnerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener2.PositionClickListener;

import com.belsaren.tab.partnerlibrary.BR;
import com.belsaren.tab.partnerlibrary.R;

/**
 * Acts as its own click callback, so each PositionClickListener only needs a number to reach the
 * right case.
 */
public class ActivityOperatingProfitBindingImpl extends ActivityOperatingProfitBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Puts the three views found by id in slots 8 to 10 of the bindings array, while slots 0 to 7
    // come from views tagged in the layout. The casts in the private constructor depend on this
    // numbering.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_headimg, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.rv_profit, 10);
  }
  // views
  @NonNull
  private final TextView pointNum;
  @NonNull
  private final TextView recommendNum;
  @NonNull
  private final TextView shareNum;
  /**
   * Built once in the constructor. The number in each name equals the number it was created with
   * and the case it reaches in _internalCallbackOnViewClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // listeners
  private InverseBindingListener pointNumandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.integralText.value
      //         is viewModel.integralText.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(pointNum);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.integralText != null
      boolean viewModelIntegralTextJavaLangObjectNull = false;
      // viewModel.integralText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIntegralText = null;
      // viewModel
      com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel viewModel = ActivityOperatingProfitBindingImpl.this.viewModel;



      // The view model was read into a local once, so a setViewModel running at the same time
      // cannot swap it between the check and the write. If the model or its integralText is null,
      // the new text is dropped.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelIntegralText = viewModel.integralText;

        viewModelIntegralTextJavaLangObjectNull = (viewModelIntegralText) != (null);
        if (viewModelIntegralTextJavaLangObjectNull) {




          // This setValue triggers a rebind through onFieldChange slot 2. The round trip stops
          // because TextViewBindingAdapter.setText leaves the view alone when the text is
          // unchanged.
          viewModelIntegralText.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Although it is attached to recommendNum, this listener writes into shareCountText. That
   * matches executeBindings, which fills recommendNum from shareCountText.
   */
  private InverseBindingListener recommendNumandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.shareCountText.value
      //         is viewModel.shareCountText.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(recommendNum);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.shareCountText != null
      boolean viewModelShareCountTextJavaLangObjectNull = false;
      // viewModel.shareCountText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShareCountText = null;
      // viewModel
      com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel viewModel = ActivityOperatingProfitBindingImpl.this.viewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelShareCountText = viewModel.shareCountText;

        viewModelShareCountTextJavaLangObjectNull = (viewModelShareCountText) != (null);
        if (viewModelShareCountTextJavaLangObjectNull) {




          // A null view model or a null shareCountText means the text change is not stored
          // anywhere.
          viewModelShareCountText.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * shareNum is paired with recommendCountText in both directions, the mirror image of
   * recommendNum.
   */
  private InverseBindingListener shareNumandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.recommendCountText.value
      //         is viewModel.recommendCountText.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(shareNum);
      // localize variables for thread safety
      // viewModel
      com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel viewModel = ActivityOperatingProfitBindingImpl.this.viewModel;
      // viewModel.recommendCountText != null
      boolean viewModelRecommendCountTextJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.recommendCountText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecommendCountText = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelRecommendCountText = viewModel.recommendCountText;

        viewModelRecommendCountTextJavaLangObjectNull = (viewModelRecommendCountText) != (null);
        if (viewModelRecommendCountTextJavaLangObjectNull) {




          // Same guarded write as the other two listeners; the rebind it causes comes back through
          // slot 0.
          viewModelRecommendCountText.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public ActivityOperatingProfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns an 11-slot array, indices 0 to 10, which the
    // private constructor casts to the view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityOperatingProfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed LiveData slots: ids 0, 1 and 2 as used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags the layout used to mark these views for binding, so a later tag read on them
    // returns null.
    this.backIcon.setTag(null);
    this.pointLayout.setTag(null);
    this.recommendLayout.setTag(null);
    this.shareLayout.setTag(null);
    this.pointNum = (android.widget.TextView) bindings[3];
    this.pointNum.setTag(null);
    this.recommendNum = (android.widget.TextView) bindings[5];
    this.recommendNum.setTag(null);
    this.shareNum = (android.widget.TextView) bindings[7];
    this.shareNum.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new PositionClickListener(this, 4);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    // Called last, after every view field and callback is assigned, because the pass it schedules
    // reads all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    if (BR.listener == variableId) {
      setListener((com.belsaren.tab.partnerlibrary.activity.OperatingProfitActivity.FinishHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.belsaren.tab.partnerlibrary.activity.OperatingProfitActivity.FinishHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRecommendCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelShareCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIntegralText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRecommendCountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRecommendNum, int fieldId) {
    // Only a whole-value change, fieldId BR._all, sets bit 0x1. Returning true is what makes the
    // base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShareCountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShareNum, int fieldId) {
    // Marks bit 0x2, which feeds the recommendNum text.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIntegralText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPointNum, int fieldId) {
    // Marks bit 0x4, which feeds the pointNum text.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass, instead of being cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelRecommendCountTextValue = null;
    java.lang.String viewModelShareCountTextValue = null;
    com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShareCountText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecommendCountText = null;
    java.lang.String viewModelIntegralTextValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIntegralText = null;

    // 0x37 is every bit except the listener bit 0x8; only these bits need the view model's
    // LiveData to be read.
    if ((dirtyFlags & 0x37L) != 0) {



        // Example: after setViewModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so this
        // block runs. After only a shareCountText change the flags are 0x2, and 0x2 & 0x31 is 0,
        // so recommendCountText is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.recommendCountText
                viewModelRecommendCountText = viewModel.recommendCountText;
            }
            // Called even with null, so slot 0 stops watching an old LiveData once the model or
            // its field is gone.
            updateLiveDataRegistration(0, viewModelRecommendCountText);


            if (viewModelRecommendCountText != null) {
                // read viewModel.recommendCountText.value
                viewModelRecommendCountTextValue = viewModelRecommendCountText.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.shareCountText
                viewModelShareCountText = viewModel.shareCountText;
            }
            updateLiveDataRegistration(1, viewModelShareCountText);


            if (viewModelShareCountText != null) {
                // read viewModel.shareCountText.value
                viewModelShareCountTextValue = viewModelShareCountText.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.integralText
                viewModelIntegralText = viewModel.integralText;
            }
            updateLiveDataRegistration(2, viewModelIntegralText);


            if (viewModelIntegralText != null) {
                // read viewModel.integralText.value
                viewModelIntegralTextValue = viewModelIntegralText.getValue();
            }
        }
    }
    // Runs only on a full invalidation, which the constructor triggers. The click listeners and
    // text watchers installed here stay in place across later passes.
    if ((dirtyFlags & 0x20L) != 0) {

      com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backIcon, mCallback1);
      com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.pointLayout, mCallback2);
      // recommendLayout gets mCallback4, which calls openRecommendList, and shareLayout gets
      // mCallback3, which calls openShareList.
      com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.recommendLayout, mCallback4);
      com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.shareLayout, mCallback3);
      // Only the attribute-changed hook is passed; the three other hooks are null. The inverse
      // listener therefore runs on each text change and copies the text into its LiveData.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pointNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pointNumandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recommendNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recommendNumandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shareNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shareNumandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // Uses the value read above. A missing view model or missing LiveData gives null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointNum, viewModelIntegralTextValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // recommendNum shows shareCountText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendNum, viewModelShareCountTextValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // shareNum shows recommendCountText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareNum, viewModelRecommendCountTextValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number a PositionClickListener was built with, and the clicked view is not
    // used. Each case reads its field once into a local and does nothing if it is null, so a click
    // before setListener or setViewModel is ignored.
    switch(sourceId) {
      // Back icon, through mCallback1: calls finishActivity on the listener.
      case 1: {
        // localize variables for thread safety
        // listener
        com.belsaren.tab.partnerlibrary.activity.OperatingProfitActivity.FinishHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.finishActivity();
        }
        break;
      }
      // pointLayout, through mCallback2: opens the points list.
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openPointsList();
        }
        break;
      }
      // shareLayout, through mCallback3: opens the share list.
      case 3: {
        // localize variables for thread safety
        // viewModel
        com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openShareList();
        }
        break;
      }
      // recommendLayout, through mCallback4: opens the recommend list.
      case 4: {
        // localize variables for thread safety
        // viewModel
        com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openRecommendList();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.recommendCountText
      flag 1 (0x2L): viewModel.shareCountText
      flag 2 (0x4L): viewModel.integralText
      flag 3 (0x8L): listener
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
