/*
 * Binds a form of three phone numbers for a fence to an AddFenceViewModel and a click handler. The
 * viewModel's phone1, phone2 and phone3 LiveData fill three EditTexts, and each EditText writes
 * typed text back to its LiveData through an inverse listener. fenceShape decides whether
 * phoneReduceButton1 is shown. Observed changes and the variable setters OR bits into mDirtyFlags
 * and request a rebind; executeBindings later snapshots those bits and refreshes only the views
 * they touch. Five click listeners, wired on the first pass, route by id into
 * _internalCallbackOnClick, which forwards to the handler held at click time.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the five OnClickListener instances built in the
 * constructor can call back into _internalCallbackOnClick with their own ids.
 */
public class FragmentSetFencePhoneBindingImpl extends FragmentSetFencePhoneBinding implements OnClickListener.Listener {

    /**
     * Null because no included layouts are passed to mapBindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression; mapBindings stores each at the index
        // given here, 9 through 15, so the constructor can cast them out of the bindings array,
        // e.g. R.id.iv_add_set ends up in bindings[15].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_phone_1, 9);
        sViewsWithIds.put(R.id.iv_phone_1, 10);
        sViewsWithIds.put(R.id.cl_phone_2, 11);
        sViewsWithIds.put(R.id.iv_phone_2, 12);
        sViewsWithIds.put(R.id.cl_phone_3, 13);
        sViewsWithIds.put(R.id.iv_phone_3, 14);
        sViewsWithIds.put(R.id.iv_add_set, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The number in each mCallback name is the id passed to _internalCallbackOnClick, e.g.
     * mCallback2 reaches case 2 and calls deleteNumber.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in phoneEditText1 once executeBindings has installed it, and
        // copies the current text into viewModel.phone1; if the viewModel or its phone1 is null
        // the edit is dropped, so text typed before setViewModel never reaches the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone1.getValue()
            //         is viewModel.phone1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText1);
            // localize variables for thread safety
            // viewModel
            com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone1
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone1 = null;
            // viewModel.phone1 != null
            boolean viewModelPhone1JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone1 = viewModel.phone1;

                viewModelPhone1JavaLangObjectNull = (viewModelPhone1) != (null);
                if (viewModelPhone1JavaLangObjectNull) {




                    // setValue delivers at once; the resulting observer callback sets bit 0x2, so
                    // executeBindings writes the same text back, and
                    // TextViewBindingAdapter.setText skips text that already matches, which keeps
                    // the cursor in place and stops a loop.
                    viewModelPhone1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the phone1 listener, but reads phoneEditText2 and writes viewModel.phone2.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone2.getValue()
            //         is viewModel.phone2.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText2);
            // localize variables for thread safety
            // viewModel.phone2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone2 = null;
            // viewModel.phone2 != null
            boolean viewModelPhone2JavaLangObjectNull = false;
            // viewModel
            com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone2 = viewModel.phone2;

                viewModelPhone2JavaLangObjectNull = (viewModelPhone2) != (null);
                if (viewModelPhone2JavaLangObjectNull) {




                    viewModelPhone2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the phone1 listener, but reads phoneEditText3 and writes viewModel.phone3.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged3 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone3.getValue()
            //         is viewModel.phone3.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText3);
            // localize variables for thread safety
            // viewModel
            com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone3
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone3 = null;
            // viewModel.phone3 != null
            boolean viewModelPhone3JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone3 = viewModel.phone3;

                viewModelPhone3JavaLangObjectNull = (viewModelPhone3) != (null);
                if (viewModelPhone3JavaLangObjectNull) {




                    viewModelPhone3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag, tracking
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 16-slot array: tagged views at 0 through 8 and the id-only views from
     * sViewsWithIds at 9 through 15.
     */
    public FragmentSetFencePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSetFencePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching localFieldId 0 to 3 in
        // onFieldChange; the casts follow the slot layout, so bindings[2], [4] and [6] are the
        // EditTexts and bindings[1] is backButton.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.nextStepButton.setTag(null);
        this.phoneEditText1.setTag(null);
        this.phoneEditText2.setTag(null);
        this.phoneEditText3.setTag(null);
        this.phoneReduceButton1.setTag(null);
        this.phoneReduceButton2.setTag(null);
        this.phoneReduceButton3.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass wires the listeners and reads
        // every viewModel value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone selects every branch in executeBindings,
                // since each test mask there (0x6f, 0x61, 0x62, 0x64, 0x68, 0x40) contains it.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the 0x40 bit set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than eventListener and viewModel, leaving this binding
        // unchanged.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.fence.add.SetFencePhoneFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.AddFenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.fence.add.SetFencePhoneFragment.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No executeBindings mask includes 0x10; clicks read mListener when they happen, so a
            // new handler takes effect without any view being refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.AddFenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every value mask (0x61, 0x62, 0x64, 0x68), so a new viewModel
            // re-reads fenceShape and all three phones and moves the LiveData observers onto the
            // new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 fenceShape, 1 phone1, 2
        // phone3, 3 phone2; each handler sets the matching bit (0x1, 0x2, 0x4, 0x8) and returns
        // true so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLength, int fieldId) {
        // Only BR.__all marks the slot dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == BR.__all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone1, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone3, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone2, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change flagged while this pass runs sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.phone1.getValue()
        java.lang.String viewModelPhone1GetValue = null;
        // viewModel.phone3
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone3 = null;
        // viewModel
        com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = mViewModel;
        // viewModel.phone2
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone2 = null;
        // viewModel.phone3.getValue()
        java.lang.String viewModelPhone3GetValue = null;
        // viewModel.phone2.getValue()
        java.lang.String viewModelPhone2GetValue = null;
        // viewModel.fenceShape.getValue() > 1 ? View.VISIBLE : View.GONE
        int viewModelLengthInt1Int0OneInt2Int0 = 0;
        // viewModel.fenceShape
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLength = null;
        // viewModel.phone1
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone1 = null;
        // viewModel.fenceShape.getValue() > 1
        boolean viewModelLengthGetValueInt1 = false;
        // viewModel.fenceShape.getValue()
        int viewModelLengthGetValue1 = 0;

