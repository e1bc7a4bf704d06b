/*
 * Connects the join-partner layout's name and phone edit texts to the nameText and phoneText
 * LiveData of a JoinPartnerViewModel, in both directions. Changes set bits in mDirtyFlags and
 * request a rebind: a new view model through setViewModel, a LiveData value through onFieldChange,
 * and the first bind through invalidateAll. executeBindings takes the flags, re-registers
 * observers on the current LiveData objects and writes their values into the edit texts. Two
 * inverse listeners push typed text back into the LiveData. The other views are only looked up and
 * exposed.
 */
package com.belsaren.tab.partnerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.BR;
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel;

public class ActivityJoinPartnerBindingImpl extends ActivityJoinPartnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are only looked up to their slots in the bindings array. Slot
        // 0 is the root, and slots 1 and 2 are the two edit texts, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_nametitle, 5);
        sViewsWithIds.put(R.id.tv_phonetitle, 6);
        sViewsWithIds.put(R.id.tv_citytitle, 7);
        sViewsWithIds.put(R.id.tv_joinpartner_city, 8);
        sViewsWithIds.put(R.id.ll_protocol, 9);
        sViewsWithIds.put(R.id.cb_partner, 10);
        sViewsWithIds.put(R.id.tv_agree, 11);
        sViewsWithIds.put(R.id.tv_user_protocol, 12);
        sViewsWithIds.put(R.id.tv_submit_partner, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits the name field and writes the current text into the view
            // model's nameText. Nothing is written while no view model or no LiveData is set.
            String textString = TextViewBindingAdapter.getTextString(nameEditText);
            JoinPartnerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNameText = viewModel.nameText;
                if (viewModelNameText != null) {
                    viewModelNameText.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the name listener, for the phone field and phoneText.
            String textString = TextViewBindingAdapter.getTextString(phoneEditText);
            JoinPartnerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhoneText = viewModel.phoneText;
                if (viewModelPhoneText != null) {
                    viewModelPhoneText.setValue(textString);
                }
            }
        }
    };
    // bit 0: phoneText, bit 1: nameText, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ActivityJoinPartnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of view slots, 0 to 13, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityJoinPartnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields. Local field 0 is phoneText and 1 is
        // nameText, matching onFieldChange and updateLiveDataRegistration. Slots are cast in the
        // base constructor's order, so slot 10 becomes partnerCheckBox and slot 1 becomes
        // nameEditText.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.nameEditText.setTag(null);
        this.phoneEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind with the full-rebind bit, so the first executeBindings attaches
        // the text watchers and reads both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough, because bit 3 alone passes every mask
                // test in executeBindings.
                mDirtyFlags = 0x8L;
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

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 2 is in both the 0xd and the 0xe masks, so a new view model makes the next pass
     * re-register and re-read both phoneText and nameText. A null view model releases both
     * registrations and passes null text to both edit texts.
     */
    public void setViewModel(@Nullable com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData reports a change. The local field id picks the handler,
        // and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, BR._all, marks bit 0. Returning true makes the library request a
     * rebind.
     */
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onPhoneChanged, applied to nameText and bit 1.
     */
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameText, int fieldId) {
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
        // Flags are copied and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameTextGetValue = null;
        java.lang.String viewModelPhoneTextGetValue = null;
        com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers phoneText, viewModel and full rebind. For example, a phone-only
                // change with flags 0x1 passes this mask but not 0xe, so only the phone field is
                // re-read and written.
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneText = null;
                        if (viewModel != null) {
                            viewModelPhoneText = viewModel.phoneText;
                        }
                        // Moves observer slot 0 onto the current phoneText object, or releases it
                        // when there is none, so later values come back through onFieldChange.
                        updateLiveDataRegistration(0, viewModelPhoneText);

                        if (viewModelPhoneText != null) {
                            viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                        }
                }
                // 0xe covers nameText, viewModel and full rebind. A name-only change, 0x2, passes
                // here but not 0xd.
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameText = null;
                        if (viewModel != null) {
                            viewModelNameText = viewModel.nameText;
                        }
                        updateLiveDataRegistration(1, viewModelNameText);

                        if (viewModelNameText != null) {
                            viewModelNameTextGetValue = viewModelNameText.getValue();
                        }
                }
        }
        // These writes sit outside the 0xf block but use the same masks, so each runs exactly when
        // its value was re-read above.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelNameTextGetValue);
        }
        // Only the full-rebind bit attaches the watchers, so they are added on the first bind and
        // again only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneTextGetValue);
        }
    }

}
