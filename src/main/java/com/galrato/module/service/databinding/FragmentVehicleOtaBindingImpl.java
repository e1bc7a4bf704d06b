/*
 * Keeps the OTA version screen's views in step with six LiveData values of the view model and
 * forwards clicks on five views to the listener. Each setter or LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * recomputes only the expressions whose masks they touch, and it also re-registers the LiveData it
 * reads, in slots 0 to 5. Clicks travel from a ClickHandler to _internalCallbackOnClick, which
 * reads mListener at that moment, so swapping the listener needs no rebind. Access to mDirtyFlags
 * is synchronized on this instance.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.adapter.ServiceBindingAdapters;
import com.galrato.module.service.ui.ota.VehicleOtaFragment;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

import callback.ClickHandler;

/**
 * Implementing ClickCallback lets each ClickHandler created in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentVehicleOtaBindingImpl extends FragmentVehicleOtaBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in slots 13
        // to 19 of the bindings array. Slots 0 to 12 hold the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.iv_vehicle, 15);
        sViewsWithIds.put(R.id.web_load_progressbar, 16);
        sViewsWithIds.put(R.id.iv_new_lines, 17);
        sViewsWithIds.put(R.id.ll_versions, 18);
        sViewsWithIds.put(R.id.tv_cur_version, 19);
    }
    /**
     * The root and the footer are used only inside this class, so they are kept private rather
     * than exposed by the base type.
     */
    @NonNull
    private final ConstraintLayout clRoot;
    @NonNull
    private final LinearLayout llFooter;
    /**
     * Five listeners, one per clickable view. They are built once, and executeBindings attaches
     * them only on a full invalidation, bit 0x100.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentVehicleOtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 20 slots, indices 0 to 19, covers both the views marked for binding and the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleOtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 6 reserves one observer slot for each LiveData read in executeBindings. The
        // array indices decide which view each field gets; for example, slot 7 becomes
        // btnCheckVersion and slot 11 becomes clCur.
        super(bindingComponent, root, 6
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[17]
            , (ImageView) bindings[2]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[16]
            );
        // Clears the marker tags that were used to find these views, leaving their tags free for
        // other use.
        this.btnCheckVersion.setTag(null);
        this.clCur.setTag(null);
        this.clNew.setTag(null);
        this.ivBack.setTag(null);
        this.ivOtaSet.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.llFooter = (LinearLayout) bindings[5];
        this.llFooter.setTag(null);
        this.tvCurVersionValue.setTag(null);
        this.tvCurrentVersion.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvNewVersionValue.setTag(null);
        this.tvVehicleType.setTag(null);
        this.tvVersionHint.setTag(null);
        // Stores this binding on the root, so that a later bind(view) on the same root can find
        // the existing instance.
        setRootTag(root);
        // click listeners, each tagged with the source id dispatched in _internalCallbackOnClick
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        // Invalidation must come after the callbacks are created, because the first pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Every recompute mask includes 0x100, so this one bit
                // makes the next pass recompute every value and attach the click listeners. It
                // also overwrites the all-ones initial value that the field declares.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener bit 0x40 that no view update reads, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable names used in the layout map onto the two typed setters. Here eventListener
        // is mapped to setListener.
        if (BR.eventListener == variableId) {
            setListener((VehicleOtaFragment.VehicleOtaClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MyVehicleOtaViewModel) variable);
        }
        else {
            // Returns false for an id that does not belong to this layout, so the caller can tell
            // that nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable VehicleOtaFragment.VehicleOtaClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x40 appears in no mask in executeBindings. Clicks pick up the new listener
            // straight from mListener.
            mDirtyFlags |= 0x40L;
        }
        // Lets code that observes the eventListener property hear about the change before the
        // rebind runs.
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyVehicleOtaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 lies in every value mask (0x181, 0x182 and so on), so a new model
            // recomputes all six LiveData reads and moves the observers over to the new model's
            // fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is otaState, 1
        // upgradeEnabled, 2 lastVersionName, 3 newVersionName, 4 versionQueryLoading and 5
        // vehicleType. Each slot's handler sets the matching bit, from 0x1 up to 0x20.
        switch (localFieldId) {
            case 0 :
                return onNewVersionStateChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onNewestVersionChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onCurVersionNameChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onNewVersionNameChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onVehicleTypeChanged((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onNewVersionStateChanged(MutableLiveData<Integer> ViewModelNewVersionState, int fieldId) {
        // A LiveData change is reported with BR._all. Other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewestVersionChanged(MutableLiveData<Boolean> ViewModelNewestVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurVersionNameChanged(MutableLiveData<String> ViewModelCurVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewVersionNameChanged(MutableLiveData<String> ViewModelNewVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelMyIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVehicleTypeChanged(MutableLiveData<String> ViewModelVehicleType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so that every expression in this pass uses the same
        // instance even if setViewModel runs at the same time.
        MyVehicleOtaViewModel viewModel = mViewModel;
        String viewModelCurVersionNameGetValue = null;
        String viewModelNewVersionNameGetValue = null;
        int clNewVisibility = 0;
        int llFooterVisibility = 0;
        String viewModelVehicleTypeGetValue = null;
        int tvVersionHintVisibility = 0;
        String viewModelNewVerText = null;
        String tvVersionHintAndroidStringServiceOtaVersionNewestTvVersionHintAndroidStringServiceOtaFindNewVersion = null;

        // 0x1bf is the union of all value bits, 0x1 to 0x20 plus 0x80 and 0x100. It excludes 0x40,
        // so a listener-only change skips all the value work.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 means otaState changed (0x1), the model changed (0x80) or a full invalidation
            // (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Integer> viewModelNewVersionState = null;
                if (viewModel != null) {
                    viewModelNewVersionState = viewModel.otaState;
                }
                // Slot 0 is kept observing the current model's otaState, so its later changes come
                // back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelNewVersionState);
                Integer viewModelNewVersionStateGetValue = null;
                if (viewModelNewVersionState != null) {
                    viewModelNewVersionStateGetValue = viewModelNewVersionState.getValue();
                }


                // safeUnbox turns a null state into 0. For example, a model whose otaState holds
                // no value yet still calls getVersionTitle(0).
                int androidx_databinding_ViewDataBinding_safeUnbox_viewModelNewVersionStateGetValue = ViewDataBinding.safeUnbox(viewModelNewVersionStateGetValue);
                if (viewModel != null) {
                    // With no model, viewModelNewVerText stays null and tvNewVersion is given null
                    // text.
                    viewModelNewVerText = viewModel.getVersionTitle(androidx_databinding_ViewDataBinding_safeUnbox_viewModelNewVersionStateGetValue);
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> viewModelNewestVersion = null;
                if (viewModel != null) {
                    viewModelNewestVersion = viewModel.upgradeEnabled;
                }
                updateLiveDataRegistration(1, viewModelNewestVersion);
                Boolean viewModelNewestVersionGetValue = null;
                if (viewModelNewestVersion != null) {
                    viewModelNewestVersionGetValue = viewModelNewestVersion.getValue();
                }


                // A null upgradeEnabled unboxes to false. clNew then stays VISIBLE (0) and the
                // hint reads service_ota_find_new_version; a true value hides clNew (8) and shows
                // service_ota_version_newest.
                boolean androidx_databinding_ViewDataBinding_safeUnbox_viewModelNewestVersionGetValue = ViewDataBinding.safeUnbox(viewModelNewestVersionGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(androidx_databinding_ViewDataBinding_safeUnbox_viewModelNewestVersionGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // newest version ? View.GONE : View.VISIBLE
                    clNewVisibility = (androidx_databinding_ViewDataBinding_safeUnbox_viewModelNewestVersionGetValue) ? (8) : (0);
                    // The string is looked up from tvVersionHint's resources on each pass where
                    // bit 0x182 is set, so it follows the current configuration.
                    tvVersionHintAndroidStringServiceOtaVersionNewestTvVersionHintAndroidStringServiceOtaFindNewVersion = ((androidx_databinding_ViewDataBinding_safeUnbox_viewModelNewestVersionGetValue) ? (tvVersionHint.getResources().getString(R.string.service_ota_version_newest)) : (tvVersionHint.getResources().getString(R.string.service_ota_find_new_version)));
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelCurVersionName = null;
                if (viewModel != null) {
                    viewModelCurVersionName = viewModel.lastVersionName;
                }
                updateLiveDataRegistration(2, viewModelCurVersionName);
                if (viewModelCurVersionName != null) {
                    viewModelCurVersionNameGetValue = viewModelCurVersionName.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelNewVersionName = null;
                if (viewModel != null) {
                    viewModelNewVersionName = viewModel.newVersionName;
                }
                updateLiveDataRegistration(3, viewModelNewVersionName);
                if (viewModelNewVersionName != null) {
                    viewModelNewVersionNameGetValue = viewModelNewVersionName.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> viewModelMyIsLoading = null;
                if (viewModel != null) {
                    viewModelMyIsLoading = viewModel.versionQueryLoading;
                }
                updateLiveDataRegistration(4, viewModelMyIsLoading);
                Boolean viewModelLoadingGetValue = null;
                if (viewModelMyIsLoading != null) {
                    viewModelLoadingGetValue = viewModelMyIsLoading.getValue();
                }


                // A null versionQueryLoading counts as false. The footer is then GONE (8) and the
                // hint VISIBLE (0). When loading is true, the footer shows and the hint turns
                // INVISIBLE (4), which keeps its layout space.
                boolean androidx_databinding_ViewDataBinding_safeUnbox_viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(androidx_databinding_ViewDataBinding_safeUnbox_viewModelLoadingGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // loading ? View.VISIBLE : View.GONE
                    llFooterVisibility = (androidx_databinding_ViewDataBinding_safeUnbox_viewModelLoadingGetValue) ? (0) : (8);
                    // loading ? View.INVISIBLE : View.VISIBLE
                    tvVersionHintVisibility = (androidx_databinding_ViewDataBinding_safeUnbox_viewModelLoadingGetValue) ? (4) : (0);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> viewModelVehicleType = null;
                if (viewModel != null) {
                    viewModelVehicleType = viewModel.vehicleType;
                }
                updateLiveDataRegistration(5, viewModelVehicleType);
                if (viewModelVehicleType != null) {
                    viewModelVehicleTypeGetValue = viewModelVehicleType.getValue();
                }
            }
        }
        // Listeners are attached only on a full invalidation, bit 0x100, because the callback
        // objects never change after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.setOnClickListener(this.btnCheckVersion, mCallback3);
            BindingAdapters.setOnClickListener(this.clCur, mCallback5);
            BindingAdapters.setOnClickListener(this.clNew, mCallback4);
            BindingAdapters.setOnClickListener(this.ivBack, mCallback1);
            BindingAdapters.setOnClickListener(this.ivOtaSet, mCallback2);
        }
        // All three views that depend on lastVersionName are updated together from the one value
        // read in this pass.
        if ((dirtyFlags & 0x184L) != 0) {
            ServiceBindingAdapters.setOtaVersionVisibility(this.clCur, viewModelCurVersionNameGetValue);
            TextViewBindingAdapter.setText(this.tvCurVersionValue, viewModelCurVersionNameGetValue);
            ServiceBindingAdapters.setOtaCurrentVersion(this.tvCurrentVersion, viewModelCurVersionNameGetValue);
        }
        // The visibility of clNew and the hint text are both derived from upgradeEnabled, so they
        // share mask 0x182.
        if ((dirtyFlags & 0x182L) != 0) {
            this.clNew.setVisibility(clNewVisibility);
            TextViewBindingAdapter.setText(this.tvVersionHint, tvVersionHintAndroidStringServiceOtaVersionNewestTvVersionHintAndroidStringServiceOtaFindNewVersion);
        }
        // tvVersionHint is driven by two masks: its text comes from upgradeEnabled and its
        // visibility from versionQueryLoading, so either can change without the other.
        if ((dirtyFlags & 0x190L) != 0) {
            this.llFooter.setVisibility(llFooterVisibility);
            this.tvVersionHint.setVisibility(tvVersionHintVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewVersion, viewModelNewVerText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewVersionValue, viewModelNewVersionNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvVehicleType, viewModelVehicleTypeGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source ids are the numbers given to each ClickHandler: 1 ivBack, 2 ivOtaSet, 3
        // btnCheckVersion, 4 clNew and 5 clCur. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                VehicleOtaFragment.VehicleOtaClickHandler listener = mListener;
                boolean listenerOnBackClickedJavaLangObjectNull = false;
                // A click that arrives before setListener, or after it is set to null, is silently
                // ignored.
                listenerOnBackClickedJavaLangObjectNull = (listener) != (null);
                if (listenerOnBackClickedJavaLangObjectNull) {


                    listener.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VehicleOtaFragment.VehicleOtaClickHandler listener = mListener;
                boolean listenerOnOtaSetClickedJavaLangObjectNull = false;
                listenerOnOtaSetClickedJavaLangObjectNull = (listener) != (null);
                if (listenerOnOtaSetClickedJavaLangObjectNull) {


                    listener.onOtaSetClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                VehicleOtaFragment.VehicleOtaClickHandler listener = mListener;
                boolean listenerOnRefreshClickedJavaLangObjectNull = false;
                // The check-version button calls onRefreshClicked rather than a method named after
                // the button.
                listenerOnRefreshClickedJavaLangObjectNull = (listener) != (null);
                if (listenerOnRefreshClickedJavaLangObjectNull) {


                    listener.onRefreshClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                VehicleOtaFragment.VehicleOtaClickHandler listener = mListener;
                boolean listenerOnNewVersionClickedJavaLangObjectNull = false;
                listenerOnNewVersionClickedJavaLangObjectNull = (listener) != (null);
                if (listenerOnNewVersionClickedJavaLangObjectNull) {


                    listener.onNewVersionClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                VehicleOtaFragment.VehicleOtaClickHandler listener = mListener;
                boolean listenerOnCurVersionClickedJavaLangObjectNull = false;
                listenerOnCurVersionClickedJavaLangObjectNull = (listener) != (null);
                if (listenerOnCurVersionClickedJavaLangObjectNull) {


                    listener.onCurVersionClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
