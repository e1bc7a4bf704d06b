/*
 * Binds the ecology activation screen's views to an EcologyActivateViewModel and routes its clicks
 * to an ActivateClickHandler. Four LiveData fields of the view model (isLoading, expireDate,
 * isActivated, expireDays) are observed under local ids 0 to 3. When one changes, onFieldChange
 * sets its bit in mDirtyFlags, and executeBindings later pushes only the affected values into the
 * views. The view model and listener setters and invalidateAll set further bits and request a
 * rebind. The checkbox writes its state back into isLoading through checkedListener, and the three
 * clickable views reach _internalCallbackOnClick through ClickHandler ids 1 to 3.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.activate.EcologyActivateActivity;
import com.galrato.module.service.viewmodel.EcologyActivateViewModel;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so that the ClickHandler instances built in the
 * constructor can hand clicks back to this object by numeric id.
 */
public class ActivityEcologyActivateBindingImpl extends ActivityEcologyActivateBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts are passed to mapBindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 8 to 13 for views that mapBindings finds by id; the
     * static block fills the table once per class load.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_ecology, 9);
        sViewsWithIds.put(R.id.tv_policy, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
        sViewsWithIds.put(R.id.tv_state_already, 12);
        sViewsWithIds.put(R.id.tv_end_date, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the user toggles cbRead, because executeBindings attached this listener
        // through CompoundButtonBindingAdapter.setListeners. It stores the new checked state in
        // viewModel.isLoading and does nothing if either the view model or that LiveData is null.
        // The setValue then reaches onFieldChange as id 0, which re-reads the value into the
        // checkbox and into btnActivate's enabled state.
        @Override
        public void onChange() {
            // Writes the checkbox state back into the view model
            boolean viewModelHasReadIsChecked = cbRead.isChecked();
            // Reads mViewModel once into a local so the null check and the later use see the same
            // reference even if setViewModel runs in between.
            EcologyActivateViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Boolean> viewModelHasRead = viewModel.isLoading;
                boolean viewModelHasReadJavaLangObjectNull = (viewModelHasRead) != (null);
                if (viewModelHasReadJavaLangObjectNull) {
                    // LiveData.setValue must be called on the main thread, which holds here
                    // because checkbox change listeners run on the UI thread.
                    viewModelHasRead.setValue(((boolean) (viewModelHasReadIsChecked)));
                }
            }
        }
    };
    // Listeners for bindings
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback1;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 14 views into an array, slots 0 to 7 from the layout's
     * binding tags and 8 to 13 through sViewsWithIds; the private constructor then unpacks that
     * array.
     */
    public ActivityEcologyActivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEcologyActivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 used by
        // updateLiveDataRegistration and by the onFieldChange switch.
        super(bindingComponent, root, 4
            , (Button) bindings[5]
            , (CheckBox) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        // Clears the binding tags that marked these views in the layout, now that each view is
        // held in a field.
        this.btnActivate.setTag(null);
        this.cbRead.setTag(null);
        this.clActivate.setTag(null);
        this.clAlready.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndDay.setTag(null);
        this.tvPolicyLink.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for the same
        // view finds this instance.
        setRootTag(root);
        // listeners
        callback2 = new ClickHandler(this, 2);
        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * mDirtyFlags bits: 0x1 isLoading, 0x2 expireDate, 0x4 isActivated, 0x8 expireDays (observed
     * ids 0 to 3), 0x10 event listener, 0x20 view model, 0x40 full refresh. Setting only 0x40
     * suffices because every mask tested in executeBindings includes it, so all values are re-read
     * and the listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning between a setter or LiveData change and the next
     * executeBindings, which clears the flags.
     */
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
     * Routes the eventListener and viewModel BR ids to their typed setters and returns false for
     * any other id. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((EcologyActivateActivity.ActivateClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EcologyActivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is not in any mask that executeBindings tests. The click callbacks read
     * mEventListener when the click happens, so a new listener takes effect on the next click
     * without any view update.
     */
    @Override
    public void setEventListener(@Nullable EcologyActivateActivity.ActivateClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every value mask, so the next pass re-reads all four LiveData from the new
     * model and moves the observations to them. Passing null drops the observations and shows the
     * false/null defaults.
     */
    @Override
    public void setViewModel(@Nullable EcologyActivateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes. It marks the matching dirty
     * bit and returns true only when something was marked, which lets ViewDataBinding schedule a
     * rebind; ids outside 0 to 3 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasRead((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEndDate((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelActivated((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelExpireDays((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only notifications carrying BR.all mark bit 0x1; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelHasRead(MutableLiveData<Boolean> ViewModelHasRead, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(MutableLiveData<String> ViewModelEndDate, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivated(MutableLiveData<Boolean> ViewModelActivated, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpireDays(MutableLiveData<String> ViewModelExpireDays, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty flags under the lock, so a change that arrives while the views
     * are being updated sets fresh bits for another pass instead of being lost. For example, a
     * change to expireDays alone (0x8) passes the 0x6f and 0x6a tests, fails 0x61 and 0x64, and
     * updates only tvEndDay.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EcologyActivateViewModel viewModel = mViewModel;
        String endDateText = null;
        int clActivateVisibility = 0;
        int clAlreadyVisibility = 0;
        boolean hasRead = false;

        // 0x6f covers every value bit except 0x10, so a change of the event listener alone skips
        // all value reads.
        if ((dirtyFlags & 0x6fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                    MutableLiveData<Boolean> viewModelHasRead = null;
                    if (viewModel != null) {
                        viewModelHasRead = viewModel.isLoading;
                    }
                    // Moves observation id 0 to the current model's LiveData, or drops it when
                    // that is null, so updates from a replaced view model no longer reach this
                    // binding.
                    updateLiveDataRegistration(0, viewModelHasRead);
                    // safeUnbox turns a null Boolean into false, so a missing model or unset value
                    // leaves the box unchecked and btnActivate disabled.
                    hasRead = ViewDataBinding.safeUnbox(viewModelHasRead != null ? viewModelHasRead.getValue() : null);
                }

                if ((dirtyFlags & 0x6aL) != 0) {
                    MutableLiveData<String> viewModelEndDate = null;
                    MutableLiveData<String> viewModelExpireDays = null;
                    if (viewModel != null) {
                        viewModelEndDate = viewModel.expireDate;
                        viewModelExpireDays = viewModel.expireDays;
                    }
                    updateLiveDataRegistration(1, viewModelEndDate);
                    updateLiveDataRegistration(3, viewModelExpireDays);
                    String endDate = viewModelEndDate != null ? viewModelEndDate.getValue() : null;
                    // Null values are concatenated as the text null, so with expireDays holding 30
                    // and no end date the view shows null(30).
                    String expireDays = viewModelExpireDays != null ? viewModelExpireDays.getValue() : null;
                    // Shown as "<end date>(<days>)"
                    endDateText = endDate + "(" + expireDays + ")";
                }

                if ((dirtyFlags & 0x64L) != 0) {
                    MutableLiveData<Boolean> viewModelActivated = null;
                    if (viewModel != null) {
                        viewModelActivated = viewModel.isActivated;
                    }
                    updateLiveDataRegistration(2, viewModelActivated);
                    // safeUnbox maps null to false, so an absent isActivated shows clActivate and
                    // hides clAlready.
                    boolean viewModelActivatedActionDrawableZero = ViewDataBinding.safeUnbox(viewModelActivated != null ? viewModelActivated.getValue() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelActivatedActionDrawableZero) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // The two containers are kept mutually exclusive: one is VISIBLE and the other
                    // GONE, so the hidden one also gives up its layout space.
                    clActivateVisibility = viewModelActivatedActionDrawableZero ? View.GONE : View.VISIBLE;
                    clAlreadyVisibility = viewModelActivatedActionDrawableZero ? View.VISIBLE : View.GONE;
                }
        }

            // hasRead drives both the checkbox and btnActivate's enabled state.
            // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already
            // matches, so the write-back from checkedListener does not start a loop.
            if ((dirtyFlags & 0x61L) != 0) {
                    this.btnActivate.setEnabled(hasRead);
                    CompoundButtonBindingAdapter.setChecked(this.cbRead, hasRead);
            }
            if ((dirtyFlags & 0x6aL) != 0) {
                    TextViewBindingAdapter.setText(this.tvEndDay, endDateText);
            }
            // Runs only on full-refresh passes (0x40, set by invalidateAll) and attaches the click
            // callbacks and the checkbox's inverse listener there rather than on every value
            // change.
            if ((dirtyFlags & 0x40L) != 0) {
                    BindingAdapters.setDebouncedOnClick(this.btnActivate, callback3);
                    CompoundButtonBindingAdapter.setListeners(this.cbRead, null, checkedListener);
                    BindingAdapters.setDebouncedOnClick(this.ivBack, callback1);
                    BindingAdapters.setDebouncedOnClick(this.tvPolicyLink, callback2);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    this.clActivate.setVisibility(clActivateVisibility);
                    this.clAlready.setVisibility(clAlreadyVisibility);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mEventListener once per click and drops the click if no listener is set. sourceId
        // 1 calls onBackClick, 2 calls onPolicyClick, 3 calls onActivateClick, and any other id
        // does nothing.
        EcologyActivateActivity.ActivateClickHandler eventListener = mEventListener;
        boolean eventListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onBackClick();
                }
                break;
            }
            case 2: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onPolicyClick();
                }
                break;
            }
            case 3: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onActivateClick();
                }
                break;
            }
        }
    }
}
