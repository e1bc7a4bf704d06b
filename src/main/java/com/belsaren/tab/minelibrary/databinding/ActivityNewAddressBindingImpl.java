/*
 * Binds the new-address screen to a MineNewAddressViewModel and an AddressActions listener.
 * executeBindings copies four LiveData strings (receiverPhone, detailAddress, receiverName,
 * areaAddress) into phoneEdit, addressDetailEdit, nameEdit and areaText, and four
 * InverseBindingListeners copy the views' text back into the same LiveData. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views whose bits are set. Three
 * PositionClickListeners, built with this binding as callback and the numbers 1 to 3, are attached
 * to choosePeopleText, areaText and addMoreAddressText, and onViewClick maps those numbers to
 * calls on the current listener.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;

import listener.PositionClickListener;

/**
 * Implements ClickCallback so that the click listeners created in the constructor can pass this
 * binding itself as their callback.
 */
public class ActivityNewAddressBindingImpl extends ActivityNewAddressBinding implements PositionClickListener.ClickCallback {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 7 to 15 of the array that
     * mapBindings returns; slots 0 to 6 hold the root and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_title_bar, 7);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv1, 8);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv2, 9);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv3, 10);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv4, 11);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv5, 12);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv6, 13);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv7, 14);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.switchview, 15);
    }
    /**
     * bindings[0], the LinearLayout at the root of the layout.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Installed only once, on the 0x40 pass of executeBindings. It reads this.viewModel at the
     * moment the text changes, so a view model set later receives edits without the watcher being
     * reinstalled.
     */
    private androidx.databinding.InverseBindingListener addressWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way binding: addressDetailEdit -> viewModel.detailAddress
            java.lang.String addressDetailEditGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressDetailEdit);
            // viewModel
            com.belsaren.tab.minelibrary.model.MineNewAddressViewModel viewModel = ActivityNewAddressBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.detailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDetailAddress1 = null;

            // If the view model or its detailAddress LiveData is null, the typed text is dropped
            // and nothing is stored until a view model with that LiveData is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDetailAddress1 = viewModel.detailAddress;

                viewModelJavaLangObjectNull = (viewModelDetailAddress1) != (null);
                if (viewModelJavaLangObjectNull) {

                    // When this binding observes the LiveData, the new value comes back through
                    // onFieldChange as bit 0x2 and is written again into the same EditText on the
                    // next pass.
                    viewModelDetailAddress1.setValue(((java.lang.String) (addressDetailEditGetTextString)));
                }
            }
        }
    };
    /**
     * Same null-checked pattern as addressWatcher, copying nameEdit's text into receiverName.
     */
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way binding: nameEdit -> viewModel.receiverName
            java.lang.String nameEditGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel
            com.belsaren.tab.minelibrary.model.MineNewAddressViewModel viewModel = ActivityNewAddressBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.receiverName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiverName1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReceiverName1 = viewModel.receiverName;

                viewModelJavaLangObjectNull = (viewModelReceiverName1) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelReceiverName1.setValue(((java.lang.String) (nameEditGetTextString)));
                }
            }
        }
    };
    /**
     * Same pattern, copying phoneEdit's text into receiverPhone.
     */
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way binding: phoneEdit -> viewModel.receiverPhone
            java.lang.String phoneEditGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel
            com.belsaren.tab.minelibrary.model.MineNewAddressViewModel viewModel = ActivityNewAddressBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.receiverPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiverPhone1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReceiverPhone1 = viewModel.receiverPhone;

                viewModelJavaLangObjectNull = (viewModelReceiverPhone1) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelReceiverPhone1.setValue(((java.lang.String) (phoneEditGetTextString)));
                }
            }
        }
    };
    /**
     * Same pattern for areaText into areaAddress; areaText also gets click listener number 2 in
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener areaWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way binding: areaText -> viewModel.areaAddress
            java.lang.String areaTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(areaText);
            // viewModel
            com.belsaren.tab.minelibrary.model.MineNewAddressViewModel viewModel = ActivityNewAddressBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.areaAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAreaAddress1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAreaAddress1 = viewModel.areaAddress;

                viewModelJavaLangObjectNull = (viewModelAreaAddress1) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelAreaAddress1.setValue(((java.lang.String) (areaTextGetTextString)));
                }
            }
        }
    };
    /**
     * These three listeners are final and created once in the constructor. executeBindings
     * attaches them only on the 0x40 pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Holds one bit per input, as listed below. The -1L start marks everything dirty, but the
     * constructor's invalidateAll replaces it with 0x40 before any pass runs. After construction
     * it is read and written only under synchronized(this).
     */
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.receiverPhone
        flag 1 (0x2L): viewModel.detailAddress
        flag 2 (0x4L): viewModel.receiverName
        flag 3 (0x8L): viewModel.areaAddress
        flag 4 (0x10L): eventListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    public ActivityNewAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 16 slots. Index 0 is the root, 1 to 6 are the
        // views reached through their binding tags, and 7 to 15 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityNewAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Each slot is cast to the type it is
        // expected to hold, so a layout whose views differ fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[7]
            , (ch.ielse.view.SwitchView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, which leaves the
        // views' tags free.
        this.addressDetailEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addMoreAddressText.setTag(null);
        this.areaText.setTag(null);
        this.choosePeopleText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        clickListener2 = new listener.PositionClickListener( this, 2);
        clickListener3 = new listener.PositionClickListener( this, 3);
        clickListener1 = new listener.PositionClickListener( this, 1);
        // Must run after the three click listeners exist, because the first pass (bit 0x40)
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them: 0x40 alone is enough, since
                // every mask in executeBindings includes 0x40.
                dirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes 0x10 from setEventListener, even though
            // executeBindings does no view work for that bit alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An object of the wrong type for a known id throws
        // ClassCastException, and an unknown id returns false without changing anything.
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.NewAddressActivity.AddressActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineNewAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.NewAddressActivity.AddressActions EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Sets bit 0x10, which no mask in executeBindings tests. The new listener takes effect
            // because onViewClick reads this.eventListener when each click arrives.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineNewAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all four read masks (0x61, 0x62, 0x64, 0x68), so a new view
            // model makes the next pass re-read and re-register every LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is receiverPhone, 1
        // detailAddress, 2 receiverName and 3 areaAddress. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPhoneFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAddressFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onNameFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onAreaFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneFieldChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only BR._all marks phone bit 0x1. A true result lets the base class schedule a rebind,
        // while any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressFieldChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        // Same rule, marking bit 0x2 for detailAddress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameFieldChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Same rule, marking bit 0x4 for receiverName.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAreaFieldChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArea, int fieldId) {
        // Same rule, marking bit 0x8 for areaAddress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Dispatches clicks: 1 = choose contact, 2 = area selector, 3 = save address
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // A sourceId other than 1, 2 or 3 falls through without effect.
        switch(sourceId) {
            case 1: {
                // eventListener
                com.belsaren.tab.minelibrary.activity.NewAddressActivity.AddressActions eventListener = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;

                // The field is copied to a local and then null-checked. A click before
                // setEventListener, or after it was set to null, does nothing.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.pickContact();
                }
                break;
            }
            case 2: {
                // eventListener
                com.belsaren.tab.minelibrary.activity.NewAddressActivity.AddressActions eventListener1 = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull1 = false;

                eventListenerJavaLangObjectNull1 = (eventListener1) != (null);
                if (eventListenerJavaLangObjectNull1) {

                    eventListener1.showAddressSelector();
                }
                break;
            }
            case 3: {
                // eventListener
                com.belsaren.tab.minelibrary.activity.NewAddressActivity.AddressActions eventListener2 = this.eventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull2 = false;

                eventListenerJavaLangObjectNull2 = (eventListener2) != (null);
                if (eventListenerJavaLangObjectNull2) {

                    eventListener2.saveAddress();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. A change that arrives during the rest of
        // this method then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All locals start as null, so a missing view model or LiveData leaves null text for the
        // views below.
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        com.belsaren.tab.minelibrary.model.MineNewAddressViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDetailAddress = null;
        java.lang.String viewModelReceiverNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiverName = null;
        java.lang.String viewModelDetailAddressGetValue = null;
        java.lang.String viewModelAreaAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAreaAddress = null;

        // 0x6f is 0x40 | 0x20 plus the four LiveData bits, so 0x10 alone skips every read. For
        // example, when only receiverPhone changed the flags are 0x1: 0x1 & 0x61 is non-zero, so
        // the phone is re-read, while 0x62, 0x64 and 0x68 give zero and the other three LiveData
        // are neither read nor re-registered.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverPhone
                        viewModelPhone = viewModel.receiverPhone;
                    }
                    // Called even when viewModelPhone is null, so that slot 0 stops observing a
                    // LiveData left from an earlier view model.
                    updateLiveDataRegistration(0, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.receiverPhone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailAddress
                        viewModelDetailAddress = viewModel.detailAddress;
                    }
                    updateLiveDataRegistration(1, viewModelDetailAddress);

                    if (viewModelDetailAddress != null) {
                        // read viewModel.detailAddress.getValue()
                        viewModelDetailAddressGetValue = viewModelDetailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverName
                        viewModelReceiverName = viewModel.receiverName;
                    }
                    updateLiveDataRegistration(2, viewModelReceiverName);

                    if (viewModelReceiverName != null) {
                        // read viewModel.receiverName.getValue()
                        viewModelReceiverNameGetValue = viewModelReceiverName.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaAddress
                        viewModelAreaAddress = viewModel.areaAddress;
                    }
                    updateLiveDataRegistration(3, viewModelAreaAddress);

                    if (viewModelAreaAddress != null) {
                        // read viewModel.areaAddress.getValue()
                        viewModelAreaAddressGetValue = viewModelAreaAddress.getValue();
                    }
            }
        }
        // Each setText mask repeats its read mask, so a view is written only when its value was
        // just read. Otherwise the still-null local would blank the view.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressDetailEdit, viewModelDetailAddressGetValue);
        }
        // Runs only on the full-invalidate bit, normally the first pass. The watchers read
        // this.viewModel, and onViewClick reads this.eventListener, when they fire, so neither
        // needs reinstalling when those fields change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressDetailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            // Number 3 goes to addMoreAddressText, 2 to areaText and 1 to choosePeopleText,
            // matching the cases in onViewClick.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.addMoreAddressText, this.clickListener3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.areaText, this.clickListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaWatcher);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.choosePeopleText, this.clickListener1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelReceiverNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, viewModelAreaAddressGetValue);
        }
    }
}
