/*
 * Concrete binding for the fans list item: it shows the nickname in a TextView with no public
 * field and sets the attention label from the bean's friendRelation. The constructor maps four
 * views, clears their tags and calls invalidateAll; setItem sets dirty bit 0x1 and asks for a
 * rebind. When bit 0x1 or 0x4 is set, executeBindings reads the nickname and relation from a flag
 * snapshot taken under the lock and picks one of two string resources. The event listener is
 * stored but never read here.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.bean.mine.AttentionListBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.FansListFragment;

public class ItemMineFansLayoutBindingImpl extends ItemMineFansLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_icon is located by id into slot 3; slot 0 is the LinearLayout root, slot 1 the nickname
    // text and slot 2 the attention label.
    sViewsWithIds.put(R.id.iv_icon, 3);
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemMineFansLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMineFansLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.llContent.setTag(null);
    // Kept private and written only by executeBindings, which puts the nickname in it.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvAttention.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x4 so the first executeBindings runs the 0x5
    // branches.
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
    // Unknown variable ids return false; a value of the wrong type fails the cast with
    // ClassCastException.
    if (BR.item == variableId) {
      setItem((com.belsaren.bean.mine.AttentionListBean) variable);
    }
    else if (BR.eventListener == variableId) {
      setEventListener((com.belsaren.tab.minelibrary.fragment.FansListFragment.AdapterHelper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventListener(@Nullable FansListFragment.AdapterHelper EventListener) {
    this.eventListener = EventListener;
  }

  @Override
  public void setItem(@Nullable AttentionListBean Item) {
    this.item = Item;
    synchronized(this) {
      // OR-ing keeps any invalidateAll bit that is still pending.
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
      // Snapshotting and zeroing under one lock lets a concurrent setItem either join this pass or
      // mark the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemNickname = null;
    boolean itemFriendRelationNot2 = false;
    boolean itemFriendRelationNot0 = false;
    boolean hasAttention = false;
    com.belsaren.bean.mine.AttentionListBean item = this.item;
    java.lang.String tvAttentionText = null;
    // Stays 0 when item is null, which the checks below treat the same as relation 0.
    int itemFriendRelation = 0;

    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
          // read itemFriendRelation
          itemFriendRelation = item.getFriendRelation();
          // read itemNickname
          itemNickname = item.getNickname();
        }
        // read item.friendRelation != 2
        itemFriendRelationNot2 = itemFriendRelation != 2;
        // Bits 0x10 and 0x8 record which side of the relation != 2 test was taken, and 0x10 gates
        // the != 0 check below.
        if (itemFriendRelationNot2) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
    }
    // the second condition is only read on the item.friendRelation != 2 branch
    if ((dirtyFlags & 0x10L) != 0) {
        // read item.friendRelation != 0
        itemFriendRelationNot0 = itemFriendRelation != 0;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // True only when relation is neither 2 nor 0. Relation 1 gives true and true, so
        // post_has_attention; relation 2, relation 0 or a null item give false, so post_attention.
        hasAttention = (itemFriendRelationNot2) ? (itemFriendRelationNot0) : (false);
        if (hasAttention) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
        // The string is resolved through tvAttention's own resources each time this branch runs.
        tvAttentionText = tvAttention.getResources().getString(hasAttention ? R.string.post_has_attention : R.string.post_attention);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // A null item leaves itemNickname null, so the nickname view is given null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNickname);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttention, tvAttentionText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 2 (0x4L): invalidateAll
      flag 3 (0x8L): item.friendRelation == 2
      flag 4 (0x10L): item.friendRelation != 2
      flag 5 (0x20L): post_attention
      flag 6 (0x40L): post_has_attention
    flag mapping end*/
}
