/*
 * Keeps the setting screen's login TextView in step with viewModel.logoutText in both directions.
 * executeBindings writes the LiveData value into loginButton, and loginTextWatcher writes the
 * view's text back into the LiveData. setViewModel and the LiveData callback only set bits in
 * dirtyFlags and request a rebind, and executeBindings takes and clears those bits under the lock
 * before doing the work.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the title bar and rv_setting. As the constructor casts show, slot 0
        // is the root and slot 1 the login TextView.
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_title_bar, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.rv_setting, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Installed once, on the 0x4 pass. It reads this.viewModel when the text changes, so text
     * changes are dropped while the view model or its logoutText is null.
     */
    private androidx.databinding.InverseBindingListener loginTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way binding: loginButton -> viewModel.logoutText
            java.lang.String loginButtonGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginButton);
            // viewModel.logoutText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoutText = null;
            // viewModel
            com.belsaren.tab.minelibrary.model.MineSettingViewModel viewModel = ActivitySettingBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLogoutText = viewModel.logoutText;

                viewModelJavaLangObjectNull = (viewModelLogoutText) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelLogoutText.setValue(((java.lang.String) (loginButtonGetTextString)));
                }
            }
        }
    };
    /**
     * The bits are 0x1 for a changed logoutText, 0x2 for a new view model and 0x4 for a full
     * invalidate. After construction they are accessed only under synchronized(this).
     */
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.logoutText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the login TextView, and 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable slot, for logoutText. bindings[2], [3] and [1] become titleBar,
        // settingList and loginButton through ActivitySettingBinding's constructor.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass both shows logoutText and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the new model's logoutText is read and
            // re-registered on slot 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is logoutText, registered in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onLoginStateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoginStateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginState, int fieldId) {
        // Only BR._all sets bit 0x1. Returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot-and-clear under the lock, so a change made during this pass leaves its bit set
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLogoutTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoutText = null;
        com.belsaren.tab.minelibrary.model.MineSettingViewModel viewModel = this.viewModel;

        // 0x7 covers every bit, so any pending change re-reads logoutText. With a null view model,
        // slot 0's registration is cleared and the button text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logoutText
                    viewModelLogoutText = viewModel.logoutText;
                }
                updateLiveDataRegistration(0, viewModelLogoutText);

                if (viewModelLogoutText != null) {
                    // read viewModel.logoutText.getValue()
                    viewModelLogoutTextGetValue = viewModelLogoutText.getValue();
                }
        }
        // Uses the same mask as the read block, so the value written is always the one just read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewModelLogoutTextGetValue);
        }
        // Only the full-invalidate bit attaches the watcher, so it is added once and is reused
        // after later view-model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginTextWatcher);
        }
    }
}
