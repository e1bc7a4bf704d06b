/*
 * Binds the bind-car-by-hege fragment layout to its view model and click handler. The constructor
 * maps 18 view slots, creates five ClickCallback listeners with ids 1 to 5, and invalidates
 * everything so the first executeBindings attaches them with debouncing. Once a view model is set,
 * executeBindings registers its vin and certificate LiveData as local fields 0 and 1; their
 * changes arrive in onFieldChange, set a dirty bit and trigger another pass that refreshes the VIN
 * hint, the tip text and the bind button's enabled state. mDirtyFlags, guarded by
 * synchronized(this), carries bits between the setters, change callbacks and executeBindings.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.internal.BaselineLayout;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.R;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.ui.bind.BindCarByHegeFragment;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;

import callback.ClickCallback;

public class FragmentBindCarByHegeBindingImpl extends FragmentBindCarByHegeBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 17 hold views that have ids but no expressions; slots 0 to 7 hold the root
        // and the views with bindings.
        sViewsWithIds.put(R.id.top_img, 8);
        sViewsWithIds.put(R.id.merge_cl_title, 9);
        sViewsWithIds.put(R.id.merge_tv_title, 10);
        sViewsWithIds.put(R.id.baseline, 11);
        sViewsWithIds.put(R.id.mine_icon_bind_car_host, 12);
        sViewsWithIds.put(R.id.title_tip, 13);
        sViewsWithIds.put(R.id.contentLin, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.imageView4, 16);
        sViewsWithIds.put(R.id.tv_hint, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView vinHintText;
    @NonNull
    private final TextView tipText;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentBindCarByHegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBindCarByHegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the vin and certificate LiveData at ids 0
        // and 1.
        super(bindingComponent, root, 2
            , (BaselineLayout) bindings[11]
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            );
        this.bindButton.setTag(null);
        this.bindLayout.setTag(null);
        this.hegeLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // vinHintText (slot 3) and tipText (slot 5) are kept only here, so the base class has no
        // public field for them.
        this.vinHintText = (TextView) bindings[3];
        this.vinHintText.setTag(null);
        this.tipText = (TextView) bindings[5];
        this.tipText.setTag(null);
        this.titleBackIcon.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        // Must follow the callback creation, since the rebind it requests installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full refresh because every mask in executeBindings (0x19,
                // 0x1a, 0x1b and 0x10) includes it.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler is registered under the DataBindingIds.eventListener id; an id matching
        // neither branch returns false.
        if (DataBindingIds.eventListener == variableId) {
            setEventHandler((BindCarByHegeFragment.BindCarClickHandler) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((BindCarByHegeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable BindCarByHegeFragment.BindCarClickHandler EventHandler) {
        this.eventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x4 marks the handler, but no mask in executeBindings includes it because
            // handleCallback reads the field on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BindCarByHegeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1b, so a new model re-registers the LiveData
            // and refreshes both texts and the button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, 0 for vin and 1 for
        // certificate; returning true tells the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelCurVinChange((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onViewModelCertificateChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelCurVinChange(MutableLiveData<String> ViewModelCurVin, int fieldId) {
        // Only a change reported with the DataBindingIds.calibrateStep id is counted; any other
        // fieldId returns false and sets nothing.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                // Bit 0x1 lies in masks 0x19 and 0x1b, so a vin change refreshes the VIN hint and
                // the button but not the tip text.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelCertificateChange(MutableLiveData<String> ViewModelCertificate, int fieldId) {
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                // Bit 0x2 lies in masks 0x1a and 0x1b, so a certificate change refreshes the tip
                // text and the button but not the VIN hint.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelCurVinValueJavaLangObjectNull = false;
        boolean viewModelCertificateValueJavaLangObjectNull = false;
        // the bind button is enabled only when both VIN and certificate are set
        boolean viewModelCurVinAndCertificatePresent = false;
        String viewModelCurVinValue = null;
        String viewModelCertificateValue = null;
        String vinHintTextValue = null;
        String tipTextValue = null;
        MutableLiveData<String> viewModelCurVin = null;
        MutableLiveData<String> viewModelCertificate = null;

        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindCarByHegeViewModel viewModel = this.viewModel;
        // 0x1b combines vin 0x1, certificate 0x2, view model 0x8 and full 0x10; for example, a
        // certificate-only change gives 0x2 & 0x1b = 0x2, so both values are reread.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.curVin
                    viewModelCurVin = viewModel.vin;
                    // read viewModel.certificate
                    viewModelCertificate = viewModel.certificate;
                }
                // Registering on every such pass keeps observation on whichever LiveData the
                // current view model holds; slot indexes must match the cases in onFieldChange.
                updateLiveDataRegistration(0, viewModelCurVin);
                updateLiveDataRegistration(1, viewModelCertificate);

                // A null view model or LiveData leaves the value null, which the branches below
                // treat as unset.
                if (viewModelCurVin != null) {
                    // read viewModel.curVin.getValue()
                    viewModelCurVinValue = viewModelCurVin.getValue();
                }
                if (viewModelCertificate != null) {
                    // read viewModel.certificate.getValue()
                    viewModelCertificateValue = viewModelCertificate.getValue();
                }

            // 0x19 is vin, view model and full; a certificate-only change (0x2) skips this, since
            // 0x2 & 0x19 = 0.
            if((dirtyFlags & 0x19L) != 0) {
                // read viewModel.curVin.getValue() == null
                viewModelCurVinValueJavaLangObjectNull = (viewModelCurVinValue) == (null);
                if(viewModelCurVinValueJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read (viewModel.curVin.getValue() != null) & (viewModel.certificate.getValue() != null)
            viewModelCurVinAndCertificatePresent = (viewModelCurVinValue != null) & (viewModelCertificateValue != null);

            // 0x1a is certificate, view model and full; a vin-only change (0x1) skips this, since
            // 0x1 & 0x1a = 0.
            if((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.certificate.getValue() == null
                viewModelCertificateValueJavaLangObjectNull = (viewModelCertificateValue) == (null);
                if(viewModelCertificateValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.certificate.getValue() == null ? @string/string_bind_car_by_hege_tip : viewModel.certificate.getValue()
            tipTextValue = (viewModelCertificateValueJavaLangObjectNull) ? (this.tipText.getResources().getString(R.string.string_bind_car_by_hege_tip)) : (viewModelCertificateValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.curVin.getValue() == null ? @string/mine_bind_edit_vin_hint : viewModel.curVin.getValue()
            vinHintTextValue = (viewModelCurVinValueJavaLangObjectNull) ? (this.vinHintText.getResources().getString(R.string.mine_bind_edit_vin_hint)) : (viewModelCurVinValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Runs for vin, certificate, view model or full changes, so the enabled state always
            // reflects the latest pair of values.
            this.bindButton.setEnabled(viewModelCurVinAndCertificatePresent);
        }
        // Only a full invalidation installs the click listeners; a handler change (0x4) never
        // reaches here because the listeners read the handler at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.bindButton, mCallback4);
            BindingAdapters.setDebouncedOnClick(this.bindLayout, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.hegeLayout, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.titleBackIcon, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.phoneText, mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.vinHintText, vinHintTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tipText, tipTextValue);
        }
    }

    @Override
    public final void handleCallback(int sourceId , View callbackArg_0) {
        // Each case reads eventHandler once and calls it only when non-null, so a click with no
        // handler set does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                BindCarByHegeFragment.BindCarClickHandler eventHandler = this.eventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Id 5 comes from phoneText.
                    eventHandler.showHotlineDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                BindCarByHegeFragment.BindCarClickHandler eventHandler = this.eventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Id 3 comes from hegeLayout.
                    eventHandler.onCertificateClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // eventHandler
                BindCarByHegeFragment.BindCarClickHandler eventHandler = this.eventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Id 1 comes from titleBackIcon.
                    eventHandler.goBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                BindCarByHegeFragment.BindCarClickHandler eventHandler = this.eventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Id 4 comes from bindButton, which is enabled only while both values are
                    // present.
                    eventHandler.submitVerification();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                BindCarByHegeFragment.BindCarClickHandler eventHandler = this.eventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    // Id 2 comes from bindLayout.
                    eventHandler.onVinClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
