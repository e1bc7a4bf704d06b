/*
 * Binds an AttentionListBean to the item_mine_attention_layout views. The item's nickname goes
 * into one TextView, and its friendRelation selects which of two string resources the attention
 * TextView shows. Setting item marks bit 0x1 of mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the lock and, if bit 0x1 or 0x4 is set, recomputes both
 * texts. invalidateAll sets 0x4, so the first pass fills the views even before an item is set.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class ItemMineAttentionLayoutBindingImpl extends ItemMineAttentionLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Tells mapBindings to place the view with id iv_icon into slot 3 of the bindings array,
        // which the private constructor casts to ImageView.
        sViewsWithIds.put(R.id.iv_icon, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMineAttentionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from root. Slot 0 is the LinearLayout content, 1 the
        // TextView that receives the nickname, 2 attentionText and 3 the icon, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMineAttentionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the mapped views are cleared, and setRootTag then associates root with this
        // binding.
        this.content.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.attentionText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a new row shows empty text and the post_attention string
        // even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags is enough here: 0x4 & 0x5 is nonzero, so executeBindings
                // recomputes everything regardless of any earlier bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR constant. Any other id leaves state untouched and returns false, so
        // the caller knows the variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((com.belsaren.bean.mine.AttentionListBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.belsaren.tab.minelibrary.fragment.AttentionListFragment.AdapterHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.belsaren.tab.minelibrary.fragment.AttentionListFragment.AdapterHelper Listener) {
        this.listener = Listener;
    }
    @Override
    public void setItem(@Nullable com.belsaren.bean.mine.AttentionListBean Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and then clearing under the lock means a setItem arriving during the rest of
            // this method sets a fresh bit and triggers its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsaren.bean.mine.AttentionListBean item = this.item;
        boolean ifNotMutual = false;
        java.lang.String itemNickname = null;
        java.lang.String javaLangStringPostHasAttenTextViewPostAttenAndroidStringPostAttentionAttentionTextR5 = null;
        boolean ifNotMutual2 = false;
        int itemFriendRelation = 0;

        // The mask 0x5 covers the item bit 0x1 and the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the defaults stay: nickname null and friendRelation 0, which
                // leads to the post_attention string.
                if (item != null) {
                    // read item.friendRelation
                    itemFriendRelation = item.getFriendRelation();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }

                // read ifNotMutual
                ifNotMutual = itemFriendRelation != 2;
            if((dirtyFlags & 0x5L) != 0) {
                if(ifNotMutual) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ifNotMutual ? (friendRelation) != (0) : false
                ifNotMutual2 = ifNotMutual ? (itemFriendRelation) != (0) : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(ifNotMutual2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read ifNotMutual2 ? post_has_attention : post_attention
                javaLangStringPostHasAttenTextViewPostAttenAndroidStringPostAttentionAttentionTextR5 = ((ifNotMutual2) ? (attentionText.getResources().getString(R.string.post_has_attention)) : (attentionText.getResources().getString(R.string.post_attention)));
        }
        // Both setText calls sit behind the same mask, so the views are touched only when the item
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentionText, javaLangStringPostHasAttenTextViewPostAttenAndroidStringPostAttentionAttentionTextR5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
