/*
 * Binds the about screen. The constructor finds the layout's views by slot, builds three click
 * callbacks with ids 1 to 3, and marks the binding dirty so the first executeBindings attaches
 * those callbacks with BindingAdapters.setDebouncedOnClick. mDirtyFlags is shared by
 * invalidateAll, setFragment and executeBindings, and each of them touches it only while holding
 * this object's lock. When a callback fires, onClick switches on its id and forwards to the
 * fragment's back, agreement or policy method, reading mFragment at that moment.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

public class FragmentSettingAboutBindingImpl extends FragmentSettingAboutBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expression are found by layout id and placed in fixed slots 4
        // to 9. The root (slot 0) and the three clickable views (slots 1 to 3) are found by tag
        // instead.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.cl_policy, 6);
        sViewsWithIds.put(R.id.tv_agree, 7);
        sViewsWithIds.put(R.id.iv_agree_line, 8);
        sViewsWithIds.put(R.id.tv_policy, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentSettingAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable object is watched, which is why
        // onFieldChange returns false. Slots map to views as follows: 6 is policyLayout, 8
        // agreeLine, 1 backButton, 5 logoImage, 7 agreeText, 9 policyText, 4 titleText, 2
        // agreeView and 3 policyView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the lookup tags on the views found by tag. setRootTag then records this binding
        // on the root view.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreeView.setTag(null);
        this.policyView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback1 = new CallbackClickListener(this, 1);
        mCallback3 = new CallbackClickListener(this, 3);
        // Leaves flag 0x2 set so the first executeBindings attaches the listeners, even before any
        // fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2, the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment is accepted; any other id returns false and changes nothing. A non-null
        // value of another type throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.settings.ui.settings.about.SettingAboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.settings.ui.settings.about.SettingAboutFragment Fragment) {
        // Sets flag 0x1 and requests a rebind, but executeBindings acts only on 0x2, so the
        // listeners are not reattached. A new fragment still takes effect because onClick reads
        // mFragment on every click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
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
            // Copies and clears the flags under the lock, so any flag raised while the pass runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setFragment alone dirtyFlags is 0x1, this test fails and nothing is
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            // agreeView gets callback id 2, backButton gets id 1 and policyView gets id 3.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.agreeView, (android.view.View.OnClickListener)mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, (android.view.View.OnClickListener)mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.policyView, (android.view.View.OnClickListener)mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.about.SettingAboutFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;
                // Reading the field into a local once means the null test and the call use the
                // same reference, even if setFragment runs between them.
                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the click is dropped without any feedback.
                if (fragmentJavaLangObjectNull) {



                    fragment.onBackClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from agreeView.
            case 2: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.about.SettingAboutFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.openAgreement(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from policyView.
            case 3: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.about.SettingAboutFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.openPolicy(callbackArg_0);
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
