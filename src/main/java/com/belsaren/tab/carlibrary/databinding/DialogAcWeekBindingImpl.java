/*
 * Binds the weekday selection dialog to an AcWeekDialogFragment. Seven day checkboxes show which
 * day constants appear in the fragment's selectedDays LiveData, and clicks on rows, select-all and
 * confirm call back into the fragment. The observed LiveData is reached through the fragment
 * rather than set directly, so executeBindings re-reads selectedDays and re-registers the observer
 * whenever the fragment, the data or the whole binding is dirty. Row n toggles the same day that
 * checkbox n shows, from SUNDAY for row 1 to SATURDAY for row 7.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.AcWeekDialogFragment;

import java.util.ArrayList;

import callback.ClickListener;

public class DialogAcWeekBindingImpl extends DialogAcWeekBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and the seven day labels have ids but no expressions, so they take slots 17 to
        // 24, after the seventeen tagged views in slots 0 to 16.
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_week_1, 18);
        sViewsWithIds.put(R.id.tv_week_2, 19);
        sViewsWithIds.put(R.id.tv_week_3, 20);
        sViewsWithIds.put(R.id.tv_week_4, 21);
        sViewsWithIds.put(R.id.tv_week_5, 22);
        sViewsWithIds.put(R.id.tv_week_6, 23);
        sViewsWithIds.put(R.id.tv_week_7, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback9;

    public DialogAcWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-entry array in one pass over the tree. The casts below rely on
        // odd slots 1 to 13 being the rows, even slots 2 to 14 their checkboxes, slot 15
        // select-all and slot 16 confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogAcWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, slot 0, which executeBindings points at the current
        // fragment's selectedDays.
        super(bindingComponent, root, 1
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            );
        this.tvSelectAll.setTag(null);
        this.tvConfirm.setTag(null);
        this.cbWeek1.setTag(null);
        this.cbWeek2.setTag(null);
        this.cbWeek3.setTag(null);
        this.cbWeek4.setTag(null);
        this.cbWeek5.setTag(null);
        this.cbWeek6.setTag(null);
        this.cbWeek7.setTag(null);
        this.rowWeek1.setTag(null);
        this.rowWeek2.setTag(null);
        this.rowWeek3.setTag(null);
        this.rowWeek4.setTag(null);
        this.rowWeek5.setTag(null);
        this.rowWeek6.setTag(null);
        this.rowWeek7.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback8 = new ClickListener(this, 8);
        mCallback2 = new ClickListener(this, 2);
        mCallback9 = new ClickListener(this, 9);
        // This leaves only the full-rebind bit set and schedules the first pass, which attaches
        // every listener and computes every checkbox.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind also recomputes all seven
                // checkboxes.
                mDirtyFlags = 0x4L;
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
        // Only BR.fragment is accepted, because the day list is not a separate variable but is
        // read from the fragment.
        if (BR.fragment == variableId) {
            setFragment((AcWeekDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AcWeekDialogFragment Fragment) {
        // Bit 0x2 is enough to switch observation to the new fragment's list, because
        // executeBindings re-reads selectedDays whenever any bit in 0x7 is set.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the selectedDays LiveData; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MutableLiveData<ArrayList<Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MutableLiveData<ArrayList<Integer>> Vm, int fieldId) {
        // Only a BR.data change marks the day list dirty, and returning true tells the base class
        // to schedule a rebind.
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
            // The mask is snapshotted and cleared under the lock, so updates arriving mid-pass set
            // new bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<Integer> vmDataValue = null;
        AcWeekDialogFragment fragment = mFragment;
        boolean vmDataValueContainsFragmentFRIDAY = false;
        boolean vmDataValueContainsFragmentSATURDAY = false;
        boolean vmDataValueContainsFragmentSUNDAY = false;
        boolean vmDataValueContainsFragmentMONDAY = false;
        boolean vmDataValueContainsFragmentWEDNESDAY = false;
        boolean vmDataValueContainsFragmentTHURSDAY = false;
        LiveData<ArrayList<Integer>> vmData = null;
        boolean vmDataValueContainsFragmentTUESDAY = false;

        // Any dirty bit recomputes the days, since a new fragment, new list contents or a full
        // rebind can each change what the checkboxes show.
        if ((dirtyFlags & 0x7L) != 0) {
                int fragmentSATURDAY = AcWeekDialogFragment.SATURDAY;
                int fragmentTHURSDAY = AcWeekDialogFragment.THURSDAY;
                int fragmentTUESDAY = AcWeekDialogFragment.TUESDAY;
                int fragmentSUNDAY = AcWeekDialogFragment.SUNDAY;
                int fragmentFRIDAY = AcWeekDialogFragment.FRIDAY;
                int fragmentWEDNESDAY = AcWeekDialogFragment.WEDNESDAY;
                int fragmentMONDAY = AcWeekDialogFragment.MONDAY;

                // With no fragment, vmData stays null and every checkbox ends up unchecked.
                if (fragment != null) {
                    vmData = fragment.selectedDays;
                }

                // Registering on every pass keeps slot 0 tied to the current fragment's LiveData
                // after the fragment is replaced.
                updateLiveDataRegistration(0, vmData);

                if (vmData != null) {
                    vmDataValue = vmData.getValue();
                }

                // A null list leaves all seven flags false. contains boxes each int constant and
                // compares with equals, so a list holding MONDAY and FRIDAY sets only those two
                // flags, which check cbWeek2 and cbWeek6.
                if (vmDataValue != null) {
                    vmDataValueContainsFragmentTHURSDAY = vmDataValue.contains(fragmentTHURSDAY);
                    vmDataValueContainsFragmentFRIDAY = vmDataValue.contains(fragmentFRIDAY);
                    vmDataValueContainsFragmentTUESDAY = vmDataValue.contains(fragmentTUESDAY);
                    vmDataValueContainsFragmentSUNDAY = vmDataValue.contains(fragmentSUNDAY);
                    vmDataValueContainsFragmentMONDAY = vmDataValue.contains(fragmentMONDAY);
                    vmDataValueContainsFragmentWEDNESDAY = vmDataValue.contains(fragmentWEDNESDAY);
                    vmDataValueContainsFragmentSATURDAY = vmDataValue.contains(fragmentSATURDAY);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are attached only on the full-rebind pass;
            // rowWeek1 to rowWeek7 get sources 1 to 7 in order.
            BindingAdapters.setDebouncedOnClick(this.tvSelectAll, mCallback8);
            BindingAdapters.setDebouncedOnClick(this.tvConfirm, mCallback9);
            BindingAdapters.setDebouncedOnClick(this.rowWeek1, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.rowWeek2, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.rowWeek3, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.rowWeek4, mCallback4);
            BindingAdapters.setDebouncedOnClick(this.rowWeek5, mCallback5);
            BindingAdapters.setDebouncedOnClick(this.rowWeek6, mCallback6);
            BindingAdapters.setDebouncedOnClick(this.rowWeek7, mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // cbWeek1 shows SUNDAY through cbWeek7 for SATURDAY, the same order in which rows 1 to
            // 7 toggle days in the click handler.
            CompoundButtonBindingAdapter.setChecked(this.cbWeek1, vmDataValueContainsFragmentSUNDAY);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek2, vmDataValueContainsFragmentMONDAY);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek3, vmDataValueContainsFragmentTUESDAY);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek4, vmDataValueContainsFragmentWEDNESDAY);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek5, vmDataValueContainsFragmentTHURSDAY);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek6, vmDataValueContainsFragmentFRIDAY);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek7, vmDataValueContainsFragmentSATURDAY);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The fragment is read at click time, so every click is ignored until setFragment has
        // supplied one.
        AcWeekDialogFragment fragment = mFragment;
        if (fragment == null) {
            return;
        }
        switch (sourceId) {
            // The handler changes no view itself; the checkboxes follow selectedDays in
            // executeBindings.
            case 1:
                fragment.toggleDay(AcWeekDialogFragment.SUNDAY);
                break;
            case 2:
                fragment.toggleDay(AcWeekDialogFragment.MONDAY);
                break;
            case 3:
                fragment.toggleDay(AcWeekDialogFragment.TUESDAY);
                break;
            case 4:
                fragment.toggleDay(AcWeekDialogFragment.WEDNESDAY);
                break;
            case 5:
                fragment.toggleDay(AcWeekDialogFragment.THURSDAY);
                break;
            case 6:
                fragment.toggleDay(AcWeekDialogFragment.FRIDAY);
                break;
            case 7:
                fragment.toggleDay(AcWeekDialogFragment.SATURDAY);
                break;
            case 8:
                fragment.selectAll();
                break;
            case 9:
                fragment.confirm();
                break;
            default:
                break;
        }
    }
    // dirty flags: 0x1 selected days, 0x2 fragment, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
