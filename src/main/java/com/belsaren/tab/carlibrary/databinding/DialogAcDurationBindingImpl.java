/*
 * Binds a dialog with three duration options to a fragment and an integer LiveData using the
 * androidx data binding library. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, clears them and
 * updates the views. Each option's checkbox is checked when the duration equals 2, 3 or 5.
 * Clicking that option's row passes the same number to the fragment's selectDuration, and clicking
 * the title view calls cancel. The click listeners are built once in the constructor and attached
 * only on a full rebind.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.AcDurationDialogFragment;

import callback.ClickListener;

public class DialogAcDurationBindingImpl extends DialogAcDurationBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and the three duration labels have ids but no binding expressions, so they
        // take slots 8 to 11, after the eight tagged views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_duration_30, 9);
        sViewsWithIds.put(R.id.tv_duration_20, 10);
        sViewsWithIds.put(R.id.tv_duration_15, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public DialogAcDurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 12-entry array, and the private
        // constructor casts each entry by index, so these indices must match the slots used by the
        // layout and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAcDurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the duration LiveData
        // registered in setDuration.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // These calls clear the binding tags that mapBindings read to locate these views.
        this.titleText.setTag(null);
        this.checkOne.setTag(null);
        this.checkTwo.setTag(null);
        this.checkThree.setTag(null);
        this.optionOneLayout.setTag(null);
        this.optionTwoLayout.setTag(null);
        this.optionThreeLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 2);
        // This replaces the all-ones initial mask with the full-rebind bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs, because 0x4 lies inside the 0x5 mask that
                // executeBindings tests, so a full rebind also recomputes the checkboxes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // It returns false for variable ids this layout does not declare, so the caller can tell
        // the value was ignored.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((AcDurationDialogFragment) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((MutableLiveData<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AcDurationDialogFragment Fragment) {
        // Only bit 0x2 is set, and no branch of executeBindings tests it. The click handler reads
        // mFragment at click time, so a new fragment takes effect without any view update.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable MutableLiveData<Integer> Duration) {
        // This moves the observer at local field 0 to the new LiveData before the field is stored,
        // so later value changes reach onFieldChange.
        updateLiveDataRegistration(0, Duration);
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MutableLiveData<Integer> Vm, int fieldId) {
        // Only a change reported with BR.data marks the duration bit dirty, and returning true
        // lets the base class schedule a rebind.
        if (fieldId == BR.data) {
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
            // The mask is copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Integer> duration = mDuration;
        boolean vmDataTYPEINT3BooleanFalseJavaLangObjectNull = false;
        boolean vmDataTYPEINT5BooleanFalseJavaLangObjectNull = false;
        boolean vmDataTYPEINT2BooleanFalseJavaLangObjectNull = false;

        // Bit 0x1 (new value) or 0x4 (full rebind) recomputes the three comparisons. For example,
        // a value of 3 makes only the == 3 comparison true, which checks checkTwo and leaves
        // checkOne and checkThree unchecked.
        if ((dirtyFlags & 0x5L) != 0) {
                // a missing duration unboxes to 0, which leaves every option unchecked
                int durationValue = ViewDataBinding.safeUnbox(duration != null ? duration.getValue() : null);
                vmDataTYPEINT3BooleanFalseJavaLangObjectNull = durationValue == 3;
                vmDataTYPEINT5BooleanFalseJavaLangObjectNull = durationValue == 5;
                vmDataTYPEINT2BooleanFalseJavaLangObjectNull = durationValue == 2;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners stay the same for the binding's lifetime, so they are attached only on
            // a full rebind. optionOneLayout, optionTwoLayout and optionThreeLayout lead to
            // durations 2, 3 and 5, the same values checkOne, checkTwo and checkThree reflect
            // below.
            BindingAdapters.setDebouncedOnClick(this.titleText, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.optionOneLayout, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.optionTwoLayout, mCallback4);
            BindingAdapters.setDebouncedOnClick(this.optionThreeLayout, mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkOne, vmDataTYPEINT2BooleanFalseJavaLangObjectNull);
            CompoundButtonBindingAdapter.setChecked(this.checkTwo, vmDataTYPEINT3BooleanFalseJavaLangObjectNull);
            CompoundButtonBindingAdapter.setChecked(this.checkThree, vmDataTYPEINT5BooleanFalseJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each ClickListener was built with. The fragment is read at click
        // time, and a click while no fragment is set does nothing.
        switch (sourceId) {
            case 1: {
                AcDurationDialogFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.selectDuration(5);
                }
                break;
            }
            case 2: {
                AcDurationDialogFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.selectDuration(3);
                }
                break;
            }
            case 3: {
                AcDurationDialogFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.selectDuration(2);
                }
                break;
            }
            case 4: {
                AcDurationDialogFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.cancel();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flags: 0x1 duration data, 0x2 fragment, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
