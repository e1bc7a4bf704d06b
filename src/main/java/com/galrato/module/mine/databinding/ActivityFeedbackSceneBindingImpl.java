/*
 * Concrete binding for the feedback scene list screen, with no observable fields: local count 0,
 * and onFieldChange never reports a change. executeBindings does one thing: on a full invalidation
 * it attaches a debounced click listener to ivBack, and that listener calls the activity's
 * onBackPressed at click time. setActivity marks bit 0x1 and requests a rebind, while setViewModel
 * only stores its argument.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackSceneActivity;
import com.galrato.module.mine.viewmodel.FeedbackSceneViewModel;

import callback.ClickCallback;

public class ActivityFeedbackSceneBindingImpl extends ActivityFeedbackSceneBinding implements ClickCallback.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * The all-ones start value is replaced with 4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2–4 go to views without binding expressions; slot 0 (root) and slot 1 (ivBack) come
    // from binding tags.
    sViewsWithIds.put(R.id.cl_title, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }

  public ActivityFeedbackSceneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the bindings-array size, one more than the highest slot, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackSceneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, because nothing in this layout observes a LiveData or observable object.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.ivBack.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    // Sets the full-invalidate bit so the first pass attaches the back-button listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4L (bit 2) is the only bit executeBindings tests.
        mDirtyFlags = 4L;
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
    // The same DataBindingIds.state id routes to setActivity here and to setEventListener in the
    // detail binding.
    if (DataBindingIds.state == variableId) {
        setActivity((com.galrato.module.mine.ui.feedback.FeedbackSceneActivity) variable);
    }
    else if (DataBindingIds.viewModel == variableId) {
        setViewModel((com.galrato.module.mine.viewmodel.FeedbackSceneViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable FeedbackSceneActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
        // Bit 0x1 is not tested in executeBindings; the activity is read afresh when the back icon
        // is clicked.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.state);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FeedbackSceneViewModel ViewModel) {
    // Marks no dirty bit and requests no rebind, and executeBindings never reads viewModel, so
    // this call changes no view.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a later invalidation sets new bits
        // for another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after setActivity alone the flags are 0x1, and 0x1 & 0x4 is 0, so the pass changes
    // nothing.
    if ((dirtyFlags & 0x4L) != 0) {
        com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // activity
    FeedbackSceneActivity activity = this.activity;
    // activity != null
    boolean activityJavaLangObjectNull = false;


    // The activity is copied to a local so the check and the call use one reference; with no
    // activity set, the click is ignored.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {



        activity.onBackPressed();
    }
  }
}
