/*
 * Keeps a fence phone editing screen in step with an EditFenceViewModel. Three phone LiveData
 * values are pushed into three EditTexts, and edits are written back to them. The type LiveData
 * decides whether the first delete icon shows, and four clicks are forwarded to a
 * PhoneEventHandler. Setters and LiveData observers OR bits into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Each LiveData is watched through a numbered local field slot, so a change
 * comes back through onFieldChange, sets its bit and schedules the next pass.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.edit.EditFencePhoneFragment;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

import callback.ClickHandler;

/**
 * Binding for the fence phone editor. Three EditTexts are two-way bound to
 * viewModel.phone1..phone3, one delete icon's visibility follows viewModel.type, and four
 * debounced click targets reach the handler through onClick by callback number.
 */
public class FragmentEditFencePhoneBindingImpl extends FragmentEditFencePhoneBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array; it is tagged so that mapBindings can find it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each ClickHandler pairs this binding with a fixed callback number and hands clicks to
     * onClick: 1 serves the back icon, 2 the first delete icon, 3 the second and 4 the third.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    /**
     * Inverse half of the two-way binding for the first EditText: after each text change it copies
     * the current text into viewModel.phone1, and if the view model or its phone1 is null the edit
     * stays only in the view.
     */
    private InverseBindingListener phone1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone1.getValue()
            String phone1Value = TextViewBindingAdapter.getTextString(etPhone1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galrato.module.service.viewmodel.EditFenceViewModel viewModel = mViewModel;
            // viewModel.phone1 != null
            boolean viewModelPhone1JavaLangObjectNull = false;
            // viewModel.phone1
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPhone1 = viewModel.phone1;

                viewModelPhone1JavaLangObjectNull = (viewModelPhone1) != (null);
                if (viewModelPhone1JavaLangObjectNull) {




                    // setValue fires the observer in slot 1, which sets bit 0x2 and rebinds; the
                    // text written back then equals what is on screen, and the library's setText
                    // leaves an EditText alone when its text is unchanged, so the cursor does not
                    // jump.
                    viewModelPhone1.setValue(((java.lang.String) (phone1Value)));
                }
            }
        }
    };
    /**
     * Same pattern for the second EditText and viewModel.phone2, whose observer sits in slot 3
     * with bit 0x8.
     */
    private InverseBindingListener phone2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone2.getValue()
            String phone2Value = TextViewBindingAdapter.getTextString(etPhone2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galrato.module.service.viewmodel.EditFenceViewModel viewModel = mViewModel;
            // viewModel.phone2 != null
            boolean viewModelPhone2JavaLangObjectNull = false;
            // viewModel.phone2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone2 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPhone2 = viewModel.phone2;

                viewModelPhone2JavaLangObjectNull = (viewModelPhone2) != (null);
                if (viewModelPhone2JavaLangObjectNull) {




                    viewModelPhone2.setValue(((java.lang.String) (phone2Value)));
                }
            }
        }
    };
    /**
     * Same pattern for the third EditText and viewModel.phone3, observed in slot 2 with bit 0x4.
     */
    private InverseBindingListener phone3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone3.getValue()
            String phone3Value = TextViewBindingAdapter.getTextString(etPhone3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galrato.module.service.viewmodel.EditFenceViewModel viewModel = mViewModel;
            // viewModel.phone3 != null
            boolean viewModelPhone3JavaLangObjectNull = false;
            // viewModel.phone3
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone3 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPhone3 = viewModel.phone3;

                viewModelPhone3JavaLangObjectNull = (viewModelPhone3) != (null);
                if (viewModelPhone3JavaLangObjectNull) {




                    viewModelPhone3.setValue(((java.lang.String) (phone3Value)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 0 to 7 hold the tagged views (root, back icon, then each EditText followed by its
        // delete icon), and slots 8 to 14 are plain id lookups, 15 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_phone_1, 8);
        sViewsWithIds.put(R.id.iv_phone_1, 9);
        sViewsWithIds.put(R.id.cl_phone_2, 10);
        sViewsWithIds.put(R.id.iv_phone_2, 11);
        sViewsWithIds.put(R.id.cl_phone_3, 12);
        sViewsWithIds.put(R.id.iv_phone_3, 13);
        sViewsWithIds.put(R.id.iv_add_set, 14);
    }

    /**
     * mapBindings walks the inflated tree once and fills the 15-slot array by tag and by the id
     * table; the private constructor then unpacks that array.
     */
    public FragmentEditFencePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEditFencePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields (type, phone1, phone3 and phone2 in slots 0
        // to 3); the views are cast from their slots and passed in the order the base constructor
        // takes them.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
        );
        // The tags that marked these views for mapBindings are cleared once the views have been
        // captured.
        this.etPhone1.setTag(null);
        this.etPhone2.setTag(null);
        this.etPhone3.setTag(null);
        this.etPhoneReduce1.setTag(null);
        this.etPhoneReduce2.setTag(null);
        this.etPhoneReduce3.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view back to this binding so that lookups from the view find it.
        setRootTag(root);
        // listeners
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener2 = new ClickHandler(this, 2);
        // This must run after the listeners are created, because the first pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of ORing it is enough, because every mask tested in
                // executeBindings includes that bit, so one pass refreshes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next pass clears the flags, including the
            // handler bit 0x10, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout's eventListener variable is stored through setHandler, so both names refer to
        // mHandler.
        if (BR.eventListener == variableId) {
            setHandler((com.galrato.module.service.ui.fence.edit.EditFencePhoneFragment.PhoneEventHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.EditFenceViewModel) variable);
        }
        else {
            // An unknown id leaves all state untouched and returns false, so the caller can tell
            // the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.galrato.module.service.ui.fence.edit.EditFencePhoneFragment.PhoneEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 is in none of the masks below, because onClick reads mHandler when the
            // click happens; the rebind only clears the flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.EditFenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is inside every mask (0x61, 0x62, 0x64, 0x68), so a new view model makes
            // the next pass re-read and re-register all four LiveData; with null, each slot is
            // registered with null and the first delete icon becomes GONE.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; returning true
        // makes the base class schedule a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onLengthChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPhone1Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPhone3Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPhone2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPhone1Changed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone1, int fieldId) {
        // LiveData changes arrive with BR.all, so only that id marks phone1 dirty with bit 0x2.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhone2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone2, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhone3Changed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone3, int fieldId) {
        // Phone3 owns bit 0x4 even though it is the third field, because its slot number is 2.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLengthChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLength, int fieldId) {
        // Bit 0x1 is the one that the visibility mask 0x61 watches.
        if (fieldId == BR.all) {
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
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that lands during
            // the view updates sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        EditFenceViewModel viewModel = mViewModel;
        // viewModel.type.getValue() > 1 ? View.VISIBLE : View.GONE
        int viewModelLengthVisibility = View.VISIBLE;
        // viewModel.phone1.getValue()
        java.lang.String viewModelPhone1Value = null;
        // viewModel.phone3.getValue()
        java.lang.String viewModelPhone3Value = null;
        // viewModel.phone2.getValue()
        java.lang.String viewModelPhone2Value = null;

        // 0x6f covers every bit except the handler bit 0x10, so a change to the handler alone
        // reads no LiveData.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.type
                    MutableLiveData<Integer> viewModelLength = null;
                if (viewModel != null) {
                        viewModelLength = viewModel.type;
                }
                // Re-registering slot 0 moves the observer to the current type LiveData and drops
                // any observer on a previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelLength);

                    // read viewModel.type.getValue() > 1
                    boolean viewModelLengthMoreThanOne = ViewDataBinding.safeUnbox(viewModelLength != null ? viewModelLength.getValue() : null) > 1;
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLengthMoreThanOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // safeUnbox turns a null value or a null LiveData into 0, so a type of 2 keeps the
                // icon VISIBLE while 1, 0 or null gives GONE.
                if (!viewModelLengthMoreThanOne) {
                        viewModelLengthVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.phone1
                    MutableLiveData<String> viewModelPhone1 = null;
                if (viewModel != null) {
                        viewModelPhone1 = viewModel.phone1;
                }
                // Slot 1 sends phone1 changes to onPhone1Changed.
                updateLiveDataRegistration(1, viewModelPhone1);

                // With a null view model or LiveData the value stays null and is written to the
                // EditText as null.
                if (viewModelPhone1 != null) {
                        // read viewModel.phone1.getValue()
                        viewModelPhone1Value = viewModelPhone1.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.phone3
                    MutableLiveData<String> viewModelPhone3 = null;
                if (viewModel != null) {
                        viewModelPhone3 = viewModel.phone3;
                }
                // Slot 2 is phone3, matching case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelPhone3);

                if (viewModelPhone3 != null) {
                        // read viewModel.phone3.getValue()
                        viewModelPhone3Value = viewModelPhone3.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.phone2
                    MutableLiveData<String> viewModelPhone2 = null;
                if (viewModel != null) {
                        viewModelPhone2 = viewModel.phone2;
                }
                // Slot 3 is phone2, matching case 3 in onFieldChange.
                updateLiveDataRegistration(3, viewModelPhone2);

                if (viewModelPhone2 != null) {
                        // read viewModel.phone2.getValue()
                        viewModelPhone2Value = viewModelPhone2.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone1, ((java.lang.String) (viewModelPhone1Value)));
        }
        // The text watchers and click listeners depend on no variable, so they are attached only
        // when invalidateAll has run, which the constructor does once.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phone1Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phone2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phone3Listener);
            // Listener numbers do not follow the icon order, so the cases in onClick must be read
            // through this mapping: 2 goes to the first delete icon, 3 to the second and 4 to the
            // third.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.etPhoneReduce1, clickListener2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.etPhoneReduce2, clickListener3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.etPhoneReduce3, clickListener4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, clickListener1);
        }
        // Phone2 is refreshed under its own bit 0x8 or the viewModel and invalidate bits.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone2, ((java.lang.String) (viewModelPhone2Value)));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone3, ((java.lang.String) (viewModelPhone3Value)));
        }
        // Only the first delete icon's visibility depends on type; the other two keep whatever the
        // layout gives them.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.etPhoneReduce1.setVisibility(viewModelLengthVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int _internalCallbackNumber, android.view.View callbackArg_0) {
        // The number is the one each ClickHandler received in the constructor.
        switch(_internalCallbackNumber) {
            // Back icon; when no handler is set, the click is ignored, as in every case below.
            case 1: { // if(Handler!=null)
                // Handler!=null
                boolean handlerJavaLangObjectNull = false;
                // Handler
                EditFencePhoneFragment.PhoneEventHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Trigger event listener callback
                    handler.onBackClick(callbackArg_0);
                }
                break;
            }
            // First delete icon, which calls onDeleteClick.
            case 2: { // if(Handler!=null)
                // Handler!=null
                boolean handlerJavaLangObjectNull = false;
                // Handler
                EditFencePhoneFragment.PhoneEventHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Trigger event listener callback
                    handler.onDeleteClick(callbackArg_0);
                }
                break;
            }
            // Second delete icon, which calls clearXPhone.
            case 3: { // if(Handler!=null)
                // Handler!=null
                boolean handlerJavaLangObjectNull = false;
                // Handler
                EditFencePhoneFragment.PhoneEventHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Trigger event listener callback
                    handler.clearXPhone(callbackArg_0);
                }
                break;
            }
            // Third delete icon, which calls clearYPhone.
            case 4: { // if(Handler!=null)
                // Handler!=null
                boolean handlerJavaLangObjectNull = false;
                // Handler
                EditFencePhoneFragment.PhoneEventHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Trigger event listener callback
                    handler.clearYPhone(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): length
        flag 1 (0x2L): phone1
        flag 2 (0x4L): phone3
        flag 3 (0x8L): phone2
        flag 4 (0x10L): eventListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
