/*
 * Keeps the fence-week dialog in sync with its fragment. It reads fragment.selectedDays, a
 * LiveData holding a list of day numbers, and checks each of the seven checkboxes whose day is in
 * that list. It also routes taps on the seven rows and the two buttons to the fragment's
 * toggleDay, close and confirm methods. Shared state lives in mDirtyFlags, a bit set with 0x1 for
 * a selected-days change, 0x2 for a new fragment and 0x4 for a full refresh. Setters and the
 * observer raise these bits, and executeBindings clears and acts on them. Every listener is a
 * ClickHandler built with this object and a number matching a case in _internalCallbackOnClick,
 * which reads mFragment at click time.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class DialogFenceWeekBindingImpl extends DialogFenceWeekBinding implements ClickHandler.ClickCallback {

    /**
     * sViewsWithIds places the title and the seven day labels, found by view id, into slots 17 to
     * 24 of the bindings array. This class does not touch them afterwards. sIncludes is null
     * because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 to mCallback7 serve rows clWeek1 to clWeek7, mCallback8 serves btnCancel and
     * mCallback9 serves btnConfirm. Each is created once in the constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DialogFenceWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 25-slot array. Slot 0 is the root
        // ConstraintLayout, and slots 1 to 14 alternate row and checkbox for each day, Sunday
        // first. Slots 15 and 16 hold the cancel and confirm buttons, and slots 17 to 24 hold the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogFenceWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order. For example, clWeek2 comes
        // from bindings[3] and cbWeek2 from bindings[4]. The 1 reserves the single observed slot
        // that updateLiveDataRegistration(0, ...) uses later.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views during
        // mapping.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.cbWeek1.setTag(null);
        this.cbWeek2.setTag(null);
        this.cbWeek3.setTag(null);
        this.cbWeek4.setTag(null);
        this.cbWeek5.setTag(null);
        this.cbWeek6.setTag(null);
        this.cbWeek7.setTag(null);
        this.clWeek1.setTag(null);
        this.clWeek2.setTag(null);
        this.clWeek3.setTag(null);
        this.clWeek4.setTag(null);
        this.clWeek5.setTag(null);
        this.clWeek6.setTag(null);
        this.clWeek7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on the root view, so that DataBindingUtil.getBinding can return
        // it for that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback9 = new ClickHandler(this, 9);
        mCallback7 = new ClickHandler(this, 7);
        mCallback8 = new ClickHandler(this, 8);
        // This raises the full-refresh flag, so the first executeBindings attaches every listener
        // and sets every checkbox. If no fragment has been set yet, every checkbox ends up
        // unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. The 0x4 bit alone is
                // enough because both masks tested in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones starting value that is present
        // before the constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.fragment is accepted. Any other id leaves the state untouched and returns false,
     * telling the caller that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.service.ui.fence.FenceWeekDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.service.ui.fence.FenceWeekDialogFragment Fragment) {
        // The order matters: the field is set first, then flag 0x2, then the rebind request, so
        // the scheduled executeBindings reads the new fragment. Passing null is allowed and
        // results in every checkbox being unchecked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the selectedDays slot registered in executeBindings. When this returns
        // true, the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectedDaysChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedDaysChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.Integer>> LiveData, int fieldId) {
        // Only a change reported with BR.selectedDays sets flag 0x1. Any other fieldId returns
        // false, and no rebind follows.
        if (fieldId == BR.selectedDays) {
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
        // The flags are copied and cleared under the lock. A change raised while the bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.Integer>> fragmentSelectedDays = null;
        java.util.ArrayList<java.lang.Integer> fragmentSelectedDaysGetValue = null;
        com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
        // The day values are read from static fields of FenceWeekDialogFragment, so the checkbox
        // mapping follows whatever numbers those fields hold.
        int fragmentSATURDAY = com.galrato.module.service.ui.fence.FenceWeekDialogFragment.SATURDAY;
        int fragmentTHURSDAY = com.galrato.module.service.ui.fence.FenceWeekDialogFragment.THURSDAY;
        int fragmentTUESDAY = com.galrato.module.service.ui.fence.FenceWeekDialogFragment.TUESDAY;
        int fragmentSUNDAY = com.galrato.module.service.ui.fence.FenceWeekDialogFragment.SUNDAY;
        int fragmentFRIDAY = com.galrato.module.service.ui.fence.FenceWeekDialogFragment.FRIDAY;
        int fragmentWEDNESDAY = com.galrato.module.service.ui.fence.FenceWeekDialogFragment.WEDNESDAY;
        int fragmentMONDAY = com.galrato.module.service.ui.fence.FenceWeekDialogFragment.MONDAY;

        // All seven start false. The checkboxes keep that value when the fragment, its LiveData or
        // the list is null.
        boolean fragmentSelectedDaysContainsFragmentSATURDAYFragmentSelectedDaysGetValue = false;
        boolean fragmentSelectedDaysContainsFragmentTHURSDAYFragmentSelectedDaysGetValue = false;
        boolean fragmentSelectedDaysContainsFragmentTUESDAYFragmentSelectedDaysGetValue = false;
        boolean fragmentSelectedDaysContainsFragmentSUNDAYFragmentSelectedDaysGetValue = false;
        boolean fragmentSelectedDaysContainsFragmentFRIDAYFragmentSelectedDaysGetValue = false;
        boolean fragmentSelectedDaysContainsFragmentWEDNESDAYFragmentSelectedDaysGetValue = false;
        boolean fragmentSelectedDaysContainsFragmentMONDAYFragmentSelectedDaysGetValue = false;

        // The 0x7 mask covers all three flags, so a list change, a new fragment or a full refresh
        // each recompute the checked states. For example, after setFragment only 0x2 is set; 0x2 &
        // 0x7 is nonzero, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.selectedDays
                    fragmentSelectedDays = fragment.selectedDays;
                }
                // Registering slot 0 with the current LiveData moves the observer to the new
                // fragment's selectedDays. Passing null drops the old registration, so a replaced
                // fragment's list no longer triggers rebinds.
                updateLiveDataRegistration(0, fragmentSelectedDays);


                if (fragmentSelectedDays != null) {
                    // read fragment.selectedDays.getValue()
                    fragmentSelectedDaysGetValue = fragmentSelectedDays.getValue();
                }


                // contains compares boxed Integers with equals, so each int constant is autoboxed
                // before the lookup. An empty list leaves all seven values false.
                if (fragmentSelectedDaysGetValue != null) {
                    // read fragment.selectedDays.getValue().contains(fragment.THURSDAY)
                    fragmentSelectedDaysContainsFragmentTHURSDAYFragmentSelectedDaysGetValue = fragmentSelectedDaysGetValue.contains(fragmentTHURSDAY);
                    // read fragment.selectedDays.getValue().contains(fragment.FRIDAY)
                    fragmentSelectedDaysContainsFragmentFRIDAYFragmentSelectedDaysGetValue = fragmentSelectedDaysGetValue.contains(fragmentFRIDAY);
                    // read fragment.selectedDays.getValue().contains(fragment.TUESDAY)
                    fragmentSelectedDaysContainsFragmentTUESDAYFragmentSelectedDaysGetValue = fragmentSelectedDaysGetValue.contains(fragmentTUESDAY);
                    // read fragment.selectedDays.getValue().contains(fragment.SUNDAY)
                    fragmentSelectedDaysContainsFragmentSUNDAYFragmentSelectedDaysGetValue = fragmentSelectedDaysGetValue.contains(fragmentSUNDAY);
                    // read fragment.selectedDays.getValue().contains(fragment.MONDAY)
                    fragmentSelectedDaysContainsFragmentMONDAYFragmentSelectedDaysGetValue = fragmentSelectedDaysGetValue.contains(fragmentMONDAY);
                    // read fragment.selectedDays.getValue().contains(fragment.WEDNESDAY)
                    fragmentSelectedDaysContainsFragmentWEDNESDAYFragmentSelectedDaysGetValue = fragmentSelectedDaysGetValue.contains(fragmentWEDNESDAY);
                    // read fragment.selectedDays.getValue().contains(fragment.SATURDAY)
                    fragmentSelectedDaysContainsFragmentSATURDAYFragmentSelectedDaysGetValue = fragmentSelectedDaysGetValue.contains(fragmentSATURDAY);
                }
        }
        // Only the full-refresh bit reattaches the listeners. For example, a fragment swap sets
        // 0x2, and 0x2 & 0x4 is 0, so this block is skipped; the listeners still reach the new
        // fragment because they read mFragment at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallback8);
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, mCallback9);
            BindingAdapters.setDebouncedOnClick(this.clWeek1, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.clWeek2, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.clWeek3, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.clWeek4, mCallback4);
            BindingAdapters.setDebouncedOnClick(this.clWeek5, mCallback5);
            BindingAdapters.setDebouncedOnClick(this.clWeek6, mCallback6);
            BindingAdapters.setDebouncedOnClick(this.clWeek7, mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Checkbox n shows day n counting from Sunday, which matches the row click cases 1 to
            // 7. A checkbox only changes state when this block runs.
            CompoundButtonBindingAdapter.setChecked(this.cbWeek1, fragmentSelectedDaysContainsFragmentSUNDAYFragmentSelectedDaysGetValue);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek2, fragmentSelectedDaysContainsFragmentMONDAYFragmentSelectedDaysGetValue);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek3, fragmentSelectedDaysContainsFragmentTUESDAYFragmentSelectedDaysGetValue);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek4, fragmentSelectedDaysContainsFragmentWEDNESDAYFragmentSelectedDaysGetValue);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek5, fragmentSelectedDaysContainsFragmentTHURSDAYFragmentSelectedDaysGetValue);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek6, fragmentSelectedDaysContainsFragmentFRIDAYFragmentSelectedDaysGetValue);
            CompoundButtonBindingAdapter.setChecked(this.cbWeek7, fragmentSelectedDaysContainsFragmentSATURDAYFragmentSelectedDaysGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the ClickHandler. Cases 1 to 7 toggle Sunday through
        // Saturday, 8 calls close and 9 calls confirm. Each case reads mFragment once and does
        // nothing while it is null, so a tap before setFragment is ignored. The View argument is
        // never used.
        switch(sourceId) {
            case 1: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // No checkbox is touched here. The checked state follows selectedDays only on
                    // a later executeBindings.
                    fragment.toggleDay(com.galrato.module.service.ui.fence.FenceWeekDialogFragment.SUNDAY);
                }
                break;
            }
            case 2: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleDay(com.galrato.module.service.ui.fence.FenceWeekDialogFragment.MONDAY);
                }
                break;
            }
            case 3: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleDay(com.galrato.module.service.ui.fence.FenceWeekDialogFragment.TUESDAY);
                }
                break;
            }
            case 4: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleDay(com.galrato.module.service.ui.fence.FenceWeekDialogFragment.WEDNESDAY);
                }
                break;
            }
            case 5: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleDay(com.galrato.module.service.ui.fence.FenceWeekDialogFragment.THURSDAY);
                }
                break;
            }
            case 6: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleDay(com.galrato.module.service.ui.fence.FenceWeekDialogFragment.FRIDAY);
                }
                break;
            }
            case 7: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleDay(com.galrato.module.service.ui.fence.FenceWeekDialogFragment.SATURDAY);
                }
                break;
            }
            case 8: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from btnCancel through mCallback8.
                    fragment.close();
                }
                break;
            }
            case 9: {
                com.galrato.module.service.ui.fence.FenceWeekDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from btnConfirm through mCallback9.
                    fragment.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.selectedDays
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
