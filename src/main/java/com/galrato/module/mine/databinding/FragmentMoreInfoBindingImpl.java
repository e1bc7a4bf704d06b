/*
 * Binds the more-info screen layout to a MyPersonViewModel and a MoreInfoClickHandler. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes those bits under the object lock and pushes only the affected values into the text
 * views. Five LiveData fields (gender, birthday, sign, district, realName) are observed through
 * slots 0–4, the same numbers onFieldChange switches on. Six ClickCallback instances carry ids
 * 1–6, and _internalCallbackOnClick maps each id to a handler method, reading the current listener
 * at click time.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so that the six callbacks built in the constructor route
 * clicks back into _internalCallbackOnClick.
 */
public class FragmentMoreInfoBindingImpl extends FragmentMoreInfoBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12–24 of the array filled by mapBindings; these views carry no bound
     * expressions and are only exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One click callback per clickable view; the digit in each name is the source id it reports to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag bits: 0 gender, 1 birthday, 2 signature, 3 region, 4 name,
    // 5 eventListener, 6 viewModel, 7 full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.cl_items, 14);
        sViewsWithIds.put(R.id.iv_name_forward, 15);
        sViewsWithIds.put(R.id.iv_name_line, 16);
        sViewsWithIds.put(R.id.iv_gender_forward, 17);
        sViewsWithIds.put(R.id.iv_gender_line, 18);
        sViewsWithIds.put(R.id.iv_region_forward, 19);
        sViewsWithIds.put(R.id.iv_region_line, 20);
        sViewsWithIds.put(R.id.iv_birthday_forward, 21);
        sViewsWithIds.put(R.id.iv_birthday_line, 22);
        sViewsWithIds.put(R.id.iv_signature_forward, 23);
        sViewsWithIds.put(R.id.iv_signature_line, 24);
    }

    public FragmentMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, slots 0–24, which covers the highest index (24)
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local field slots, one per LiveData read in
        // executeBindings (0 gender through 4 name). Each array index cast here must match the
        // slot that view was given.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
        );
        // Clearing the tags removes the markers mapBindings used to find these views by slot.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvBirthdayTitle.setTag(null);
        this.tvGender.setTag(null);
        this.tvGenderTitle.setTag(null);
        this.tvName.setTag(null);
        this.tvNameTitle.setTag(null);
        this.tvRegion.setTag(null);
        this.tvRegionTitle.setTag(null);
        this.tvSignature.setTag(null);
        this.tvSignatureTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 6);
        mCallback1 = new ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listeners and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x80 is part of every mask in executeBindings
            // except the eventListener bit, so it alone forces a full pass.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the eventListener bit that executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare and touches no state; a wrong
        // object type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.person.MoreInfoFragment.MoreInfoClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyPersonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.person.MoreInfoFragment.MoreInfoClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized (this) {
            // executeBindings does nothing for bit 0x20, because the callbacks read eventListener
            // when clicked, so a new listener takes effect on the next click without rebinding any
            // views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyPersonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every text mask, so a new view model (or null) makes executeBindings
            // re-read and re-register all five LiveData fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and flags nothing.
        switch (localFieldId) {
            case 0:
                return onChangeGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSignature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGender(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGender, int fieldId) {
        // Only a change reported under BR.calibrateStep marks the gender bit and returns true; any
        // other fieldId returns false and leaves the flags untouched.
        if (fieldId == BR.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeGender, for bit 0x2.
     */
    private boolean onChangeBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthday, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for bit 0x4.
     */
    private boolean onChangeSignature(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignature, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for bit 0x8.
     */
    private boolean onChangeRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegion, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for bit 0x10.
     */
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGenderGetValue = null;
        java.lang.String viewModelBirthdayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGender = null;
        java.lang.String viewModelSignatureGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthday = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSignature = null;
        java.lang.String viewModelRegionGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRegion = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        com.galrato.module.mine.viewmodel.MyPersonViewModel viewModel = this.viewModel;

        // 0xdf is every bit except 0x20, so a change of only the event listener skips all LiveData
        // work.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: a gender update sets 0x1, which hits 0xc1 but none of 0xc2, 0xc4, 0xc8 or
            // 0xd0, so only gender is re-read and only tvGender is set below. Bit 0x40 or 0x80
            // hits every mask and refreshes all five.
            if ((dirtyFlags & 0xc1L) != 0) {

                    viewModelGender = (viewModel != null) ? viewModel.gender : null;
                    // Registering under slot 0 ties later gender changes to onFieldChange case 0;
                    // with no view model, null is registered and the text stays null.
                    updateLiveDataRegistration(0, viewModelGender);
                    viewModelGenderGetValue = (viewModelGender != null) ? viewModelGender.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    viewModelBirthday = (viewModel != null) ? viewModel.birthday : null;
                    updateLiveDataRegistration(1, viewModelBirthday);
                    viewModelBirthdayGetValue = (viewModelBirthday != null) ? viewModelBirthday.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // Signature text comes from the view model's sign field, observed in slot 2.
                    viewModelSignature = (viewModel != null) ? viewModel.sign : null;
                    updateLiveDataRegistration(2, viewModelSignature);
                    viewModelSignatureGetValue = (viewModelSignature != null) ? viewModelSignature.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // Region text comes from the district field, observed in slot 3.
                    viewModelRegion = (viewModel != null) ? viewModel.district : null;
                    updateLiveDataRegistration(3, viewModelRegion);
                    viewModelRegionGetValue = (viewModelRegion != null) ? viewModelRegion.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // Name text comes from the realName field, observed in slot 4.
                    viewModelName = (viewModel != null) ? viewModel.realName : null;
                    updateLiveDataRegistration(4, viewModelName);
                    viewModelNameGetValue = (viewModelName != null) ? viewModelName.getValue() : null;
            }
        }
        // Listeners are attached only on a full rebind, which the constructor triggers, so the
        // back icon and each title view get their callback once.
        if ((dirtyFlags & 0x80L) != 0) {

            // Pairings: back icon 1, name 2, gender 3, region 4, birthday 5, signature 6; these
            // ids pick the handler in _internalCallbackOnClick.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvBirthdayTitle, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvGenderTitle, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvNameTitle, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvRegionTitle, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSignatureTitle, mCallback6);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null value (no view model or an unset LiveData) is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, viewModelGenderGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegion, viewModelRegionGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, viewModelSignatureGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean eventListenerJavaLangObjectNull = false;
        // Reading the listener at click time means a listener set later applies without a rebind;
        // with none set, every click is ignored.
        com.galrato.module.mine.ui.person.MoreInfoFragment.MoreInfoClickHandler eventListener = this.eventListener;

        switch (sourceId) {
            // onBack and onRegionClick (case 4) receive the clicked view, while the other handlers
            // take no arguments. An id outside 1–6 matches no case and does nothing.
            case 1: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onNameClick();
                }
                break;
            }
            case 3: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onGenderClick();
                }
                break;
            }
            case 4: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onRegionClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onBirthdayClick();
                }
                break;
            }
            case 6: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onSignatureClick();
                }
                break;
            }
        }
    }
}
