/*
 * Implements the fragment_cur_version binding. Three MyVehicleOtaViewModel LiveData strings fill
 * the views: lastVersionReleaseNote goes to tvLogContent, lastVersionName to tvVersionName, and
 * vin to tvVehicleType. A click on ivBack is forwarded to eventListener.navigateBack. Setters and
 * LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under lock, re-reads only the affected LiveData, re-registers observer slots 0
 * to 2 and writes the texts. The click listener is built once in the constructor, attached only on
 * a full invalidation, and reads eventListener when the click happens.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class FragmentCurVersionBindingImpl extends FragmentCurVersionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID go to slots 5 to 9. The array size 10 passed at construction must
        // exceed the highest slot, 9.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_vehicle, 6);
        sViewsWithIds.put(R.id.tv_version_size, 7);
        sViewsWithIds.put(R.id.tv_log_title, 8);
        sViewsWithIds.put(R.id.tv_log_scroll, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCurVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCurVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observer slots for the three LiveData. Each cast must match the view
        // type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared on the five views in slots 0 to 4 once the binding holds them.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogContent.setTag(null);
        this.tvVehicleType.setTag(null);
        this.tvVersionName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // mCallback2 is assigned before this call. The first pass carries bit 0x20, so it attaches
        // a non-null listener to ivBack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two variables are recognised, viewModel and eventListener. Any other id returns false
        // without changing state.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.MyVehicleOtaViewModel) variable);
        }
        else if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.ota.CurVersionFragment.NavigationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.MyVehicleOtaViewModel ViewModel) {
        // Bit 0x10 is in the masks 0x31, 0x32 and 0x34, so a new view model re-reads and
        // re-registers all three LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.ota.CurVersionFragment.NavigationHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is lastVersionReleaseNote, slot 1 is lastVersionName and slot 2 is vin, matching
        // the ids passed to updateLiveDataRegistration. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastVersionReleaseNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets its bit only for BR._all and returns true so a rebind is
     * scheduled.
     */
    private boolean onChangeViewModelLastVersionReleaseNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVersionUpdateLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleType, int fieldId) {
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
        // Copying and zeroing the flags under lock means a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLastVersionReleaseNoteGet = null;
        com.galrato.module.service.viewmodel.MyVehicleOtaViewModel viewModel = this.viewModel;
        java.lang.String viewModelVinGet = null;
        java.lang.String viewModelLastVersionNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastVersionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastVersionReleaseNote = null;

        // A lastVersionName change sets only 0x2. Since 0x2 & 0x31 is 0, 0x2 & 0x32 is 2 and 0x2 &
        // 0x34 is 0, only tvVersionName is re-read and rewritten.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastVersionReleaseNote
                        viewModelLastVersionReleaseNote = viewModel.lastVersionReleaseNote;
                    }
                    // Re-points slot 0 at the current LiveData. A null view model or field passes
                    // null, which stops observing the previous one.
                    updateLiveDataRegistration(0, viewModelLastVersionReleaseNote);


                    if (viewModelLastVersionReleaseNote != null) {
                        // read viewModel.lastVersionReleaseNote.getValue()
                        viewModelLastVersionReleaseNoteGet = viewModelLastVersionReleaseNote.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastVersionName
                        viewModelLastVersionName = viewModel.lastVersionName;
                    }
                    updateLiveDataRegistration(1, viewModelLastVersionName);


                    if (viewModelLastVersionName != null) {
                        // read viewModel.lastVersionName.getValue()
                        viewModelLastVersionNameGet = viewModelLastVersionName.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vin
                        viewModelVin = viewModel.vin;
                    }
                    updateLiveDataRegistration(2, viewModelVin);


                    if (viewModelVin != null) {
                        // read viewModel.vin.getValue()
                        viewModelVinGet = viewModelVin.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // This runs only when bit 0x20 is set. mCallback2 never changes, so later passes do
            // not need to reattach it.
            BindingAdapters.setOnClick(this.ivBack, mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null LiveData or a null value reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogContent, viewModelLastVersionReleaseNoteGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleType, viewModelVinGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionName, viewModelLastVersionNameGet);
        }
    }
    /**
     * sourceId is not checked, since mCallback2 is the only click source. The listener is copied
     * to a local so the null check and the call use the same reference. With no listener set, the
     * click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.service.ui.ota.CurVersionFragment.NavigationHandler eventListener = this.eventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




            eventListener.navigateBack(callbackArg_0);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastVersionReleaseNote
        flag 1 (0x2L): viewModel.lastVersionName
        flag 2 (0x4L): viewModel.vin
        flag 3 (0x8L): eventListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
