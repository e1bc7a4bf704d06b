/*
 * Connects the soft-update screen layout to a SoftUpdateViewModel and a
 * SoftUpdateFragment.ClickHandlers listener. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and rewrites only the views whose inputs changed. The view model's newestVersion,
 * curVersionName and newVersionName LiveData are observed under local field ids 0, 1 and 2. Clicks
 * on five views arrive through numbered CallbackClickListener instances and go to whichever
 * listener is set at the moment of the click.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

public class FragmentSoftUpdateBindingImpl extends FragmentSoftUpdateBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit map of pending work: 0x1 newestVersion, 0x2 curVersionName, 0x4 newVersionName, 0x8
     * event listener, 0x10 view model, 0x20 full refresh. Reads and writes happen under
     * synchronized(this), so a bit set by a setter is not lost while executeBindings clears the
     * field.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView rootLayout;
    /**
     * Five listeners are built once in the constructor. _internalCallbackOnClick tells them apart
     * by the number each was created with.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 9 to 15 of the bindings
        // array, after the slots used by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_update_bg, 10);
        sViewsWithIds.put(R.id.iv_logo, 11);
        sViewsWithIds.put(R.id.ll_versions, 12);
        sViewsWithIds.put(R.id.tv_new_version, 13);
        sViewsWithIds.put(R.id.iv_new_line, 14);
        sViewsWithIds.put(R.id.tv_cur_version, 15);
    }

    public FragmentSoftUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array. Slot 0 is the root ScrollView, slots 1 to 8 are the
        // views that bindings touch, and slots 9 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSoftUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching local field ids 0 to 2 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate the bound views during mapping.
        this.checkVersionButton.setTag(null);
        this.currentLayout.setTag(null);
        this.newLayout.setTag(null);
        this.backButton.setTag(null);
        this.updateSetImage.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.versionHintText.setTag(null);
        this.currentVersionValue.setTag(null);
        this.newVersionValue.setTag(null);
        setRootTag(root);
        mCallback4 = new CallbackClickListener(this, 4);
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback5 = new CallbackClickListener(this, 5);
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback1 = new CallbackClickListener(this, 1);
        // Starts with a full refresh, so the first executeBindings attaches all listeners and
        // fills every text and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x20) contains it, so a full refresh re-reads
                // all three LiveData values and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so a caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.settings.ui.settings.update.SoftUpdateFragment.ClickHandlers) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.SoftUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.settings.ui.settings.update.SoftUpdateFragment.ClickHandlers EventListener) {
        // Bit 0x8 is in no mask in executeBindings, so swapping the listener redraws nothing.
        // Clicks still reach the new listener because _internalCallbackOnClick reads
        // mEventListener on each click.
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.SoftUpdateViewModel ViewModel) {
        // Bit 0x10 is in the masks of all three LiveData. On the next pass, observers are
        // registered on the new model's LiveData in place of the old model's; a null model
        // registers none.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Ids other than 0 to 2 are
        // ignored and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewestVersion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCurVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNewVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewestVersion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewestVersion, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true schedules a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewVersionName, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.settings.viewmodel.SoftUpdateViewModel viewModel = mViewModel;
        java.lang.String viewModelNewestVersionText = null;
        java.lang.String viewModelCurVersionNameGetValue = null;
        int viewModelNewestVersionViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNewestVersion = null;
        java.lang.Boolean viewModelNewestVersionGetValue = null;
        boolean viewModelNewestVersionJavaLangBoolean0 = false;
        java.lang.String viewModelNewVersionNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurVersionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewVersionName = null;

        // 0x31 combines a newestVersion change (0x1), a new view model (0x10) and a full refresh
        // (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newestVersion
                    viewModelNewestVersion = viewModel.newestVersion;
                }
                // Observes local field 0, so later changes to newestVersion reach
                // onChangeNewestVersion; with no view model, null is registered.
                updateLiveDataRegistration(0, viewModelNewestVersion);


                if (viewModelNewestVersion != null) {
                    // read viewModel.newestVersion.getValue()
                    viewModelNewestVersionGetValue = viewModelNewestVersion.getValue();
                }
                // safeUnbox maps a null Boolean to false. With no view model or no value yet, the
                // new-version layout stays VISIBLE and the hint is set_settings_update_find_new. A
                // value of true gives GONE and set_settings_update_newest.
                viewModelNewestVersionJavaLangBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewestVersionGetValue);
                // the new version layout is hidden once the newest version is installed
                viewModelNewestVersionViewGONEViewVISIBLE = ((viewModelNewestVersionJavaLangBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelNewestVersionJavaLangBoolean0) {
                            dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // The string is resolved here, so setText below receives text rather than a
                // resource id.
                viewModelNewestVersionText = this.versionHintText.getResources().getString((viewModelNewestVersionJavaLangBoolean0) ? R.string.set_settings_update_newest : R.string.set_settings_update_find_new);
        }
        // 0x32 pairs a curVersionName change (0x2) with the 0x10 and 0x20 triggers. With no view
        // model, the value stays null and null is passed to setText.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.curVersionName
                    viewModelCurVersionName = viewModel.curVersionName;
                }
                updateLiveDataRegistration(1, viewModelCurVersionName);


                if (viewModelCurVersionName != null) {
                    // read viewModel.curVersionName.getValue()
                    viewModelCurVersionNameGetValue = viewModelCurVersionName.getValue();
                }
        }
        // 0x34 pairs a newVersionName change (0x4) with the same 0x10 and 0x20 triggers.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newVersionName
                    viewModelNewVersionName = viewModel.newVersionName;
                }
                updateLiveDataRegistration(2, viewModelNewVersionName);


                if (viewModelNewVersionName != null) {
                    // read viewModel.newVersionName.getValue()
                    viewModelNewVersionNameGetValue = viewModelNewVersionName.getValue();
                }
        }

        // The listener objects are final, so attaching them on a full refresh is enough.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setClickListener(this.checkVersionButton, mCallback5);
            BindingAdapters.setClickListener(this.currentLayout, mCallback4);
            BindingAdapters.setClickListener(this.newLayout, mCallback3);
            BindingAdapters.setClickListener(this.backButton, mCallback1);
            BindingAdapters.setClickListener(this.updateSetImage, mCallback2);
        }
        // Visibility and hint text are applied together because both come from the same unboxed
        // newestVersion value.
        if ((dirtyFlags & 0x31L) != 0) {

            this.newLayout.setVisibility(viewModelNewestVersionViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionHintText, viewModelNewestVersionText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentVersionValue, viewModelCurVersionNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newVersionValue, viewModelNewVersionNameGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is backButton (back), 2 updateSetImage (update settings), 3 newLayout (new version),
        // 4 currentLayout (current version), 5 checkVersionButton (check).
        switch(sourceId) {
            // Each case copies mEventListener to a local once and calls it only when it is
            // non-null. A click before setEventListener, or after it was set to null, does
            // nothing.
            case 1: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.update.SoftUpdateFragment.ClickHandlers eventListener = mEventListener;
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.update.SoftUpdateFragment.ClickHandlers eventListener = mEventListener;
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onSettingClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.update.SoftUpdateFragment.ClickHandlers eventListener = mEventListener;
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onNewVersionClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.update.SoftUpdateFragment.ClickHandlers eventListener = mEventListener;
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onCurVersionClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.galrato.module.settings.ui.settings.update.SoftUpdateFragment.ClickHandlers eventListener = mEventListener;
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onSaveClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