        // 0x6f covers the four LiveData bits, a new viewModel (0x20) and the full pass (0x40); a
        // handler-only change (0x10) skips every read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // safeUnbox turns a missing value into 0, so an unset fenceShape gives 0 > 1, false,
            // GONE, while a value of 2 gives true and VISIBLE.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.fenceShape
                    viewModelLength = (viewModel != null) ? viewModel.fenceShape : null;
                    // Re-registers slot 0 on the current fenceShape, dropping the observer on any
                    // replaced LiveData; with a null viewModel the slot is left unobserved.
                    updateLiveDataRegistration(0, viewModelLength);

                    // read viewModel.fenceShape.getValue()
                    viewModelLengthGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLength != null ? viewModelLength.getValue() : null);
                    // read viewModel.fenceShape.getValue() > 1
                    viewModelLengthGetValueInt1 = (viewModelLengthGetValue1) > (1);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLengthGetValueInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.fenceShape.getValue() > 1 ? View.VISIBLE : View.GONE
                    viewModelLengthInt1Int0OneInt2Int0 = ((viewModelLengthGetValueInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone1
                    viewModelPhone1 = viewModel.phone1;
                }
                // Registration runs even when phone1 is null, which unhooks the observer from a
                // previous viewModel's phone1.
                updateLiveDataRegistration(1, viewModelPhone1);


                if (viewModelPhone1 != null) {
                    // read viewModel.phone1.getValue()
                    viewModelPhone1GetValue = viewModelPhone1.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone3
                    viewModelPhone3 = viewModel.phone3;
                }
                // Slot 2 holds phone3 with bit 0x4, while phone2 uses slot 3 and bit 0x8; these
                // pairs must stay in step with onFieldChange.
                updateLiveDataRegistration(2, viewModelPhone3);


                if (viewModelPhone3 != null) {
                    // read viewModel.phone3.getValue()
                    viewModelPhone3GetValue = viewModelPhone3.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone2
                    viewModelPhone2 = viewModel.phone2;
                }
                updateLiveDataRegistration(3, viewModelPhone2);


                if (viewModelPhone2 != null) {
                    // read viewModel.phone2.getValue()
                    viewModelPhone2GetValue = viewModelPhone2.getValue();
                }
            }
        }
        // Click listeners and text watchers are installed only on the full pass, because the
        // callbacks and inverse listeners are fixed for the life of the binding.
        if ((dirtyFlags & 0x40L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.nextStepButton, mCallback5);
            // The inverse listener passed last is what makes each edit of phoneEditText1 reach
            // phoneandroidTextAttrChanged; the other three hooks are unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.phoneReduceButton1, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.phoneReduceButton2, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.phoneReduceButton3, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, mCallback1);
        }
        // Each phone bit reaches only its own setText, e.g. a phone2 change (0x8) passes 0x68 but
        // neither 0x62 nor 0x64; a missing viewModel or LiveData passes null text.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText1, viewModelPhone1GetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText2, viewModelPhone2GetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText3, viewModelPhone3GetValue);
        }
        // Only phoneReduceButton1's visibility follows fenceShape; the other two reduce buttons
        // are not changed here.
        if ((dirtyFlags & 0x61L) != 0) {

            this.phoneReduceButton1.setVisibility(viewModelLengthInt1Int0OneInt2Int0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.service.ui.fence.add.SetFencePhoneFragment.ClickHandler eventListener = mListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor: 1 backButton, 2
        // phoneReduceButton1, 3 phoneReduceButton2, 4 phoneReduceButton3, 5 nextStepButton. Each
        // case re-reads mListener and does nothing while no handler is set.
        switch(sourceId) {
            case 4: {
                // eventListener
                eventListener = mListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.clearThirdNumber(callbackArg_0);
                }
                break;
            }
            case 2: {
                // eventListener
                eventListener = mListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.deleteNumber(callbackArg_0);
                }
                break;
            }
            case 5: {
                // eventListener
                eventListener = mListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.confirmAndGoBack(callbackArg_0);
                }
                break;
            }
            case 3: {
                // eventListener
                eventListener = mListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.clearSecondNumber(callbackArg_0);
                }
                break;
            }
            case 1: {
                // eventListener
                eventListener = mListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.navigateUp(callbackArg_0);
                }
                break;
            }
        }
    }
}
