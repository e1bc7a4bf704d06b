/*
 * Binds the add-work-thread form to its view model in both directions: three EditTexts show the
 * view model's userName, mobile and remarks LiveData, and three inverse listeners write the user's
 * edits back into those LiveData. Pending work is tracked as bits in mDirtyFlags, where setters
 * and field-change callbacks set bits and request a rebind. executeBindings takes and clears the
 * bits under the lock, then re-reads and re-observes only the affected LiveData and pushes their
 * text into the views. The included title bar binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this one. The constructor ends with
 * invalidateAll so the first pass is the full rebind that installs the text watchers.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityAddWorkThreadViewLayoutBindingImpl extends ActivityAddWorkThreadViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 entries match the 16 slots passed to mapBindings; the root in slot 0 includes
        // view_title_bar_white, and that binding lands in slot 4, which the constructor casts to
        // ViewTitleBarWhiteBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {4},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // Each view ID maps to a slot in the bindings array, and the private constructor casts
        // those same indices, so a new view needs a matching entry here and in the constructor;
        // for example, switch_change in slot 10 is read back as bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_base, 5);
        sViewsWithIds.put(R.id.tv_action, 6);
        sViewsWithIds.put(R.id.tv_follower, 7);
        sViewsWithIds.put(R.id.tv_cartype, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.switch_change, 10);
        sViewsWithIds.put(R.id.switch_add, 11);
        sViewsWithIds.put(R.id.tv_owner, 12);
        sViewsWithIds.put(R.id.tv_area, 13);
        sViewsWithIds.put(R.id.tv_num, 14);
        sViewsWithIds.put(R.id.tv_save, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when nameEdit's text changes, because the full rebind registers this listener as
        // the text watcher's attribute-changed callback; it reads the current text and stores it
        // in userName.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
            // viewModel
            com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel viewModel = mViewModel;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;



            // The edit is written back only when both the view model and its userName are
            // non-null; if either is null, the typed text is dropped and nothing in the view model
            // changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the name listener, but for notesEdit and remarks: the text is written only when
     * mViewModel and remarks are both non-null.
     */
    private InverseBindingListener notesEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarks.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesEdit);
            // localize variables for thread safety
            // viewModel.remarks
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarks = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel viewModel = mViewModel;
            // viewModel.remarks != null
            boolean viewModelRemarksJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemarks = viewModel.remarks;

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {




                    viewModelRemarks.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path for phoneEdit and mobile: the text is written only when mViewModel and mobile are
     * both non-null.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel
            com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel viewModel = mViewModel;
            // viewModel.mobile
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobile = viewModel.mobile;

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobile.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flags:
    //   0x1L: viewModel.remarks
    //   0x2L: titleBar
    //   0x4L: viewModel.userName
    //   0x8L: viewModel.mobile
    //   0x20L: viewModel
    //   0x40L: full rebind
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 16-element array, placing included layouts by
     * sIncludes and ID'd views by sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivityAddWorkThreadViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddWorkThreadViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable fields, matching the ids onFieldChange handles: 0
        // remarks, 1 titleBar, 2 userName, 3 mobile.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[4]
            , (com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton) bindings[11]
            , (com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        this.nameEdit.setTag(null);
        this.notesEdit.setTag(null);
        this.phoneEdit.setTag(null);
        // Links the title bar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the root view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings both fills the texts and installs
        // the watchers.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40; every mask in executeBindings (0x6d, 0x61, 0x64, 0x68,
     * 0x40) includes 0x40, so the next pass updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work when this binding has any dirty bit or the included title bar still has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR.eventListener and BR.viewWork go to their setters; any other id returns false, which
     * tells the caller that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.workbench.AddWorkThreadActivity.FinishListener) variable);
        }
        else if (BR.viewWork == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener only, with no dirty bit and no rebind request, because executeBindings
     * never reads mEventListener.
     */
    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.workbench.AddWorkThreadActivity.FinishListener EventListener) {
        this.mEventListener = EventListener;
    }
    /**
     * Bit 0x20 is in the masks 0x61, 0x64 and 0x68, so the next pass re-reads all three LiveData
     * from the new view model and moves the observers onto them; a null view model clears all
     * three texts.
     */
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewWork);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the title bar so its LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration or the contained binding; a true
     * result means a dirty bit was set, and the base class then requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWorkNotesChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onIncludeFieldChange((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
            case 2 :
                return onWorkNameChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onWorkPhoneChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.all notifications mark remarks dirty; any other fieldId returns false and causes no
     * rebind.
     */
    private boolean onWorkNotesChange(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarks, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which keeps hasPendingBindings true; the title bar's own views are refreshed by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onIncludeFieldChange(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding titleBar, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onWorkNameChange(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onWorkPhoneChange(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags inside the lock, so a change that arrives during the update
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGetValue = null;
        java.lang.String viewModelRemarksGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarks = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileGetValue = null;
        com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel viewModel = mViewModel;

        // 0x6d is 0x40|0x20|0x8|0x4|0x1, meaning any bit that requires re-reading a LiveData from
        // the view model.
        if ((dirtyFlags & 0x6dL) != 0) {



                // 0x61 is full rebind, view model or remarks. For example, after userName.setValue
                // only 0x4 is set, so this block and the 0x68 block are skipped and only nameEdit
                // is updated.
                if ((dirtyFlags & 0x61L) != 0) {
                        viewModelRemarks = null;
                    if (viewModel != null) {
                        // read viewModel.remarks
                        viewModelRemarks = viewModel.remarks;
                    }
                    // Stops observing the previous remarks LiveData and observes the new one, or
                    // none when it is null, under local id 0, which onFieldChange sends to
                    // onWorkNotesChange.
                    updateLiveDataRegistration(0, viewModelRemarks);


                    if (viewModelRemarks != null) {
                        // read viewModel.remarks.getValue()
                        viewModelRemarksGetValue = viewModelRemarks.getValue();
                    }
                }
                // 0x64 is full rebind, view model or userName; userName is re-observed under local
                // id 2.
                if ((dirtyFlags & 0x64L) != 0) {

                        viewModelUserName = null;
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    updateLiveDataRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
                }
                // 0x68 is full rebind, view model or mobile; mobile is re-observed under local id
                // 3.
                if ((dirtyFlags & 0x68L) != 0) {

                        viewModelMobile = null;
                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    updateLiveDataRegistration(3, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.getValue()
                        viewModelMobileGetValue = viewModelMobile.getValue();
                    }
                }
        }
        // Uses the value read above; when the view model or userName is null, the value stays null
        // and the field is cleared.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelUserNameGetValue);
        }
        // Watchers are attached only on a full rebind (0x40, which only invalidateAll sets) and
        // stay attached through later partial passes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notesEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesEdit, viewModelRemarksGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelMobileGetValue);
        }
        // Runs the included title bar's pending bindings in the same pass, after this binding's
        // own views.
        executeBindingsOn(titleBar);
    }
}
