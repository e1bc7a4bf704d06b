/*
 * Keeps the phone-binding screen in step with a BindCarByPhoneViewModel and sends its clicks to a
 * PhoneBindActions listener. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, reads the
 * vin, certificate and phone LiveData, and updates just the views whose inputs changed. The bind
 * button is enabled only when all three values are non-null, and each text shows a string resource
 * while its value is null. Six ClickCallback instances carry ids 1 to 6, and
 * _internalCallbackOnClick switches on those ids.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

import callback.ClickCallback;

/**
 * Dirty bits used below: 0x1 means the vin LiveData changed, 0x2 the certificate, 0x4 the phone,
 * 0x8 the listener was set, 0x10 the view model was set, and 0x20 requests a full rebind. Bits
 * 0x40 to 0x800 are set only on the local copy in executeBindings. They record whether phone, code
 * and VIN were null (0x80, 0x200, 0x800) or not (0x40, 0x100, 0x400).
 */
public class FragmentBindCarByPhoneBindingImpl extends FragmentBindCarByPhoneBinding implements ClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Lists the views found by id, each mapped to its slot in the 21-entry bindings array. Slots 0
     * to 9 are not listed here; they hold the root and the nine views that executeBindings
     * updates.
     */
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.top_img, 10);
        viewIdIndex.put(R.id.merge_cl_title, 11);
        viewIdIndex.put(R.id.merge_tv_title, 12);
        viewIdIndex.put(R.id.baseline, 13);
        viewIdIndex.put(R.id.mine_icon_bind_car_host, 14);
        viewIdIndex.put(R.id.title_tip, 15);
        viewIdIndex.put(R.id.contentLin, 16);
        viewIdIndex.put(R.id.imageView2, 17);
        viewIdIndex.put(R.id.imageView4, 18);
        viewIdIndex.put(R.id.imageView6, 19);
        viewIdIndex.put(R.id.tv_hint, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Shows the VIN, or the mine_bind_edit_vin_hint string while the VIN is null.
     */
    @NonNull
    private final android.widget.TextView mVinText;
    @NonNull
    private final android.widget.TextView mPhoneValueText;
    /**
     * Click target that leads to onEditCode.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mCodeEntry;
    @NonNull
    private final android.widget.TextView mCodeText;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mSubmitCallback;
    /**
     * Each listener is built once in the constructor with a fixed source id. It is attached only
     * on a full rebind, when bit 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mEditPhoneCallback;
    @Nullable
    private final android.view.View.OnClickListener mBackCallback;
    @Nullable
    private final android.view.View.OnClickListener mHotlineCallback;
    @Nullable
    private final android.view.View.OnClickListener mEditCodeCallback;
    @Nullable
    private final android.view.View.OnClickListener mEditVinCallback;

    public FragmentBindCarByPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array that mapBindings fills, one slot for each view
        // index this class uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, viewIdIndex));
    }
    private FragmentBindCarByPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observable local fields: the vin, certificate and phone
        // LiveData, which are indices 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.internal.BaselineLayout) bindings[13]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        // The tags were needed only to locate these views during mapping, so they are cleared
        // afterwards. setRootTag below then tags the root so the binding can be found from it.
        this.btnBind.setTag(null);
        this.clPhoneEntry.setTag(null);
        this.clVinEntry.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mVinText = (android.widget.TextView) bindings[3];
        this.mVinText.setTag(null);
        this.mPhoneValueText = (android.widget.TextView) bindings[5];
        this.mPhoneValueText.setTag(null);
        this.mCodeEntry = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mCodeEntry.setTag(null);
        this.mCodeText = (android.widget.TextView) bindings[7];
        this.mCodeText.setTag(null);
        this.backButton.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitCallback = new ClickCallback(this, 5);
        // These ids must stay equal to the case labels in _internalCallbackOnClick; for example,
        // id 3 reaches onEditPhone.
        mEditPhoneCallback = new ClickCallback(this, 3);
        mBackCallback = new ClickCallback(this, 1);
        mHotlineCallback = new ClickCallback(this, 6);
        mEditCodeCallback = new ClickCallback(this, 4);
        mEditVinCallback = new ClickCallback(this, 2);
        // Schedules the first full pass, which attaches the listeners and sets every text and
        // enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask that guards a view update (0x37, 0x31, 0x32, 0x34,
                // 0x35), and it is the only bit that attaches listeners, so it alone forces a
                // complete pass. The assignment also replaces the all-ones initial value of
                // mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting, including the listener bit 0x8 that no
            // view update reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than eventListener and viewModel, so the caller can
     * tell that this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x8, and executeBindings updates no view for it. Each click reads
     * mEventListener at click time, so a new listener takes effect at once.
     */
    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10 makes executeBindings re-read all three LiveData from the new view model and move
     * the observer registrations to them. A null view model clears all three values, which
     * disables the button and shows every hint.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the index given to
     * updateLiveDataRegistration, so 0 is vin, 1 is certificate and 2 is phone. Returning true
     * tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurVin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurVin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVin, int fieldId) {
        // Only BR._all counts as a change; any other fieldId returns false and triggers nothing,
        // and the two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock, so a setter or LiveData change that
        // arrives during this pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurVinGetValue = null;
        boolean viewModelCodeGetValueNull = false;
        com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelCodeGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        boolean viewModelPhoneGetValueNull = false;
        boolean viewModelCurVinGetValueNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurVin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        // 0x37 covers the vin, certificate, phone, view model and full-rebind bits, which is every
        // bit except the listener bit.
        if ((dirtyFlags & 0x37L) != 0) {


            if (viewModel != null) {
                // read viewModel.curVin
                viewModelCurVin = viewModel.vin;
                // read viewModel.code
                viewModelCode = viewModel.certificate;
                // read viewModel.phone
                viewModelPhone = viewModel.phone;
            }
            // Registers an observer on each current LiveData in slots 0 to 2. When the view model
            // has changed or is null, the old registration in that slot is replaced or dropped.
            updateLiveDataRegistration(0, viewModelCurVin);
            updateLiveDataRegistration(1, viewModelCode);
            updateLiveDataRegistration(2, viewModelPhone);


            if (viewModelCurVin != null) {
                // read viewModel.curVin.getValue()
                viewModelCurVinGetValue = viewModelCurVin.getValue();
            }
            if (viewModelCode != null) {
                // read viewModel.code.getValue()
                viewModelCodeGetValue = viewModelCode.getValue();
            }
            if (viewModelPhone != null) {
                // read viewModel.phone.getValue()
                viewModelPhoneGetValue = viewModelPhone.getValue();
            }


            // Records in the local flags whether the VIN is null, so the text update below can
            // choose between the value and the hint.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.curVin.getValue() == null
                viewModelCurVinGetValueNull = (viewModelCurVinGetValue) == (null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelCurVinGetValueNull) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.code.getValue() == null
                viewModelCodeGetValueNull = (viewModelCodeGetValue) == (null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelCodeGetValueNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.phone.getValue() == null
                viewModelPhoneGetValueNull = (viewModelPhoneGetValue) == (null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelPhoneGetValueNull) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x37L) != 0) {

            // The non-short-circuit & evaluates all three tests, and an empty string counts as
            // present. Example: phone "123", VIN "ABC" and certificate null give false, so the
            // button stays disabled.
            this.btnBind.setEnabled(viewModelPhoneGetValue != null &viewModelCurVinGetValue != null &viewModelCodeGetValue != null);
        }
        // Listeners are attached only on the first or an invalidateAll pass, because the
        // ClickCallback instances never change.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setClickListener(this.btnBind, mSubmitCallback);
            // With this wiring, a click on clPhoneEntry calls onEditVin and a click on clVinEntry
            // calls onEditPhone.
            BindingAdapters.setClickListener(this.clPhoneEntry, mEditVinCallback);
            BindingAdapters.setClickListener(this.clVinEntry, mEditPhoneCallback);
            BindingAdapters.setClickListener(this.mCodeEntry, mEditCodeCallback);
            BindingAdapters.setClickListener(this.backButton, mBackCallback);
            BindingAdapters.setClickListener(this.phoneText, mHotlineCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: with the VIN null, the flags carry 0x800 and the view shows
            // mine_bind_edit_vin_hint. Once the VIN becomes "ABC", the next pass shows "ABC".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mVinText, viewModelCurVinGetValueNull ? mVinText.getResources().getString(R.string.mine_bind_edit_vin_hint) : viewModelCurVinGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null phone shows string_bind_car_phone_tip in place of a number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPhoneValueText, viewModelPhoneGetValueNull ? mPhoneValueText.getResources().getString(R.string.string_bind_car_phone_tip) : viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // the code entry is only enabled once phone and VIN are set

            this.mCodeEntry.setEnabled(viewModelPhoneGetValue != null &viewModelCurVinGetValue != null);
            this.mCodeText.setEnabled(viewModelPhoneGetValue != null &viewModelCurVinGetValue != null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null certificate shows string_bind_car_phone_tip2. This text's enabled state
            // follows the phone and VIN, not the certificate itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCodeText, viewModelCodeGetValueNull ? mCodeText.getResources().getString(R.string.string_bind_car_phone_tip2) : viewModelCodeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickCallback that fired; the view argument is not used.
        switch(sourceId) {
            // Reached from btnBind.
            case 5: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions eventListener = mEventListener;



                // The listener is read at click time, and a null listener makes the click do
                // nothing, here and in every case below.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.submitBind();
                }
                break;
            }
            // Reached from clVinEntry.
            case 3: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions eventListener = mEventListener;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onEditPhone();
                }
                break;
            }
            // Reached from backButton.
            case 1: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions eventListener = mEventListener;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.goBack();
                }
                break;
            }
            // Reached from phoneText.
            case 6: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions eventListener = mEventListener;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.showHotlineDialog();
                }
                break;
            }
            // Reached from the code entry.
            case 4: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions eventListener = mEventListener;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onEditCode();
                }
                break;
            }
            // Reached from clPhoneEntry.
            case 2: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.mine.ui.bind.BindCarByPhoneFragment.PhoneBindActions eventListener = mEventListener;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onEditVin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
