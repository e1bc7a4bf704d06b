/*
 * Binds the operation-password layout to a back handler. The inflated views are mapped onto typed
 * fields, and a click callback on the back arrow passes each click to whichever handler is
 * currently stored. Setters and invalidateAll record work as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and applies only the
 * views they cover, which here means attaching the click callback on a full rebind.
 */
package com.galrato.module.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

public class FragmentOperationPwdBindingImpl extends FragmentOperationPwdBinding implements 
        CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback1;

    // dirty flags: 0x1 event listener, 0x4 full rebind
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // Maps view ids to slots in the array mapBindings fills: slots 2 to 5 match the casts in
        // the private constructor, while slot 0 (the root) and slot 1 (the back arrow) are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_set_pwd, 3);
        sViewsWithIds.put(R.id.tv_set_hint, 4);
        sViewsWithIds.put(R.id.vciv_pwd, 5);
    }

    public FragmentOperationPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus five children, and the array is built before the private
        // constructor runs so the superclass receives its views already cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentOperationPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.galrato.library.widget.verificationcode.VerificationCodeInputView) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        // Runs after the callback exists, so the first executeBindings has a non-null callback to
        // attach; it also replaces the initial -1, which had every flag bit set.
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
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.settings.ui.account.operation.OperationPwdFragment.BackClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.OperationPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.settings.ui.account.operation.OperationPwdFragment.BackClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests this bit because onClick reads the listener at click
            // time, so a replaced handler takes effect from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.OperationPwdViewModel ViewModel) {
        // Only stored, with no dirty bit or rebind, since no expression in this layout reads the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and there is never
        // a change to report.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a flag set during the bind starts a fresh pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.ivBack, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        boolean listenerOnBackClickJavaLangObjectNull = false;
        com.galrato.module.settings.ui.account.operation.OperationPwdFragment.BackClickHandler listener = mListener;

        // sourceId is not consulted because this binding creates only one callback; with a null
        // listener the click does nothing.
        listenerOnBackClickJavaLangObjectNull = (listener) != (null);
        if (listenerOnBackClickJavaLangObjectNull) {
            listener.onBackClick(callbackArg_0);
        }
    }
}
