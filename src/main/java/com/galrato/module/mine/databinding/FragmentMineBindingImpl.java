/*
 * Keeps the views of the fragment_mine layout in step with a MineFragmentViewModel and routes
 * their clicks to a MineClickHandler. The constructor maps the view tree into a 32-slot array and
 * hands the views to the base class. It then creates seven click callbacks and calls
 * invalidateAll, so the first executeBindings pass sets everything. Setters and LiveData changes
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose bits are set, while clicks come back
 * through _internalCallbackOnClick.
 */
package com.galrato.module.mine.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 10 to 31 of the bindings array; slots 0 to 9 are not listed
     * here and are filled by mapBindings from the binding tags on the views that carry
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts are mapped for this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar_bg, 10);
        sViewsWithIds.put(R.id.tv_nick_name, 11);
        sViewsWithIds.put(R.id.back_img, 12);
        sViewsWithIds.put(R.id.cl_garage, 13);
        sViewsWithIds.put(R.id.tv_garage_title, 14);
        sViewsWithIds.put(R.id.view_pager_garage, 15);
        sViewsWithIds.put(R.id.indicator_garage, 16);
        sViewsWithIds.put(R.id.cl_entrance, 17);
        sViewsWithIds.put(R.id.iv_message, 18);
        sViewsWithIds.put(R.id.tv_message, 19);
        sViewsWithIds.put(R.id.iv_message_line, 20);
        sViewsWithIds.put(R.id.iv_account_security, 21);
        sViewsWithIds.put(R.id.tv_account_security, 22);
        sViewsWithIds.put(R.id.iv_account_line, 23);
        sViewsWithIds.put(R.id.iv_help, 24);
        sViewsWithIds.put(R.id.tv_help, 25);
        sViewsWithIds.put(R.id.iv_account_help, 26);
        sViewsWithIds.put(R.id.iv_service_customer, 27);
        sViewsWithIds.put(R.id.tv_service_customer, 28);
        sViewsWithIds.put(R.id.cl_setting, 29);
        sViewsWithIds.put(R.id.iv_setting, 30);
        sViewsWithIds.put(R.id.tv_setting, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Field numbers do not match callback ids: mCallback1 carries id 7 (share) and mCallback2
     * carries id 1 (person), as assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 32 is one more than the highest slot, 31 (tv_setting), so the array returned by
        // mapBindings has room for every slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots (0 for viewModel.account, 1 for
        // viewModel.avatarUrl), and the casts must follow the base constructor's parameter order;
        // for example, slot 12 (back_img) becomes backImg and slot 1 becomes clPerson.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (me.relex.circleindicator.CircleIndicator) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags that were used to find the views in slots 0 to 9, now that those
        // views are held in fields.
        this.clPerson.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccount.setTag(null);
        this.tvShare.setTag(null);
        this.viewAccount.setTag(null);
        this.viewHelp.setTag(null);
        this.viewMessage.setTag(null);
        this.viewServiceCustomer.setTag(null);
        this.viewSetting.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 5);
        mCallback4 = new ClickCallback(this, 3);
        mCallback7 = new ClickCallback(this, 6);
        mCallback2 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 7);
        // Must come after the callbacks are created, because the full-refresh pass that this
        // schedules attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.MineFragment.MineClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MineFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.MineFragment.MineClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MineFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // LiveData reports its changes with BR._all, so only that id marks the account text dirty;
        // any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatarUrl, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit and is handled in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGetValue = null;
        java.lang.String viewModelAvatarUrlGetValue = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableViewIvAvatarAndroidDrawableMineIconAvatarDefault = null;
        java.lang.String ivAvatarGetResourcesGetStringR_stringMine_fragment_account = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        com.galrato.module.mine.viewmodel.MineFragmentViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatarUrl = null;

        // 0x1b joins account (0x1), avatarUrl (0x2), viewModel (0x8) and the full-refresh bit
        // (0x10), so a change to the eventListener bit 0x4 alone skips both reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Worked case: after account changes, the flags are 0x1; 0x1 & 0x19 is non-zero, so
            // this branch runs, while 0x1 & 0x1a is zero and the avatar is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    // Runs even when the view model is null: registering null in slot 0 drops the
                    // observer on any earlier account LiveData, so an old view model stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, viewModelAccount);


                    // With no view model or a null value, null is passed as the format argument to
                    // mine_fragment_account below.
                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }


                    // read @string/mine_fragment_account
                    ivAvatarGetResourcesGetStringR_stringMine_fragment_account = tvAccount.getResources().getString(R.string.mine_fragment_account, viewModelAccountGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    // Same registration rule as slot 0: a null LiveData clears the avatar observer
                    // in slot 1.
                    updateLiveDataRegistration(1, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.getValue()
                        viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                    }


                    // read AppCompatResources.getDrawable(ivAvatar.getContext(), @drawable/mine_icon_avatar_default)
                    androidxAppCompatResourcesGetDrawableViewIvAvatarAndroidDrawableMineIconAvatarDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.mine_icon_avatar_default);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh (0x10); the callbacks are final and never change, so
            // they need attaching only once per invalidateAll.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clPerson, mCallback2);
            // mCallback1 carries id 7, so a click on tvShare reaches openShare.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvShare, mCallback1);
            // The share text is hidden but keeps its space in the layout, and nothing in this
            // class makes it visible again.
            this.tvShare.setVisibility(android.view.View.INVISIBLE);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewAccount, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewHelp, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewMessage, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewServiceCustomer, mCallback6);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewSetting, mCallback7);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the URL, possibly null, together with the default avatar drawable; both are
            // computed in the 0x1a branch above under the same mask, so neither is stale here.
            com.galrato.module.mine.adapter.MineBindingAdapters.loadAvatar(this.ivAvatar, viewModelAvatarUrlGetValue, androidxAppCompatResourcesGetDrawableViewIvAvatarAndroidDrawableMineIconAvatarDefault);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the string built in the 0x19 branch, so the text is set only when account or
            // the view model changed, or on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, ivAvatarGetResourcesGetStringR_stringMine_fragment_account);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 5 belongs to mCallback6 on viewServiceCustomer.
            case 5: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openCustomerService();
                }
                break;
            }
            // Id 3 belongs to mCallback4 on viewAccount.
            case 3: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openAccountSettings();
                }
                break;
            }
            // Id 7 belongs to mCallback1 on tvShare.
            case 7: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openShare();
                }
                break;
            }
            // Id 1 belongs to mCallback2 on clPerson.
            case 1: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openPersonInfo();
                }
                break;
            }
            // Id 6 belongs to mCallback7 on viewSetting.
            case 6: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openSettings();
                }
                break;
            }
            // Id 4 belongs to mCallback5 on viewHelp.
            case 4: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openHelpFeedback();
                }
                break;
            }
            // Id 2 belongs to mCallback3 on viewMessage.
            case 2: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openMessages();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): eventListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
