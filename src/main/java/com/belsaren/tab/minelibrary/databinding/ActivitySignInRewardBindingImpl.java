/*
 * Concrete binding for the sign-in reward screen. It resolves eight view slots, hands six to the
 * superclass and keeps the two container views privately. After setup it requests a full rebind,
 * but executeBindings does nothing except clear the dirty flags. The variable setters store
 * references without flags or rebinds, so the layout never reflects changes to them.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivitySignInRewardBindingImpl extends ActivitySignInRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the NestedScrollView root and a ConstraintLayout, are not listed. These
        // six ids fill slots 2 to 7.
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.ll_sign_list, 3);
        sViewsWithIds.put(R.id.rv_sign_in, 4);
        sViewsWithIds.put(R.id.tv_to_sign_in, 5);
        sViewsWithIds.put(R.id.tv_to_sign_in_list, 6);
        sViewsWithIds.put(R.id.tv_rule_sign_in, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySignInRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7. Lowering this count would leave the higher ids
        // without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySignInRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken in the superclass parameter order. For example, ruleText reads slot
        // 7 while toSignInText and toSignInListText read slots 5 and 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The inner ConstraintLayout also has its tag cleared, like the root, since both were
        // located without an id.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This must run last, once every slot has been assigned, to mark the binding as pending.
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
        // Unknown ids return false. A wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.SignInRewardActivity.SignInRewardClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineSignInRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.SignInRewardActivity.SignInRewardClickProxy EventListener) {
        // The value is stored only. No flag or rebind follows, so nothing on screen changes.
        this.eventListener = EventListener;
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineSignInRewardViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass just zeroes the flags and hasPendingBindings becomes
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags; 0x4 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
