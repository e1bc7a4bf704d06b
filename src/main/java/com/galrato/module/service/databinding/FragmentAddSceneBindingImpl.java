/*
 * Connects the add-scene layout to an AddFenceViewModel and a click handler. It observes six
 * LiveData fields of the view model and records which inputs changed as bits in dirtyFlags, so
 * executeBindings rebuilds only the texts and the button state that depend on those bits. Setters
 * and LiveData callbacks set bits and request a rebind; executeBindings takes the mask and clears
 * it under a lock, then writes views. Clicks return by source id through _internalCallbackOnClick,
 * and edits in etName flow back into fenceName through an inverse binding listener.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

/**
 * Implements ClickCallback so that the ClickHandler listeners built in the constructor can report
 * clicks back to this binding.
 */
public class FragmentAddSceneBindingImpl extends FragmentAddSceneBinding implements s7.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array (11 through 19); slots 0 through 10 hold the tagged views that carry expressions.
        // sIncludes is null because nothing is included in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.cl_scene, 12);
        sViewsWithIds.put(R.id.iv_scene_bg, 13);
        sViewsWithIds.put(R.id.cl_name, 14);
        sViewsWithIds.put(R.id.tv_scene_name, 15);
        sViewsWithIds.put(R.id.tv_add_if, 16);
        sViewsWithIds.put(R.id.iv_condition_forward, 17);
        sViewsWithIds.put(R.id.tv_add_then, 18);
        sViewsWithIds.put(R.id.iv_phone_forward, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The root and tvValue have no field in the parent class, so only this class keeps them;
     * tvValue shows the scene title.
     */
    @NonNull
    private final android.widget.TextView tvValue;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The five click listeners are built once in the constructor and attached only on a full pass.
     * Their names don't follow their source ids; for example, mCallback2 carries id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etName once executeBindings has attached the text watcher.
        // Writes the current text into viewModel.fenceName. If the view model or fenceName is
        // null, the edit is dropped. Setting fenceName then reaches onChangeFenceName, which sets
        // bit 0x4 and reruns the etName text and the submit state.
        @Override
        public void onChange() {
            // Inverse of viewModel.fenceName.getValue()
            //         is viewModel.fenceName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fenceName != null
            boolean viewModelFenceNameJavaLangObjectNull = false;
            // viewModel
            com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = FragmentAddSceneBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFenceNameJavaLangObjectNull = (viewModel.fenceName) != (null);
                if (viewModelFenceNameJavaLangObjectNull) {




                    viewModel.fenceName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags, guarded by this
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 20-slot array. Tagged views go in at their
     * tag index, and the id-only views go in at the slots given by sViewsWithIds.
     */
    public FragmentAddSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAddSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields and matches ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. The slot order must match the parameter
        // order of the parent constructor.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // The tags served only to find these views during mapBindings and are cleared once the
        // views are mapped.
        this.btnAdd.setTag(null);
        this.clBtnAdd.setTag(null);
        this.clConditionInfo.setTag(null);
        this.clThenPhone.setTag(null);
        this.etName.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[3];
        this.tvValue.setTag(null);
        this.tvHeader.setTag(null);
        this.tvConditionInfo.setTag(null);
        this.tvPhoneInfo.setTag(null);
        // Stores this binding on the root view so that a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback5 = new s7.ClickHandler(this, 1);
        mCallback2 = new s7.ClickHandler(this, 5);
        mCallback6 = new s7.ClickHandler(this, 2);
        mCallback3 = new s7.ClickHandler(this, 3);
        mCallback1 = new s7.ClickHandler(this, 4);
        // Makes sure the first executeBindings attaches the listeners and fills every view.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x100 instead of OR-ing it in. Every test in executeBindings includes
     * that bit, so the next pass recomputes everything and reattaches the click listeners and the
     * text watcher. The field starts with all bits set, so even before this call the binding
     * counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set; the check is under the same lock that guards
     * dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to the typed setter and returns false for any id this layout doesn't
     * declare. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.fence.add.AddSceneFragment.AddSceneClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.AddFenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, but no mask in executeBindings tests that bit, so the pass it requests writes
     * nothing. A new listener still takes effect because _internalCallbackOnClick reads the field
     * at click time.
     */
    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.fence.add.AddSceneFragment.AddSceneClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every value mask, so the next pass reads all six LiveData fields from
     * the new model and moves the observers to them. With a null model the registrations are
     * cleared and every value is computed from nulls and false.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.AddFenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument given to updateLiveDataRegistration in executeBindings.
     * Returning true makes ViewDataBinding schedule a rebind, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWhichScene((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDriveOut((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFenceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFenceAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFencePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDriveInto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all, and any other id is ignored. Bit 0x1 reruns
     * the scene title, the subtitle and the condition text.
     */
    private boolean onChangeWhichScene(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWhichScene, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the condition text and the submit state.
     */
    private boolean onChangeDriveOut(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFenceDriveOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the etName text and the submit state.
     */
    private boolean onChangeFenceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFenceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the condition text and the submit state.
     */
    private boolean onChangeFenceAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFenceAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the SMS notice and the submit state.
     */
    private boolean onChangeFencePhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFencePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the condition text and the submit state.
     */
    private boolean onChangeDriveInto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFenceDriveInto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock, so a change that arrives while views are being
     * written sets new bits for another pass instead of being lost. Each computation and each view
     * write is then gated by a mask; the flag mapping at the end of the class names each bit.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sceneSubtitle = null;
        java.lang.String viewModelFenceAddressGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFencePhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFenceName = null;
        java.lang.String viewModelFencePhoneGetValue = null;
        java.lang.String fencePhoneText = null;
        java.lang.Boolean viewModelDriveOutGetValue = null;
        boolean viewModelWhichSceneGetValueJavaLangObjectNull = false;
        java.lang.String viewModelFenceNameGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWhichScene = null;
        boolean viewModelDriveIntoGetValueBoolean = false;
        java.lang.Integer viewModelWhichSceneGetValue = null;
        boolean viewModelDriveOutGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDriveOut = null;
        java.lang.String sceneTitle = null;
        // Reading the field once keeps the whole pass on one model even if setViewModel runs
        // during it.
        com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = this.viewModel;
        boolean enableSubmit = false;
        java.lang.Boolean viewModelDriveIntoGetValue = null;
        int viewModelWhichSceneGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDriveInto = null;
        java.lang.String conditionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFenceAddress = null;

        // 0x1bf is every bit except 0x40, so a pass caused only by setEventListener skips all
        // reads and computations.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x1ab covers selectedIndex, leaveReminder, fenceAddress, enterReminder, viewModel
            // and the full invalidate. These are the inputs of the condition text, which needs the
            // scene index.
            if ((dirtyFlags & 0x1abL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelWhichScene = viewModel.selectedIndex;
                    }
                    // Registers before reading, so the observer watches the same LiveData whose
                    // value is used. A null argument removes registration 0.
                    updateLiveDataRegistration(0, viewModelWhichScene);


                    if (viewModelWhichScene != null) {
                        // read viewModel.selectedIndex.getValue()
                        viewModelWhichSceneGetValue = viewModelWhichScene.getValue();
                    }


                    // A null index leaves the unboxed value at 0, so SceneUtils is then called
                    // with scene 0.
                    viewModelWhichSceneGetValueJavaLangObjectNull = (viewModelWhichSceneGetValue) != (null);
                    if (viewModelWhichSceneGetValueJavaLangObjectNull) {


                        viewModelWhichSceneGetValueUnbox = (viewModelWhichSceneGetValue).intValue();
                    }
                // 0x181: the title and subtitle change only through selectedIndex, a new viewModel
                // or a full invalidate.
                if ((dirtyFlags & 0x181L) != 0) {

                        // read SceneUtils.getSceneSetTitle(viewModelWhichSceneGetValueUnbox)
                        sceneTitle = com.galrato.module.service.ui.fence.SceneUtils.getSceneSetTitle(viewModelWhichSceneGetValueUnbox);
                        // read SceneUtils.getSceneName(viewModelWhichSceneGetValueUnbox)
                        sceneSubtitle = com.galrato.module.service.ui.fence.SceneUtils.getSceneName(viewModelWhichSceneGetValueUnbox);
                }
            }
            // 0x1be is every bit except selectedIndex and the listener; these are the inputs of
            // the submit state. Name and phone are read together because isFormComplete needs
            // both.
            if ((dirtyFlags & 0x1beL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fenceName
                        viewModelFenceName = viewModel.fenceName;
                        // read viewModel.fencePhone
                        viewModelFencePhone = viewModel.fencePhone;
                    }
                    updateLiveDataRegistration(2, viewModelFenceName);
                    updateLiveDataRegistration(4, viewModelFencePhone);


                    if (viewModelFenceName != null) {
                        // read viewModel.fenceName.getValue()
                        viewModelFenceNameGetValue1 = viewModelFenceName.getValue();
                    }
                    if (viewModelFencePhone != null) {
                        // read viewModel.fencePhone.getValue()
                        viewModelFencePhoneGetValue = viewModelFencePhone.getValue();
                    }
                // Example: a fencePhone change sets 0x10, and 0x190 matches, so the SMS notice is
                // rebuilt. Later tvPhoneInfo and btnAdd are written, while the title, condition
                // and etName blocks are skipped.
                if ((dirtyFlags & 0x190L) != 0) {

                        // read SceneUtils.buildSmsNotice(viewModelFencePhoneGetValue)
                        fencePhoneText = com.galrato.module.service.ui.fence.SceneUtils.buildSmsNotice(viewModelFencePhoneGetValue);
                }
            }

                    // these values feed both the condition text and the submit state
                    if (viewModel != null) {
                        // read viewModel.leaveReminder
                        viewModelDriveOut = viewModel.leaveReminder;
                        // read viewModel.fenceAddress
                        viewModelFenceAddress = viewModel.fenceAddress;
                        // read viewModel.enterReminder
                        viewModelDriveInto = viewModel.enterReminder;
                    }
                    // No inner mask guards these reads, so any change other than the listener
                    // alone reregisters and reads leaveReminder, fenceAddress and enterReminder.
                    updateLiveDataRegistration(1, viewModelDriveOut);
                    updateLiveDataRegistration(3, viewModelFenceAddress);
                    updateLiveDataRegistration(5, viewModelDriveInto);


                    if (viewModelDriveOut != null) {
                        // read viewModel.leaveReminder.getValue()
                        viewModelDriveOutGetValue = viewModelDriveOut.getValue();
                    }
                    if (viewModelFenceAddress != null) {
                        // read viewModel.fenceAddress.getValue()
                        viewModelFenceAddressGetValue1 = viewModelFenceAddress.getValue();
                    }
                    if (viewModelDriveInto != null) {
                        // read viewModel.enterReminder.getValue()
                        viewModelDriveIntoGetValue = viewModelDriveInto.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelDriveOutGetValue)
                    viewModelDriveOutGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDriveOutGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelDriveIntoGetValue)
                    viewModelDriveIntoGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDriveIntoGetValue);
            // The condition text needs the scene index, which is read only under 0x1ab. Repeating
            // that mask here means the index is always current when it is used. safeUnbox above
            // has already turned null reminder values into false.
            if ((dirtyFlags & 0x1abL) != 0) {
                    // read SceneUtils.getAddressHint(viewModelWhichSceneGetValueUnbox, viewModelFenceAddressGetValue1, viewModelDriveIntoGetValueBoolean, viewModelDriveOutGetValueBoolean)
                    conditionText = com.galrato.module.service.ui.fence.SceneUtils.getAddressHint(viewModelWhichSceneGetValueUnbox, viewModelFenceAddressGetValue1, viewModelDriveIntoGetValueBoolean, viewModelDriveOutGetValueBoolean);
            }
            // Example: typing in etName sets fenceName and bit 0x4, and 0x1be matches, so
            // isFormComplete runs again and btnAdd's enabled state is updated.
            if ((dirtyFlags & 0x1beL) != 0) {
                // read SceneUtils.isFormComplete(viewModelFenceNameGetValue1, viewModelDriveIntoGetValueBoolean, viewModelDriveOutGetValueBoolean, viewModelFenceAddressGetValue1, viewModelFencePhoneGetValue)
                enableSubmit = com.galrato.module.service.ui.fence.SceneUtils.isFormComplete(viewModelFenceNameGetValue1, viewModelDriveIntoGetValueBoolean, viewModelDriveOutGetValueBoolean, viewModelFenceAddressGetValue1, viewModelFencePhoneGetValue);
            }
        }
        // Only the full-invalidate bit attaches the click listeners and the etName text watcher,
        // so they are set once per full pass and not on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            BindingAdapters.setOnClick(this.btnAdd, mCallback2);
            BindingAdapters.setOnClick(this.clBtnAdd, mCallback1);
            BindingAdapters.setOnClick(this.clConditionInfo, mCallback6);
            BindingAdapters.setOnClick(this.clThenPhone, mCallback3);
            // The last argument makes each text change in etName call
            // etNameandroidTextAttrChanged, which writes the text back into fenceName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            BindingAdapters.setOnClick(this.ivBack, mCallback5);
        }
        if ((dirtyFlags & 0x1beL) != 0) {

            this.btnAdd.setEnabled(enableSubmit);
        }
        // Writing fenceName into etName here, together with the inverse listener, forms the
        // two-way binding for the name.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelFenceNameGetValue1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, sceneTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, sceneSubtitle);
        }
        if ((dirtyFlags & 0x1abL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConditionInfo, conditionText);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneInfo, fencePhoneText);
        }
    }
    // click callbacks, dispatched by source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.service.ui.fence.add.AddSceneFragment.AddSceneClickHandler eventListener = this.eventListener;



        // The listener is read once at click time, and a null listener ignores the click. Ids 3
        // and 4 both call onPhoneClick, so clThenPhone and clBtnAdd trigger the same handler.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from clConditionInfo.
            case 2: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onAddFenceClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onPhoneClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onPhoneClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from btnAdd, whose enabled state follows isFormComplete.
            case 5: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onSubmitClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedIndex
        flag 1 (0x2L): viewModel.leaveReminder
        flag 2 (0x4L): viewModel.fenceName
        flag 3 (0x8L): viewModel.fenceAddress
        flag 4 (0x10L): viewModel.fencePhone
        flag 5 (0x20L): viewModel.enterReminder
        flag 6 (0x40L): eventListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
