/*
 * Connects the account security screen's views to a handler object and a view model. Construction
 * maps the views into an array, wraps each clickable view in a listener that carries its source
 * id, and calls invalidateAll. After that, the setters and the LiveData observer raise bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * attaches the listeners only on a full pass, and copies securityEnabled into the switch. Clicks
 * come back through _internalCallbackOnClick, which reads the handler at that moment, so a new
 * handler takes effect without a binding pass.
 */
package com.galrato.module.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

/**
 * Binds fragment_account_security. Eight click listeners carry source ids 1 to 8, and
 * _internalCallbackOnClick routes each id to one handler method. The switch's checked state
 * follows viewModel.securityEnabled.
 */
public class FragmentAccountSecurityBindingImpl extends FragmentAccountSecurityBinding implements CallbackClickListener.ClickCallback {

    /**
     * Null, so mapBindings builds no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of each view that no expression uses to its slot in the bindings array, slots 9
     * to 28. Slots 0 to 8 hold the root and the eight clickable views, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_person, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.cl_pwd, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
        sViewsWithIds.put(R.id.tv_login_hint, 15);
        sViewsWithIds.put(R.id.iv_login_line, 16);
        sViewsWithIds.put(R.id.tv_operation, 17);
        sViewsWithIds.put(R.id.tv_operation_hint, 18);
        sViewsWithIds.put(R.id.iv_operation_line, 19);
        sViewsWithIds.put(R.id.tv_protect, 20);
        sViewsWithIds.put(R.id.tv_protect_hint, 21);
        sViewsWithIds.put(R.id.iv_protect_line, 22);
        sViewsWithIds.put(R.id.tv_finger, 23);
        sViewsWithIds.put(R.id.tv_finger_hint, 24);
        sViewsWithIds.put(R.id.cl_logout, 25);
        sViewsWithIds.put(R.id.tv_logout, 26);
        sViewsWithIds.put(R.id.cl_device, 27);
        // The highest slot here is 28, which is why mapBindings is asked for 29 entries.
        sViewsWithIds.put(R.id.tv_device, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * Like the other mCallback fields, this is final and created in the constructor before
     * invalidateAll, so it exists when the first executeBindings pass attaches it.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings fills a 29-slot array from the inflated root, with slot 0 being the root itself.
     * The private constructor then casts the slots into fields.
     */
    public FragmentAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only viewModel.securityEnabled is observed, as local field 0. The views
        // below must follow the superclass constructor's parameter order, or the casts will fail.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tags of the nine views in slots 0 to 8 once each is stored in a field.
        this.clPerson.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchFinger.setTag(null);
        this.viewDevice.setTag(null);
        this.viewLogin.setTag(null);
        this.viewLogout.setTag(null);
        this.viewOperation.setTag(null);
        this.viewProtect.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new CallbackClickListener(this, 7);
        // The second argument is the source id that _internalCallbackOnClick switches on. Ids must
        // stay distinct across the eight listeners, or two views would reach the same handler
        // method.
        mCallback5 = new CallbackClickListener(this, 5);
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback8 = new CallbackClickListener(this, 8);
        mCallback6 = new CallbackClickListener(this, 6);
        mCallback4 = new CallbackClickListener(this, 4);
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback1 = new CallbackClickListener(this, 1);
        // Starts with flag 3 only, which executeBindings treats as a full pass: it attaches the
        // listeners and reads securityEnabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 lies inside both masks that executeBindings
                // tests (0xd and 0x8), so every binding runs anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; executeBindings zeroes them all at its start.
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
        if (BR.handler == variableId) {
            setHandler((com.galrato.module.settings.ui.account.AccountSecurityFragment.AccountSecurityActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.AccountSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.galrato.module.settings.ui.account.AccountSecurityFragment.AccountSecurityActions EventListener) {
        this.handler = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.AccountSecurityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFingerPrint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFingerPrint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFingerPrint, int fieldId) {
        // A LiveData change arrives as BR._all. Only then is flag 0 set and true returned, telling
        // the caller that the binding is now dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that lands during this pass
        // sets fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFingerPrintGetValue = null;
        boolean viewModelFingerPrintChecked = false;
        com.galrato.module.settings.viewmodel.AccountSecurityViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFingerPrint = null;

        // 0xd is flags 0, 2 and 3. For example, setViewModel leaves 0x4: 0x4 & 0xd = 0x4, so this
        // block runs, while 0x4 & 0x8 = 0 skips the listener block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.securityEnabled
                    viewModelFingerPrint = viewModel.securityEnabled;
                }
                // Registers local field 0 on the current LiveData, or on nothing when the view
                // model is null, so later value changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelFingerPrint);


                if (viewModelFingerPrint != null) {
                    // read viewModel.securityEnabled.getValue()
                    viewModelFingerPrintGetValue = viewModelFingerPrint.getValue();
                }
                // a missing value counts as unchecked
                viewModelFingerPrintChecked = ViewDataBinding.safeUnbox(viewModelFingerPrintGetValue);
        }
        // Only the full pass from invalidateAll attaches the eight listeners; their objects never
        // change, so later passes skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clPerson, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.switchFinger, mCallback6);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewDevice, mCallback8);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewLogin, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewLogout, mCallback7);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewOperation, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewProtect, mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the read above, so the switch gets the value computed in
            // this same pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFinger, viewModelFingerPrintChecked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        boolean handlerJavaLangObjectNull_1 = false;
        boolean handlerJavaLangObjectNull_2 = false;
        boolean handlerJavaLangObjectNull_3 = false;
        boolean handlerJavaLangObjectNull_4 = false;
        boolean handlerJavaLangObjectNull_5 = false;
        boolean handlerJavaLangObjectNull_6 = false;
        com.galrato.module.settings.ui.account.AccountSecurityFragment.AccountSecurityActions handler = this.handler;


        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = handler != null;
                if (handlerJavaLangObjectNull) {

                    handler.onBackClick();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull_1 = handler != null;
                if (handlerJavaLangObjectNull_1) {

                    handler.onVehicleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull_2 = handler != null;
                if (handlerJavaLangObjectNull_2) {

                    handler.onForgetPasswordClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull_3 = handler != null;
                if (handlerJavaLangObjectNull_3) {

                    handler.onOperationVerifyClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull_4 = handler != null;
                if (handlerJavaLangObjectNull_4) {

                    handler.onOperationProtectClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull_5 = handler != null;
                if (handlerJavaLangObjectNull_5) {

                    handler.onFingerprintToggle(callbackArg_0);
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = handler != null;
                if (handlerJavaLangObjectNull) {

                    handler.onAddressClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                handlerJavaLangObjectNull_6 = handler != null;
                if (handlerJavaLangObjectNull_6) {

                    handler.onDeviceManageClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x8 before any pass.
     * Every read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.securityEnabled
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
