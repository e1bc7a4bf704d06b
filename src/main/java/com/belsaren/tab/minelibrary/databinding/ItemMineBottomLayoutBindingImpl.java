/*
 * Concrete binding for the bottom item layout. The constructor maps the inflated views into a
 * four-slot array, stores them and calls invalidateAll, so the first executeBindings fills them.
 * setItem records dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears
 * mDirtyFlags under the lock, then copies the item's name and drawable into tvName and ivIcon when
 * bit 0x1 or 0x4 is set. The event listener is only stored and is never read while binding.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mine.model.MineBottomItemBean;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

public class ItemMineBottomLayoutBindingImpl extends ItemMineBottomLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_havemsg is located by its id and placed in slot 3 of the bindings array; slots 0 to 2
    // hold the root layout, the icon and the name view.
    sViewsWithIds.put(R.id.iv_havemsg, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ItemMineBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMineBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Resets the tags of the mapped views and the root layout; ivHavemsg, found by id, is left as
    // it is.
    this.ivIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Forces the first pass: mDirtyFlags drops from all ones to 0x4, which the 0x5 mask in
    // executeBindings accepts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns false for any variable id other than item and eventListener; a value of the wrong
    // type throws ClassCastException at the cast.
    if (BR.item == variableId) {
      setItem((MineBottomItemBean) variable);
    }
    else if (BR.eventListener == variableId) {
      setEventListener((com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventListener(@Nullable MineMainFragment.ClickHandler EventListener) {
    this.eventListener = EventListener;
  }

  @Override
  public void setItem(@Nullable MineBottomItemBean Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 is OR-ed in so a pending invalidateAll bit 0x4 survives until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the same lock means a setItem racing with this pass either lands
      // in this snapshot or leaves a fresh bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    MineBottomItemBean item = this.item;
    android.graphics.drawable.Drawable itemGetImgResource = null;

    // 0x5 is item (0x1) plus invalidateAll (0x4); after only setItem the snapshot is 0x1, and 0x1
    // & 0x5 = 0x1, so the views are refreshed.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null item both locals stay null, so the icon drawable and the name text are both
        // set to null.
        if (item != null) {
          // read itemName
          itemName = item.getName();
          // read itemGetImgResource
          itemGetImgResource = item.getImgResource();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Both views are written under the same mask, so the name and the icon are always updated
      // together.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, itemGetImgResource);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
