/*
 * Binds the forget-or-reset screen by wiring three views to click listeners that navigate; it
 * shows no data from its view model. The constructor collects the views from the inflated tree,
 * clears their lookup tags, creates the listeners and marks the binding dirty. executeBindings
 * then attaches the listeners. Each click reaches onCallbackClick, which picks a navigation action
 * by the listener's source id. The dirty-flag word is read and written only under this object's
 * lock.
 */
package com.galrato.module.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

import callback.CallbackClickListener;

public class FragmentForgetOrResetBindingImpl extends FragmentForgetOrResetBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions come after the three bound views, at
        // slots 4 to 8 of the bindings array.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.imageView4, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // click listeners, dispatched to onCallbackClick by source id
    @Nullable
    private final View.OnClickListener verifyClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener nextClickListener;

    public FragmentForgetOrResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, slots 1 to 3 are the views with bindings, and slots 4 to
        // 8 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgetOrResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views.
        this.contentLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.backIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        verifyClickListener = new CallbackClickListener(this, 3);
        backClickListener = new CallbackClickListener(this, 1);
        nextClickListener = new CallbackClickListener(this, 2);
        // Runs after the listeners exist, because the rebind it schedules is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x2 is the only flag this binding
                // uses; it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        // Only viewModel is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((LoginPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginPwdViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind;
        // executeBindings never reads it, so nothing on screen depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing can arrive
        // here to mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Tapping the content area goes to the next step (source id 2), and tapping the
                // title area goes to verification (source id 3).
                BindingAdapters.setClickListener(this.contentLayout, nextClickListener);
                BindingAdapters.setClickListener(this.titleLayout, verifyClickListener);
                BindingAdapters.setClickListener(this.backIcon, backClickListener);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Source id 1 is the back icon, which pops this destination off the navigation
                // stack.
                Navigation.findNavController(callbackArg_0);
                if (Navigation.findNavController(callbackArg_0) != null) {
                    Navigation.findNavController(callbackArg_0).navigateUp();
                }
                break;
            }
            case 2: {
                Navigation.findNavController(callbackArg_0);
                if (Navigation.findNavController(callbackArg_0) != null) {
                    int actionId = R.id.action_forgetOrResetPassWordFragment_to_loginPwdConFragment;
                    Navigation.findNavController(callbackArg_0).navigate(actionId);
                }
                break;
            }
            case 3: {
                Navigation.findNavController(callbackArg_0);
                if (Navigation.findNavController(callbackArg_0) != null) {
                    int actionId = R.id.action_forgetOrResetPassWordFragment_to_loginVerifyFragment;
                    Navigation.findNavController(callbackArg_0).navigate(actionId);
                }
                break;
            }
        }
    }
    // dirty flags: 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
