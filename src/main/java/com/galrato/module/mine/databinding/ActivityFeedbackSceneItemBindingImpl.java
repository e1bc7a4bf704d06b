/*
 * Binds one scene row: the item's select flag sets cbScene's checked state, its name sets tvScene,
 * and a click on viewScene calls the activity's selectScene with the item's name. Dirty bits are
 * 0x1 for a new item, 0x2 for a new activity and 0x4 for a full invalidation. With no observable
 * fields, a change made inside an existing ProblemScene object, such as its select flag, reaches
 * the views only after setItem or invalidateAll leads to another pass.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.ProblemScene;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackSceneActivity;

import callback.ClickCallback;

public class ActivityFeedbackSceneItemBindingImpl extends ActivityFeedbackSceneItemBinding implements ClickCallback.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the divider image lacks a binding expression and gets slot 4; slots 0–3 come from
    // binding tags.
    sViewsWithIds.put(R.id.iv_line, 4);
  }

  public ActivityFeedbackSceneItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the bindings-array size, one more than the highest slot, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackSceneItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields; the casts follow the order of the superclass constructor's view parameters.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.cbScene.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvScene.setTag(null);
    this.viewScene.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    // Sets the full-invalidate bit so the first pass attaches the row's click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4L is bit 2; the item-driven block tests 0x5, so it also runs on a full invalidation.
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
    // DataBindingIds.garage is the id that routes to setItem; DataBindingIds.state routes to
    // setActivity.
    if (DataBindingIds.garage == variableId) {
        setItem((com.galrato.basemodule.data.network.model.ProblemScene) variable);
    }
    else if (DataBindingIds.state == variableId) {
        setActivity((com.galrato.module.mine.ui.feedback.FeedbackSceneActivity) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProblemScene Item) {
    this.item = Item;
    synchronized(this) {
        // Bit 0x1 is inside mask 0x5, so the next pass rereads select and name.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.garage);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable FeedbackSceneActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
        // Bit 0x2 is in no mask tested by executeBindings; the click handler reads the activity
        // afresh when clicked.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change notification can arrive here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setItem during the pass sets new bits
    // for a later one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Defaults apply when the item is null: the checkbox is unchecked and the text set to null.
    com.galrato.basemodule.data.network.model.ProblemScene item = this.item;
    boolean itemSelect = false;
    java.lang.String itemName = null;

    // 0x5 is the item bit plus the full-invalidate bit. Example: setItem gives flags 0x1; 0x1 &
    // 0x5 is nonzero, so the checkbox and text refresh, while 0x1 & 0x4 is 0, so the listener is
    // not reattached.
    if ((dirtyFlags & 0x5L) != 0) {


        if (item != null) {
            // read item.select
            itemSelect = item.isSelect();
            // read item.name
            itemName = item.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        // api target 1

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbScene, itemSelect);
        // Both views update in the same block, so the check state and name always come from the
        // same item read.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScene, itemName);
    }
    // Attached only on a full invalidation; the listener reads the item and activity at click
    // time, so changing either does not require reattaching it.
    if ((dirtyFlags & 0x4L) != 0) {
        // api target 1

        com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewScene, mCallback1);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    com.galrato.basemodule.data.network.model.ProblemScene item = this.item;
    // activity
    com.galrato.module.mine.ui.feedback.FeedbackSceneActivity activity = this.activity;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // activity != null
    boolean activityJavaLangObjectNull = false;


    // Both values are copied to locals so the checks and the call see the same references.
    itemJavaLangObjectNull = (item) != (null);
    activityJavaLangObjectNull = (activity) != (null);
    // The click does nothing unless both the activity and the item are set.
    if (activityJavaLangObjectNull) {

        if (itemJavaLangObjectNull) {



            // Passes the item's name, not the item itself, so the activity identifies the chosen
            // scene by that string.
            activity.selectScene(item.getName());
        }
    }
  }

}
