/*
 * Keeps the personal-info screen's views in step with a MyPersonViewModel and sends their clicks
 * to a PersonalInfoFragment.PersonalInfoClickHandler. Setting the view model, setting the
 * listener, or a change in one of five observed LiveData fields sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock, then
 * refreshes only the views whose bits are set. Each LiveData field owns a local observation slot
 * from 0 to 4, and the same numbers are used by onFieldChange's switch and by the
 * updateLiveDataRegistration calls. Five numbered ClickCallback listeners are attached once and
 * funnel into onClick, which reads the current eventListener only when a click happens.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.adapter.MineBindingAdapters;

import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the numbered callbacks created in the constructor report
 * back through onClick(int, View).
 */
public class FragmentPersonalInfoBindingImpl extends FragmentPersonalInfoBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 11 to 22, which hold views that take no bound value or
        // click; slots 0 to 10 hold the root and the views the bindings below update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.iv_avatar_bg, 13);
        sViewsWithIds.put(R.id.iv_avatar_forward, 14);
        sViewsWithIds.put(R.id.cl_items, 15);
        sViewsWithIds.put(R.id.iv_nickname_forward, 16);
        sViewsWithIds.put(R.id.iv_nickname_line, 17);
        sViewsWithIds.put(R.id.tv_phone_title, 18);
        sViewsWithIds.put(R.id.iv_phone_forward, 19);
        sViewsWithIds.put(R.id.iv_phone_line, 20);
        sViewsWithIds.put(R.id.iv_emergency_forward, 21);
        sViewsWithIds.put(R.id.iv_emergency_line, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The five listeners are created once in the constructor with ids 1 to 5 and attached in
     * executeBindings; each forwards its id to onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;

    /**
     * mapBindings walks root and fills a 23-slot array, indices 0 to 22, which the private
     * constructor unpacks.
     */
    public FragmentPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The parent gets 5 as the local field count, one slot per observed LiveData, plus the views
     * taken from their slots; slot 0, the root LinearLayout, is kept in this class instead.
     */
    private FragmentPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags on the mapped views now that each one is held in a field.
        this.clAvatar.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.ivMoreForward.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmergencyNum.setTag(null);
        this.tvEmergencyTitle.setTag(null);
        this.tvMoreTitle.setTag(null);
        this.tvNickName.setTag(null);
        this.tvNicknameTitle.setTag(null);
        this.tvPhoneNum.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mClickListener4 = new ClickCallback(this, 4);
        // Listener ids match the cases in onClick: 1 back, 2 avatar, 3 nickname, 4 emergency, 5
        // more info.
        mClickListener1 = new ClickCallback(this, 1);
        mClickListener5 = new ClickCallback(this, 5);
        mClickListener2 = new ClickCallback(this, 2);
        mClickListener3 = new ClickCallback(this, 3);
        // Starts from flag 0x80 so the first executeBindings pass runs every block, including the
        // one-time click wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them; every value mask in executeBindings
        // includes 0x80, so this single bit forces a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even the listener-only bit 0x20.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; an unknown id returns false and changes nothing, while a value of
        // the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler EventListener) {
        // Bit 0x20 is in none of executeBindings' masks, because the click handlers read
        // eventListener when a click happens, so no view needs refreshing.
        this.eventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyPersonViewModel ViewModel) {
        // Bit 0x40 is part of every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
        // model, or null, makes each field be read again and its observation slot re-pointed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when the LiveData observed in slot localFieldId changes, and the slot picks the
        // dirty bit to set; it returns true only when a rebind is wanted, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onViewModelAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAvatarUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEmergencyNumChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onVehicleFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onNickNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // Each handler sets its own bit (slot 0 gives 0x1, up to slot 4 giving 0x10) only for
        // BR._all, the id a LiveData change reports; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmergencyNumChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmergencyNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVehicleFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VehicleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNickNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> NickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the dirty bits in one locked step, so a change that arrives while the
        // views are updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGetValue = null;
        java.lang.String viewModelAvatarUrlGetValue = null;
        java.lang.String viewModelEmergencyNumFormat = null;
        int viewModelVehicleFlagViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNickNameGetValue = null;
        com.galrato.module.mine.viewmodel.MyPersonViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmergencyNum = null;
        java.lang.String viewModelEmergencyNumGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVehicleFlag = null;
        java.lang.Boolean viewModelVehicleFlagGetValue = null;
        boolean viewModelVehicleFlagSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;

        // 0xdf covers every bit except 0x20, so a change to the listener alone skips reading the
        // view model.
        if ((dirtyFlags & 0xdfL) != 0) {


                // Example: with only flag 0x1 set, 0xc1 matches here while 0xc2, 0xc4, 0xc8 and
                // 0xd0 do not, so only the maskedPhone value is read and only tvPhoneNum is reset.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.maskedPhone;
                        }
                        // Runs even when viewModelAccount is null, so slot 0 drops its old
                        // observation once the view model is cleared.
                        updateLiveDataRegistration(0, viewModelAccount);

                        if (viewModelAccount != null) {
                            // read viewModel.account.getValue()
                            viewModelAccountGetValue = viewModelAccount.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatarUrl
                            viewModelAvatarUrl = viewModel.avatarUrl;
                        }
                        updateLiveDataRegistration(1, viewModelAvatarUrl);

                        if (viewModelAvatarUrl != null) {
                            // read viewModel.avatarUrl.getValue()
                            viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emergencyNum
                            viewModelEmergencyNum = viewModel.emergencyContact;
                        }
                        updateLiveDataRegistration(2, viewModelEmergencyNum);

                        if (viewModelEmergencyNum != null) {
                            // read viewModel.emergencyNum.getValue()
                            viewModelEmergencyNumGetValue = viewModelEmergencyNum.getValue();
                        }


                        // read LoginUtils.formatPhoneNumber(viewModel.emergencyNum.getValue())
                        viewModelEmergencyNumFormat = LoginUtils.formatPhoneNumber(viewModelEmergencyNumGetValue);
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an empty
                // editable LiveData gives GONE; only TRUE gives VISIBLE.
                if ((dirtyFlags & 0xc8L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.vehicleFlag
                                viewModelVehicleFlag = viewModel.editable;
                            }
                            updateLiveDataRegistration(3, viewModelVehicleFlag);

                            if (viewModelVehicleFlag != null) {
                                // read viewModel.vehicleFlag.getValue()
                                viewModelVehicleFlagGetValue = viewModelVehicleFlag.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleFlag.getValue())
                            viewModelVehicleFlagSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehicleFlagGetValue);
                    // Records in the local copy of the flags which branch of the visibility
                    // expression was taken: 0x200 for true, 0x100 for false.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelVehicleFlagSafeUnbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleFlag.getValue()) ? View.VISIBLE : View.GONE
                        viewModelVehicleFlagViewVISIBLEViewGONE = ((viewModelVehicleFlagSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickName
                            viewModelNickName = viewModel.nickName;
                        }
                        // Slot 4 observes nickName and follows the same null rule as slot 0.
                        updateLiveDataRegistration(4, viewModelNickName);

                        if (viewModelNickName != null) {
                            // read viewModel.nickName.getValue()
                            viewModelNickNameGetValue = viewModelNickName.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The listeners are final, so attaching them on the 0x80 pass after invalidateAll is
            // enough.
            BindingAdapters.setOnClick(this.clAvatar, mClickListener2);
            BindingAdapters.setOnClick(this.ivBack, mClickListener1);
            BindingAdapters.setOnClick(this.tvEmergencyTitle, mClickListener4);
            BindingAdapters.setOnClick(this.tvMoreTitle, mClickListener5);
            BindingAdapters.setOnClick(this.tvNicknameTitle, mClickListener3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The default drawable is looked up on each pass and passed with the URL, which is
            // null when there is no view model or value.
            MineBindingAdapters.loadAvatarWithDefault(this.ivAvatar, viewModelAvatarUrlGetValue, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.mine_icon_avatar_default));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The forward arrow and the title share one visibility value, so the row shows or
            // hides as a unit.
            this.ivMoreForward.setVisibility(viewModelVehicleFlagViewVISIBLEViewGONE);
            this.tvMoreTitle.setVisibility(viewModelVehicleFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The emergency number is shown through LoginUtils.formatPhoneNumber, not raw; format also
            // receives null when there is no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyNum, viewModelEmergencyNumFormat);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null nickname, from a missing view model or an empty LiveData, is passed through
            // to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvPhoneNum shows the maskedPhone value read in the 0xc1 block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNum, viewModelAccountGetValue);
        }

    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the matching ClickCallback in the constructor; an id outside
        // 1 to 5 does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // eventListener
            com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler eventListener = this.eventListener;
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener != null
            eventListenerJavaLangObjectNull = (eventListener) != (null);
            // Every case copies the field to a local first, so the null check and the call use the
            // same object even if setEventListener runs on another thread in between; a null
            // listener makes the click do nothing.
            if (eventListenerJavaLangObjectNull) {





                eventListener.onBackClick();
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // eventListener
            com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler eventListener = this.eventListener;
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener != null
            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {




                // The more-info and avatar handlers receive the clicked view; the back, nickname
                // and emergency handlers take no argument.
                eventListener.onMoreInfoClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // eventListener
            com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler eventListener = this.eventListener;
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener != null
            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {




                eventListener.onEditAvatarClick(callbackArg_0);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // eventListener
            com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler eventListener = this.eventListener;
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener != null
            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {





                eventListener.onNickNameClick();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // eventListener
            com.galrato.module.mine.ui.person.PersonalInfoFragment.PersonalInfoClickHandler eventListener = this.eventListener;
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener != null
            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {





                eventListener.onEmergencyClick();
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
        flag 2 (0x4L): viewModel.emergencyNum
        flag 3 (0x8L): viewModel.vehicleFlag
        flag 4 (0x10L): viewModel.nickName
        flag 5 (0x20L): eventListener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.vehicleFlag.getValue()?VISIBLE:GONE
        flag 9 (0x200L): viewModel.vehicleFlag.getValue()?VISIBLE:GONE
    flag mapping end*/
}
