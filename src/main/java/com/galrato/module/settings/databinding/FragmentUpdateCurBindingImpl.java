/*
 * Binds the fragment_update_cur layout to a SoftUpdateViewModel and a CurVersionFragment. The view
 * model's curVersionUpdateLog and curVersionName LiveData fill two text views, and one click
 * listener on ivBack calls back into the fragment. Setters and LiveData callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the text views whose inputs changed, observing the LiveData under local field ids 0
 * and 1.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

public class FragmentUpdateCurBindingImpl extends FragmentUpdateCurBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 update log, 0x2 version name, 0x4 fragment, 0x8 view model, 0x10 full refresh.
     * Guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The only click listener. It is attached to ivBack on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback1;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 are ivBack, tvVersionName and tvLogContent. Views
        // without binding expressions take slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_update_bg, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_log_title, 7);
    }

    public FragmentUpdateCurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateCurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLogContent.setTag(null);
        this.tvVersionName.setTag(null);
        setRootTag(root);
        mCallback1 = new CallbackClickListener(this, 1);
        // Starts with a full refresh, so the first pass attaches the listener and fills both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all four masks tested by executeBindings (0x1b, 0x19, 0x1a,
                // 0x10), so one bit refreshes everything.
                mDirtyFlags = 0x10L;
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
        if (BR.curVersionFragment == variableId) {
            setCurVersionFragment((com.galrato.module.settings.ui.settings.update.CurVersionFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.SoftUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurVersionFragment(@Nullable com.galrato.module.settings.ui.settings.update.CurVersionFragment Fragment) {
        this.curVersionFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is tested by no mask, so changing the fragment redraws nothing.
            // _internalCallbackOnClick reads the field at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.curVersionFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.SoftUpdateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every data mask. On the next pass, both LiveData observers are
            // registered on the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateLiveDataRegistration calls below. Only a BR._all change sets
        // a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeCurVersionUpdateLog((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCurVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurVersionUpdateLog(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVersionUpdateLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.settings.viewmodel.SoftUpdateViewModel viewModel = this.viewModel;
        java.lang.String viewModelCurVersionNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurVersionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurVersionUpdateLog = null;
        java.lang.String viewModelCurVersionUpdateLogGetValue = null;

        // 0x1b is the union of the two inner masks, so this block is skipped when only the
        // fragment changed. Example: a curVersionName update sets 0x2. Since 0x2 & 0x19 is 0, the
        // log is not re-read; since 0x2 & 0x1a is nonzero, tvVersionName is rewritten.
        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.curVersionUpdateLog
                            viewModelCurVersionUpdateLog = viewModel.curVersionUpdateLog;
                        }
                        // With no view model, this registers null and tvLogContent is later given
                        // null text.
                        updateLiveDataRegistration(0, viewModelCurVersionUpdateLog);


                        if (viewModelCurVersionUpdateLog != null) {
                            // read viewModel.curVersionUpdateLog.getValue()
                            viewModelCurVersionUpdateLogGetValue = viewModelCurVersionUpdateLog.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.curVersionName
                            viewModelCurVersionName = viewModel.curVersionName;
                        }
                        updateLiveDataRegistration(1, viewModelCurVersionName);


                        if (viewModelCurVersionName != null) {
                            // read viewModel.curVersionName.getValue()
                            viewModelCurVersionNameGetValue = viewModelCurVersionName.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so reattaching it only on a full refresh is
            // enough.
            BindingAdapters.setClickListener(this.ivBack, mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogContent, viewModelCurVersionUpdateLogGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionName, viewModelCurVersionNameGetValue);
        }
    }
    /**
     * sourceId is not examined. mCallback1 is the only listener, so every click goes to
     * onBackClick, and nothing happens while no fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrato.module.settings.ui.settings.update.CurVersionFragment curVersionFragment = this.curVersionFragment;
        boolean curVersionFragmentJavaLangObjectNull = false;



        curVersionFragmentJavaLangObjectNull = (curVersionFragment) != (null);
        if (curVersionFragmentJavaLangObjectNull) {



            curVersionFragment.onBackClick(callbackArg_0);
        }
    }
}
