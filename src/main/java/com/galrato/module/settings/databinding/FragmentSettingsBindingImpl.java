/*
 * Binds the settings screen. The constructor finds the views for slots 0 to 16, builds six click
 * callbacks with ids 1 to 6, and marks the binding dirty so the first executeBindings attaches
 * them with BindingAdapters.setDebouncedOnClick. mDirtyFlags is shared by invalidateAll,
 * setEventListener and executeBindings, and each of them touches it only while holding this
 * object's lock. When a callback fires, onClick switches on its id and forwards to the matching
 * SettingsClickHandler method on mEventListener. Neither executeBindings nor onClick reads the
 * view model.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by layout id and placed in slots 7 to 16. The
        // root (slot 0) and the six clickable views (slots 1 to 6) are found by tag.
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.cl_address, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.cl_items, 11);
        sViewsWithIds.put(R.id.tv_clear, 12);
        sViewsWithIds.put(R.id.iv_clear_line, 13);
        sViewsWithIds.put(R.id.tv_update, 14);
        sViewsWithIds.put(R.id.iv_update_line, 15);
        sViewsWithIds.put(R.id.tv_about, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, covering every slot from 0 to 16 read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, hence onFieldChange returns false.
        // Slots map to parameters as follows: 6 signOutButton, 9 addressLayout, 11 itemsLayout, 7
        // titleLayout, 1 backButton, 13 clearLine, 15 updateLine, 16 aboutText, 10 addressText, 12
        // clearText, 8 titleText, 14 updateText, 5 aboutView, 2 addressView, 3 clearView and 4
        // updateView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the lookup tags on the seven views found by tag. setRootTag then records this
        // binding on the root view.
        this.aboutView.setTag(null);
        this.addressView.setTag(null);
        this.backButton.setTag(null);
        this.clearView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signOutButton.setTag(null);
        this.updateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new CallbackClickListener(this, 5);
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback6 = new CallbackClickListener(this, 6);
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback5 = new CallbackClickListener(this, 4);
        mCallback1 = new CallbackClickListener(this, 1);
        // Leaves flag 0x4 set so listeners attach on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.eventListener and BR.viewModel are accepted; any other id returns false and
        // leaves both fields unchanged.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setViewModel((com.galrato.module.settings.viewmodel.SettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler EventListener) {
        // Sets flag 0x1, notifies observers of BR.eventListener and requests a rebind.
        // executeBindings acts only on 0x4, so listeners are not reattached. The new handler is
        // still used because onClick reads mEventListener on every click.
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.SettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so any flag raised while the pass runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setEventListener alone dirtyFlags is 0x1, this test fails and nothing
        // is rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            // The ids that reach onClick are: aboutView 5, addressView 2, backButton 1, clearView
            // 3, signOutButton 6 and updateView 4.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.aboutView, (android.view.View.OnClickListener)mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.addressView, (android.view.View.OnClickListener)mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, (android.view.View.OnClickListener)mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clearView, (android.view.View.OnClickListener)mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.signOutButton, (android.view.View.OnClickListener)mCallback6);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.updateView, (android.view.View.OnClickListener)mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // An id outside 1 to 6 matches no case and the click does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler eventListener = mEventListener;


                // The field was copied once into a local, so the null test and the call use the
                // same handler even if setEventListener runs between them.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    // Unlike the other five cases, the back handler is called without the clicked
                    // view.
                    eventListener.closeActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Id 2 comes from addressView.
                    eventListener.openAddressSet(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Id 3 comes from clearView.
                    eventListener.confirmClearCache(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Id 4 comes from updateView, through mCallback5.
                    eventListener.openSoftUpdate(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Id 5 comes from aboutView, through mCallback4.
                    eventListener.openAbout(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.settings.ui.settings.SettingsFragment.SettingsClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // Id 6 comes from signOutButton.
                    eventListener.onSignOutClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 2 (0x4L): null
    flag mapping end*/
}
