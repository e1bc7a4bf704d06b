/*
 * Keeps three view-model LiveData strings (integralText, signatureText, nickname) in sync with
 * text views in both directions, wires seven debounced click listeners and drives an included
 * binding. Setters and LiveData changes OR bits into mDirtyFlags. A rebind runs executeBindings,
 * which snapshots and clears the flags and updates only views whose bits were set. Clicks return
 * through PositionClickListener with a small source id and are dispatched by
 * _internalCallbackOnViewClick to the view model or the ClickHandler. The included binding gets
 * the lifecycle owner, invalidation and listener from here and runs at the end of each pass.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class FragmentMineMainViewLayoutBindingImpl extends FragmentMineMainViewLayoutBinding implements listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots in all; slot 9, the FrameLayout, holds an include of
        // layout_mine_bind_vehicle_entries whose binding is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(9, 
            new String[] {"layout_mine_bind_vehicle_entries"},
            new int[] {10},
            new int[] {R.layout.layout_mine_bind_vehicle_entries});
        // These fill slots 11 to 16 by id; the lower slots are views located through binding tags
        // instead of this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.rv_mine_top, 12);
        sViewsWithIds.put(R.id.cl_garage, 13);
        sViewsWithIds.put(R.id.view_pager_garage, 14);
        sViewsWithIds.put(R.id.indicator_garage, 15);
        sViewsWithIds.put(R.id.rv_mine_bottom, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Reverse path for the nickname: after a text change in mboundView6, the text is copied into
     * viewModel.nickname. Nothing happens when the view model or that LiveData is null, so the
     * typed text then exists only on screen.
     */
    private InverseBindingListener nicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.getValue()
            //         is viewModel.nickname.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickname
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;
            // viewModel
            com.belsaren.tab.minelibrary.model.MineMainViewModel viewModel = FragmentMineMainViewLayoutBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNickName = viewModel.nickname;

                boolean viewModelNicknameJavaLangObjectNull = false;



                viewModelNicknameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNicknameJavaLangObjectNull) {




                    viewModelNickName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same scheme as the nickname listener, but copying pointText into viewModel.integralText.
     */
    private InverseBindingListener pointandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.integralText.getValue()
            //         is viewModel.integralText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pointText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.belsaren.tab.minelibrary.model.MineMainViewModel viewModel = FragmentMineMainViewLayoutBindingImpl.this.viewModel;
            // viewModel.integralText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIntegralText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIntegralText = viewModel.integralText;

                boolean viewModelHmmJavaLangObjectNull = false;



                viewModelHmmJavaLangObjectNull = (viewModelIntegralText) != (null);
                if (viewModelHmmJavaLangObjectNull) {




                    viewModelIntegralText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Binding of the included layout in slot 10; this class forwards invalidation, lifecycle
     * owner, pending checks and execution to it.
     */
    private final com.belsaren.tab.minelibrary.databinding.LayoutMineBindVehicleEntriesBinding mboundView10;
    /**
     * Each callback is a PositionClickListener carrying a source id. The number in a field name
     * differs from that id, so match them by the constructor call below.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback16;

    public FragmentMineMainViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must equal the slot count of sIncludes, since the returned array is indexed up to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineMainViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve observer slots 0 to 2 for the LiveData registered in
        // executeBindings; bindings[0] is the root SmartRefreshLayout.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (me.relex.circleindicator.CircleIndicator) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.headImage.setTag(null);
        this.settingImage.setTag(null);
        this.noCarBindEntriesLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView10 = (com.belsaren.tab.minelibrary.databinding.LayoutMineBindVehicleEntriesBinding) bindings[10];
        // Marks mboundView10 as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.mboundView10);
        this.refreshLayout.setTag(null);
        this.pointText.setTag(null);
        this.signatureText.setTag(null);
        this.signInText.setTag(null);
        this.loginText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new listener.PositionClickListener(this, 6);
        // Source ids route clicks in _internalCallbackOnViewClick: 1 signInText, 2 settingImage, 3
        // headImage, 4 loginText, 5 infoLayout, 6 signatureText, 7 pointText. The listeners are
        // attached to those views in executeBindings.
        mCallback22 = new listener.PositionClickListener(this, 4);
        mCallback26 = new listener.PositionClickListener(this, 2);
        mCallback20 = new listener.PositionClickListener(this, 7);
        mCallback24 = new listener.PositionClickListener(this, 5);
        mCallback18 = new listener.PositionClickListener(this, 3);
        mCallback16 = new listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone gives a full pass, because it is part of every mask tested in
                // executeBindings (0x37, 0x31, 0x32, 0x34, 0x28). It is also the only bit that
                // attaches the click listeners and text watchers.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its views are rebound in the same pass.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is registered under BR.activityTheme, not a viewModel id; an unknown id
        // returns false and changes nothing.
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler) variable);
        }
        else if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x8 only reaches the 0x28 test, so a new listener is pushed to the included
            // binding without rereading any LiveData. Clicks read this.eventListener when they
            // happen and see the new value at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-registers and
            // rereads all three LiveData fields. Click listeners are not reattached, because 0x20
            // stays clear.
            mDirtyFlags |= 0x10L;
        }
        // The change is announced under the same BR.activityTheme id that setVariable uses for the
        // view model.
        notifyPropertyChanged(BR.activityTheme);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 integralText, 1
        // signatureText, 2 nickname; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onPointChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSignatureChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onNicknameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPointChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPoint, int fieldId) {
        // A LiveData change arrives as BR._all; the slot's bit is set and true is returned so a
        // rebind is requested. For example, a new integralText value sets 0x1, and the next pass
        // enters only the 0x31 branches and rewrites pointText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSignatureChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSigneture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects the signatureText branches (mask 0x32).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNicknameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the nickname branches (mask 0x34), which rewrite
                    // mboundView6.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPointGetValue = null;
        com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler eventListener = this.eventListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSigneture = null;
        com.belsaren.tab.minelibrary.model.MineMainViewModel viewModel = this.viewModel;
        java.lang.String viewModelNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPoint = null;
        java.lang.String viewModelSignetureGetValue = null;

        // 0x37 covers the three LiveData bits, the view model bit and the full-pass bit; only an
        // eventListener change (0x8) skips the LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.integralText
                        viewModelPoint = viewModel.integralText;
                    }
                    // Called even when the view model is null, so passing null drops the observer
                    // on whatever LiveData slot 0 held before.
                    updateLiveDataRegistration(0, viewModelPoint);


                    // A missing LiveData leaves the value null, and that null is what reaches
                    // pointText below.
                    if (viewModelPoint != null) {
                        // read viewModel.integralText.getValue()
                        viewModelPointGetValue = viewModelPoint.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signatureText
                        viewModelSigneture = viewModel.signatureText;
                    }
                    updateLiveDataRegistration(1, viewModelSigneture);


                    if (viewModelSigneture != null) {
                        // read viewModel.signatureText.getValue()
                        viewModelSignetureGetValue = viewModelSigneture.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickName = viewModel.nickname;
                    }
                    updateLiveDataRegistration(2, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickName.getValue();
                    }
            }
        }
        // Set only on a full pass (construction or invalidateAll), since none of these depends on
        // a variable; the callbacks read viewModel and eventListener when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.headImage, mCallback18);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.settingImage, mCallback26);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.infoLayout, mCallback24);
            // The watcher calls nicknameandroidTextAttrChanged on each text change, pushing edits
            // of mboundView6 back into viewModel.nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, nicknameandroidTextAttrChanged);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.pointText, mCallback20);
            // pointText gets both a click callback and a watcher that writes its text into
            // integralText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pointText, null, null, null, pointandroidTextAttrChanged);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.signatureText, mCallback28);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.signInText, mCallback16);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.loginText, mCallback22);
        }
        // Runs for a nickname, view model or full-pass change, writing the value read above.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelNicknameGetValue);
        }
        // Mask 0x28 means a new eventListener or a full pass; the included binding receives the
        // same listener object.
        if ((dirtyFlags & 0x28L) != 0) {

                // read eventListener
                this.mboundView10.setListener(eventListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, viewModelPointGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, viewModelSignetureGetValue);
        }
        // The included binding is executed last, after its listener has been updated in this pass.
        executeBindingsOn(mboundView10);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsaren.tab.minelibrary.model.MineMainViewModel viewModel = this.viewModel;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler eventListener = this.eventListener;



        // Both targets were copied to locals first, and a click whose target is null is dropped.
        // Ids 1, 5, 6 and 7 go to eventListener; ids 2, 3 and 4 go to the view model.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    // eventListener.onSignInClick()
                    eventListener.onSignInClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                                        
                                        
                    viewModel.openSettings();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                                        
                                        
                    viewModel.openUserInfo();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                                        
                                        
                    viewModel.navigateToLogin();
                }
                break;
            }
            case 5: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    // eventListener.onMyInfoClick()
                    eventListener.onMyInfoClick();
                }
                break;
            }
            case 6: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    // eventListener.onSignatureClick()
                    eventListener.onSignatureClick();
                }
                break;
            }
            case 7: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    // eventListener.onSettingsClick()
                    eventListener.onSettingsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.integralText
        flag 1 (0x2L): viewModel.signatureText
        flag 2 (0x4L): viewModel.nickname
        flag 3 (0x8L): eventListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
