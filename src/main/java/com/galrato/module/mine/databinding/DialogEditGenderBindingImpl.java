/*
 * Connects the gender dialog layout to a GenderDialogFragment and sends clicks on the male,
 * female, secret, cancel and confirm views to the matching fragment method. The constructor fills
 * a twelve-slot view array, hands it to the base binding and creates one ClickCallback per
 * clickable view, each with a numeric source id. A click returns through _internalCallbackOnClick,
 * which switches on that id. Dirty flags held under the instance lock record pending work, and
 * executeBindings attaches the debounced listeners only when flag 0x2, set by invalidateAll, is
 * present.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.GenderDialogFragment;

public class DialogEditGenderBindingImpl extends DialogEditGenderBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to their slot in the bindings array read by the private constructor; slots
        // 0 to 5, including the root at 0, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cb_male, 7);
        sViewsWithIds.put(R.id.iv_male_line, 8);
        sViewsWithIds.put(R.id.cb_female, 9);
        sViewsWithIds.put(R.id.iv_female_line, 10);
        sViewsWithIds.put(R.id.cb_secret, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mConfirmListener;
    @Nullable
    private final android.view.View.OnClickListener mSecretListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelListener;
    @Nullable
    private final android.view.View.OnClickListener mMaleListener;
    @Nullable
    private final android.view.View.OnClickListener mFemaleListener;

    public DialogEditGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, indexes 0 to 11, which covers the highest slot, 11, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogEditGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the views taken from the unlisted slots once their references are
        // held.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFemale.setTag(null);
        this.tvMale.setTag(null);
        this.tvSecret.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmListener = new callback.ClickCallback(this, 5);
        // The source ids pick the branch in _internalCallbackOnClick: 1 male, 2 female, 3 secret,
        // 4 cancel, 5 confirm. Any id changed here must also change in that switch.
        mSecretListener = new callback.ClickCallback(this, 3);
        mCancelListener = new callback.ClickCallback(this, 4);
        mMaleListener = new callback.ClickCallback(this, 1);
        mFemaleListener = new callback.ClickCallback(this, 2);
        // Sets the listener flag, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because
                // executeBindings reads only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending: 0x1 from setFragment or 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.fragment == variableId) {
            setFragment((com.galrato.module.mine.ui.person.dialog.GenderDialogFragment) variable);
        }
        else {
            // Returns false for any id other than fragment, so the caller can tell that the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.person.dialog.GenderDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Flag 0x1 causes no work in executeBindings, because the listeners read this.fragment
            // at click time, so a new fragment takes effect on the next click without rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps any flag set while bindings run for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With dirtyFlags of 0x1 alone (after setFragment only) this block is skipped and the
        // listeners already in place stay.
        if ((dirtyFlags & 0x2L) != 0) {
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, this.mCancelListener);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.mConfirmListener);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvFemale, this.mFemaleListener);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvMale, this.mMaleListener);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSecret, this.mSecretListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        GenderDialogFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A null fragment turns every click into a no-op, and an id outside 1 to 5 matches no case
        // and does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        switch(sourceId) {
            // For example, a tap on tvMale reaches mMaleListener, created with id 1, and lands
            // here to call selectMale.
            case 1: {
                // fragment.selectMale()
                if (fragmentJavaLangObjectNull) {


                    fragment.selectMale();
                }
                break;
            }
            case 2: {
                // fragment.selectFemale()
                if (fragmentJavaLangObjectNull) {


                    fragment.selectFemale();
                }
                break;
            }
            case 3: {
                // fragment.selectSecret()
                if (fragmentJavaLangObjectNull) {


                    fragment.selectSecret();
                }
                break;
            }
            case 4: {
                // fragment.cancel()
                if (fragmentJavaLangObjectNull) {


                    fragment.cancel();
                }
                break;
            }
            case 5: {
                // fragment.confirm()
                if (fragmentJavaLangObjectNull) {


                    fragment.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
