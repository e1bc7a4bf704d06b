/*
 * Binds a ChargingHistoryViewModel to a list screen. The view model's selectAll, trackList and
 * isEmpty LiveData drive the select-all label and icon, the visibility of clEdit, and the
 * visibility of tvEmpty and tvTrackHint. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock, recomputes only the values whose bits are set, and writes them to the views. The
 * three LiveData objects sit in observer slots 0 to 2, which onFieldChange maps back to flag bits
 * 0x1, 0x2 and 0x4.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.R;
import com.galrato.module.service.BR;

public class FragmentChargingPageBindingImpl extends FragmentChargingPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so sIncludes stays null. sViewsWithIds sends the views
        // found by ID to slots 5, 6 and 7 of the bindings array, and the root and the other bound
        // views fill slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 8 must exceed the highest slot used, which is 7. mapBindings walks root once
     * and fills the array that the private constructor then reads by index.
     */
    public FragmentChargingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChargingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up sizes the observer slots that updateLiveDataRegistration uses for ids 0,
        // 1 and 2. Each cast must match the view type at that slot in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on the five views in slots 0 to 4 once the binding holds them. The
        // views found by ID keep their tags.
        this.clEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvTrackHint.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill every view, using whatever
        // view model is set by then, which may be none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is recognised. Any other id returns false and leaves state unchanged,
        // and a value of another type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.ChargingHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.ChargingHistoryViewModel ViewModel) {
        // The field is written before the flag, so the rebind that bit 0x8 triggers reads the new
        // view model. Bit 0x8 is in all three block masks, so a new view model re-reads every
        // LiveData and re-registers every observer slot.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs listeners of this binding's viewModel property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the ids passed to updateLiveDataRegistration: 0 is selectAll, 1
        // is trackList and 2 is isEmpty. An unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTrackList((androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the selectAll LiveData reports a change with field id BR._all. Returning
     * true lets the caller schedule a rebind; any other field id changes nothing.
     */
    private boolean onChangeViewModelSelectAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the trackList LiveData in slot 1, using bit 0x2.
     */
    private boolean onChangeViewModelTrackList(androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>> ViewModelMTrackData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the isEmpty LiveData in slot 2, using bit 0x4.
     */
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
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
        // Copying and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits. That change then gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false and are replaced only inside blocks whose mask matches.
        // They are written out only under those same masks, so an unmatched default never reaches
        // a view.
        java.lang.String viewModelSelectAllGetResourcesGetStringTvSelectAllAndroidStringBaseSelectAllViewModelSelectAllGetResourcesGetStringTvSelectAllAndroidStringBaseUnSelectAllViewModelSelectAllViewModelSelectedData = null;
        int viewModelMTrackDataNotEmptyVisibilityInt8Int0 = 0;
        int viewModelIsEmptyBooleanFalseVisibilityInt8Int0 = 0;
        boolean viewModelSelectAllBooleanTrue = false;
        boolean viewModelMTrackDataNotEmpty = false;
        boolean viewModelIsEmptyBooleanTrue = false;
        // The view model is read once into a local, so every block works on the same instance even
        // if setViewModel runs meanwhile.
        com.galrato.module.service.viewmodel.ChargingHistoryViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableTvSelectAllGetContextViewModelSelectAllBooleanTrueDrawableIconListEditSelectedAllDrawableIconListEditSelectAll = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.TrackListBean.ListBean>> viewModelMTrackData = null;
        java.util.List<com.galrato.basemodule.data.network.model.TrackListBean.ListBean> viewModelMTrackDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
        java.lang.Boolean viewModelIsEmptyBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelectAll = null;
        java.lang.Boolean viewModelSelectAllGet = null;

        // Each block below tests its own LiveData bit plus 0x8 (view model) and 0x10 (everything).
        // Example: a selectAll change sets only 0x1. Then 0x1 & 0x1a and 0x1 & 0x1c are both 0,
        // while 0x1 & 0x19 is 1, so only the select-all block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackList
                        viewModelMTrackData = viewModel.trackList;
                    }
                    // Re-points observer slot 1 at the current trackList. When the view model or
                    // its field is null, null is passed and the slot stops observing the previous
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelMTrackData);


                    if (viewModelMTrackData != null) {
                        // read viewModel.trackList.getValue()
                        viewModelMTrackDataGetValue = viewModelMTrackData.getValue();
                    }

                    // read com.galrato.module.service.ui.track.TrackFormatter.isNotEmpty(viewModel.trackList.getValue())
                    viewModelMTrackDataNotEmpty = com.galrato.module.service.ui.track.TrackFormatter.isNotEmpty(viewModelMTrackDataGetValue);
                // The value computed below uses 8 for View.GONE and 0 for View.VISIBLE. tvEmpty
                // and tvTrackHint are hidden when isNotEmpty returns true and shown otherwise.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMTrackDataNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read isNotEmpty(viewModel.trackList.getValue()) ? 8 : 0
                    viewModelMTrackDataNotEmptyVisibilityInt8Int0 = ((viewModelMTrackDataNotEmpty) ? (8) : (0));
            }


            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    // Re-points observer slot 2 at isEmpty. A null view model clears the slot.
                    updateLiveDataRegistration(2, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmptyBoolean = viewModelIsEmpty.getValue();
                    }

                    // read viewModel.isEmpty.getValue() == true
                    viewModelIsEmptyBooleanTrue = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyBoolean)) == (true);
                // safeUnbox turns a null value into false, so an unset isEmpty hides clEdit (8).
                // Only an explicit true shows it (0).
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsEmptyBooleanTrue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read (viewModel.isEmpty.getValue() == true) ? 0 : 8
                    viewModelIsEmptyBooleanFalseVisibilityInt8Int0 = ((viewModelIsEmptyBooleanTrue) ? (0) : (8));
            }


            // The mask 0x19 combines the selectAll bit 0x1 with 0x8 and 0x10.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectAll
                        viewModelSelectAll = viewModel.selectAll;
                    }
                    // Re-points observer slot 0 at selectAll. A null view model clears the slot.
                    updateLiveDataRegistration(0, viewModelSelectAll);


                    if (viewModelSelectAll != null) {
                        // read viewModel.selectAll.getValue()
                        viewModelSelectAllGet = viewModelSelectAll.getValue();
                    }

                    // read viewModel.selectAll.getValue() == true
                    viewModelSelectAllBooleanTrue = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAllGet)) == (true);
                // The label and icon below both follow selectAll, with null treated as false
                // through safeUnbox. True gives base_un_select_all with
                // icon_list_edit_selected_all; otherwise the view gets base_select_all with
                // icon_list_edit_select_all. The drawable is resolved from tvSelectAll's own
                // context.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSelectAllBooleanTrue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }




                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectAll.getContext(), viewModelSelectAllBooleanTrue ? R.drawable.icon_list_edit_selected_all : R.drawable.icon_list_edit_select_all)
                    androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableTvSelectAllGetContextViewModelSelectAllBooleanTrueDrawableIconListEditSelectedAllDrawableIconListEditSelectAll = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectAll.getContext(), viewModelSelectAllBooleanTrue ? R.drawable.icon_list_edit_selected_all : R.drawable.icon_list_edit_select_all);
                    // read tvSelectAll.getResources().getString(viewModelSelectAllBooleanTrue ? R.string.base_un_select_all : R.string.base_select_all)
                    viewModelSelectAllGetResourcesGetStringTvSelectAllAndroidStringBaseSelectAllViewModelSelectAllGetResourcesGetStringTvSelectAllAndroidStringBaseUnSelectAllViewModelSelectAllViewModelSelectedData = tvSelectAll.getResources().getString(viewModelSelectAllBooleanTrue ? R.string.base_un_select_all : R.string.base_select_all);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

                // Each view write uses the same mask as the block that computed its value. A view
                // is therefore touched only when its LiveData, the view model, or the
                // full-invalidation bit changed.
                this.clEdit.setVisibility(viewModelIsEmptyBooleanFalseVisibilityInt8Int0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setDrawableTop places the chosen icon above the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvSelectAll, androidxAppcompatContentResResourcesAppCompatResourcesGetDrawableTvSelectAllGetContextViewModelSelectAllBooleanTrueDrawableIconListEditSelectedAllDrawableIconListEditSelectAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAll, viewModelSelectAllGetResourcesGetStringTvSelectAllAndroidStringBaseSelectAllViewModelSelectAllGetResourcesGetStringTvSelectAllAndroidStringBaseUnSelectAllViewModelSelectAllViewModelSelectedData);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both views take the single visibility value derived from trackList, so they always
            // show or hide together.
            this.tvEmpty.setVisibility(viewModelMTrackDataNotEmptyVisibilityInt8Int0);
            this.tvTrackHint.setVisibility(viewModelMTrackDataNotEmptyVisibilityInt8Int0);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectAll
        flag 1 (0x2L): viewModel.trackList
        flag 2 (0x4L): viewModel.isEmpty
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): isNotEmpty(viewModel.trackList.getValue()) == false
        flag 6 (0x40L): isNotEmpty(viewModel.trackList.getValue()) == true
        flag 7 (0x80L): viewModel.selectAll.getValue() != true, drawable
        flag 8 (0x100L): viewModel.selectAll.getValue() == true, drawable
        flag 9 (0x200L): viewModel.selectAll.getValue() != true, text
        flag 10 (0x400L): viewModel.selectAll.getValue() == true, text
        flag 11 (0x800L): viewModel.isEmpty.getValue() != true
        flag 12 (0x1000L): viewModel.isEmpty.getValue() == true
    flag mapping end*/
}
