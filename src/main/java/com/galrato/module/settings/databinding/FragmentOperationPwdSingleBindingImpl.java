/*
 * Binds the single-step operation-password layout to a close handler. mapBindings locates the
 * root, the back arrow and four id-mapped children, and the constructor hands them to the
 * superclass. A click callback on the back arrow relays each click to eventListener.onCloseClick.
 * invalidateAll and setEventListener set dirty bits under the object's lock, but only the
 * full-rebind bit leads to view work in executeBindings, since no expression reads the view model.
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

public class FragmentOperationPwdSingleBindingImpl extends FragmentOperationPwdSingleBinding implements 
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

        // Slot numbers match the casts in the private constructor: tv_title 2, tv_set_pwd 3,
        // tv_set_hint 4, vciv_pwd 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_set_pwd, 3);
        sViewsWithIds.put(R.id.tv_set_hint, 4);
        sViewsWithIds.put(R.id.vciv_pwd, 5);
    }

    public FragmentOperationPwdSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentOperationPwdSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are observed here, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.galrato.library.widget.verificationcode.VerificationCodeInputView) bindings[5]
            );
        // Slots 1 and 0, the back arrow and the root, were found through tags rather than ids, and
        // those tags are cleared once resolved.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        // Must follow the callback's creation: the full-rebind bit it sets is what makes
        // executeBindings attach mCallback1.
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
            // True from any setter or invalidateAll until executeBindings clears the flags.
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
            // The cast throws ClassCastException if the value is not a CloseClickHandler, so a
            // mismatched value fails instead of being ignored.
            setEventListener((com.galrato.module.settings.ui.account.operation.OperationPwdSingleFragment.CloseClickHandler) variable);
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
    public void setEventListener(@Nullable com.galrato.module.settings.ui.account.operation.OperationPwdSingleFragment.CloseClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        // executeBindings does not test the 0x1 bit; onClick reads eventListener at click time, so
        // a new handler applies from the next click.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.OperationPwdViewModel ViewModel) {
        // Stored without a dirty bit or rebind because no binding expression in this layout uses
        // it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The click callback never changes after construction, so only a full rebind attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.ivBack, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        boolean eventListenerJavaLangObjectNull = false;
        com.galrato.module.settings.ui.account.operation.OperationPwdSingleFragment.CloseClickHandler eventListener = this.eventListener;

        // Only one callback exists, so sourceId is ignored; a null handler turns the click into a
        // no-op.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
            eventListener.onCloseClick(callbackArg_0);
        }
    }
}
