/*
 * Binds a DriverGroupViewModel and a click handler to the driver group list layout. Setters and
 * LiveData changes each OR a bit into mDirtyFlags and request a rebind. LiveData changes arrive
 * through onFieldChange under local field ids 0 to 2, one per observed value. executeBindings
 * takes and clears the bits, then recomputes only the parts whose masks match: the driver count
 * text, the vehicle count text, and whether the groups list or the empty text is shown. Clicks on
 * the back image and the new group button reach onClick, which calls the listener stored at click
 * time.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

public class FragmentDriverGroupBindingImpl extends FragmentDriverGroupBinding implements click.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts. These three views have ids but no expressions, and they sit in
        // slots 7 to 9 after the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.stats_card, 8);
        sViewsWithIds.put(R.id.tv_my_fleet, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentDriverGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 6 are tagged views and 7 to 9 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDriverGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three LiveData slots registered in executeBindings. The
        // array slots go to the parent constructor in its parameter order, so slot 6 becomes
        // newGroupButton, slot 2 totalDriversText and slot 3 totalVehiclesText.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only tagged views get their tags cleared; the title, stats card and my-fleet text come
        // from sViewsWithIds instead.
        this.newGroupButton.setTag(null);
        this.backImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.groupsList.setTag(null);
        this.emptyText.setTag(null);
        this.totalDriversText.setTag(null);
        this.totalVehiclesText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new click.ClickHandler(this, 1);
        // Ids 1 and 2 are the sourceIds onClick switches on: 1 is given to the back image and 2 to
        // the new group button.
        mCallback2 = new click.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone stands for everything. It is part of every mask in executeBindings
                // (0x31, 0x32, 0x34, 0x37) and also gates attaching the click handlers.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException; an unknown id leaves the method
        // returning false.
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.carmanager.DriverGroupFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.DriverGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.carmanager.DriverGroupFragment.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 lies outside every mask in executeBindings (0x8 & 0x37 is 0), so a new
            // listener redraws nothing; onClick reads the field on each click instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.DriverGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside 0x31, 0x32 and 0x34, so a new view model re-reads and re-registers
            // all three LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the slots executeBindings registers for driver count, groups and
        // vehicle count; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalPeople((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroups((androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.carmanager.Group>>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalVehicles((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalPeople(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalPeople, int fieldId) {
        // A LiveData change reports BR.dataChanged, and returning true tells the base class a
        // rebind is needed. Bit 0x1 matches only masks 0x31 and 0x37, so that pass refreshes just
        // the driver count text.
        if (fieldId == BR.dataChanged) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.carmanager.Group>> ViewModelBeans, int fieldId) {
        // Bit 0x2 matches only the groups masks, so the pass recomputes list and empty-text
        // visibility and nothing else.
        if (fieldId == BR.dataChanged) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalVehicles(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalVehicles, int fieldId) {
        // Bit 0x4 matches only 0x34 and 0x37, so only the vehicle count text is refreshed.
        if (fieldId == BR.dataChanged) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.service.ui.carmanager.DriverGroupFragment.ClickHandler eventListener = mListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // A null listener makes both clicks no-ops, and any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                if (eventListener != null) {
                    eventListenerJavaLangObjectNull = true;
                }
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goBack();
                }
                break;
            }
            case 2: {
                if (eventListener != null) {
                    eventListenerJavaLangObjectNull = true;
                }
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openNewGroup();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change posted during this pass
            // sets a fresh bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPeopleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPeople = null;
        com.galrato.module.service.viewmodel.DriverGroupViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalVehiclesGetValue = null;
        int viewModelGroupsEmptyViewVisibleE = 0;
        boolean viewModelGroupsEmpty = false;
        boolean viewModelGroupsGetValueJavaLangObjectNull = false;
        boolean androidDatabindingExpression = false;
        java.util.List<com.galrato.basemodule.data.network.model.carmanager.Group> viewModelGroupsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.galrato.basemodule.data.network.model.carmanager.Group>> viewModelGroups = null;
        int viewModelGroupsGetValueSize = 0;
        int viewModelGroupsEmptyListVisibleE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalVehicles = null;

        // 0x37 joins the three LiveData bits with the view model and full-invalidate bits, leaving
        // out 0x8. Example: only the vehicle LiveData changed, so dirtyFlags is 0x4. Then 0x4 &
        // 0x31 and 0x4 & 0x32 are 0 while 0x4 & 0x34 is 4, so only the vehicle text block runs.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.people
                        viewModelPeople = viewModel.getDriverCount();
                    }
                    // Registering on every matching pass moves the slot-0 observer to the current
                    // view model's LiveData. With no view model, null is registered and the text
                    // becomes null.
                    updateLiveDataRegistration(0, viewModelPeople);


                    if (viewModelPeople != null) {
                        // read viewModel.people.getValue()
                        viewModelPeopleGetValue = viewModelPeople.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groups
                        viewModelGroups = viewModel.getGroups();
                    }
                    // Same registration for the groups LiveData, under slot 1.
                    updateLiveDataRegistration(1, viewModelGroups);


                    if (viewModelGroups != null) {
                        // read viewModel.groups.getValue()
                        viewModelGroupsGetValue = viewModelGroups.getValue();
                    }


                    // read viewModel.groups.getValue() == null
                    viewModelGroupsGetValueJavaLangObjectNull = (viewModelGroupsGetValue) == (null);
                // Bits 0x400 and 0x800 live only in the local copy. They record whether the list
                // is null, so the size is read only for a non-null list.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelGroupsGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalVehicles
                        viewModelTotalVehicles = viewModel.getVinCount();
                    }
                    // Same registration for the vehicle count LiveData, under slot 2.
                    updateLiveDataRegistration(2, viewModelTotalVehicles);


                    if (viewModelTotalVehicles != null) {
                        // read viewModel.totalVehicles.getValue()
                        viewModelTotalVehiclesGetValue = viewModelTotalVehicles.getValue();
                    }
            }
        }

        // the size is only read when the list is not null
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModelGroupsGetValue != null) {
                    // read viewModel.groups.getValue().size()
                    viewModelGroupsGetValueSize = viewModelGroupsGetValue.size();
                }


                // read (viewModel.groups.getValue().size()) == (0)
                androidDatabindingExpression = (viewModelGroupsGetValueSize) == (0);
        }

        // Empty means a null list or a size of 0. Example: three groups set 0x400 and give size 3,
        // so empty is false; the list becomes VISIBLE and the empty text GONE. A null list sets
        // 0x800 and skips the size read, so empty is true and both visibilities flip.
        if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.groups.getValue() == null ? true : viewModel.groups.getValue().size() == 0
                viewModelGroupsEmpty = ((viewModelGroupsGetValueJavaLangObjectNull) ? (true) : (androidDatabindingExpression));
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelGroupsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // empty view is shown only when there are no groups
                viewModelGroupsEmptyViewVisibleE = ((viewModelGroupsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // list is hidden when there are no groups
                viewModelGroupsEmptyListVisibleE = ((viewModelGroupsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The handlers are final, so they are attached only on a full invalidate, which the
        // constructor performs.
        if ((dirtyFlags & 0x20L) != 0) {

                BindingAdapters.setDebouncedOnClick(this.newGroupButton, this.mCallback2);
                BindingAdapters.setDebouncedOnClick(this.backImage, this.mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Both values come from the same boolean with opposite results, so exactly one of
                // the list and the empty text is shown.
                this.groupsList.setVisibility(viewModelGroupsEmptyListVisibleE);
                this.emptyText.setVisibility(viewModelGroupsEmptyViewVisibleE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // With no view model or no value yet, the text is set to null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDriversText, viewModelPeopleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalVehiclesText, viewModelTotalVehiclesGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.people
        0x2L: viewModel.groups
        0x4L: viewModel.totalVehicles
        0x8L: eventListener
        0x10L: viewModel
        0x20L: all (invalidateAll)
        0x40L: groups not empty
        0x80L: groups empty
        0x100L: groups not empty
        0x200L: groups empty
        0x400L: viewModel.groups.getValue() != null
        0x800L: viewModel.groups.getValue() == null
    */
}
