/*
 * Drives the track list page from its view model and click handler. Three LiveData fields of the
 * view model (the all-selected flag, the track list and edit mode) are observed in slots 0 to 2.
 * Each change sets its own dirty bit through onFieldChange, and executeBindings recomputes only
 * the affected views: the edit bar's visibility, the empty-state texts, or the select-all icon and
 * label. Setting the view model or calling invalidateAll marks every block dirty, which re-reads
 * the fields and re-registers the observers. The delete and select-all texts get debounced
 * ClickHandler listeners that forward to the current event listener.
 */
package com.galrato.module.service.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.track.TrackFormatter;
import com.galrato.module.service.ui.track.TrackPageFragment;
import com.galrato.module.service.viewmodel.TrackPageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import callback.ClickHandler;

/**
 * ClickCallback lets both ClickHandler instances report back through _internalCallbackOnClick,
 * with id 1 for delete and id 2 for select all.
 */
public class FragmentTrackPageBindingImpl extends FragmentTrackPageBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 and 7 are resolved by view id. Slot 0 is the root, and slots 1 to 5 hold the
        // edit bar and the four text views.
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    /**
     * Bit layout: 0x1 allSelected, 0x2 track list, 0x4 edit mode, 0x8 event listener, 0x10 view
     * model, 0x20 full refresh. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mDeleteClickListener;
    @Nullable
    private final View.OnClickListener mSelectAllClickListener;
    @NonNull
    private final ConstraintLayout mRootView;

    public FragmentTrackPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrackPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.clEdit.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.tvDelete.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvTrackHint.setTag(null);
        setRootTag(root);
        // listeners
        mSelectAllClickListener = new ClickHandler(this, 2);
        mDeleteClickListener = new ClickHandler(this, 1);
        // Schedules the first pass, which with bit 0x20 set fills every view and installs both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x31, 0x32, 0x34 and 0x20
                // itself), so this forces every view to be rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the event listener and view model variables. Any other id yields false, so the
        // caller knows nothing was set.
        if (BR.eventListener == variableId) {
            setEventListener((TrackPageFragment.TrackListClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TrackPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable TrackPageFragment.TrackListClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // The listener bit lies outside every mask in executeBindings. Clicks read
            // mEventListener when they occur, so no view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TrackPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in the masks 0x31, 0x32 and 0x34. A new view model therefore re-reads
            // all three LiveData fields and moves the observers onto it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is all-selected, 1 the
        // track list and 2 edit mode. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllSelected((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMTrackData((MutableLiveData<List<TrackListBean.ListBean>>) object, fieldId);
            case 2 :
                return onChangeViewModelEditMode((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllSelected(MutableLiveData<Boolean> ViewModelAllSelected, int fieldId) {
        // Only a whole-value change (BR._all) counts. Bit 0x1 then reruns just the select-all
        // block.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTrackData(MutableLiveData<List<TrackListBean.ListBean>> ViewModelMTrackData, int fieldId) {
        // Bit 0x2 reruns only the empty-state block, for example after the track list value is
        // replaced.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(MutableLiveData<Boolean> ViewModelEditMode, int fieldId) {
        // Bit 0x4 reruns only the block that sets the edit bar's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 comes from the delete text's listener and id 2 from the select-all text's listener.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                boolean hasListener = false;
                // localize the listener for thread safety
                TrackPageFragment.TrackListClickHandler eventListener1 = mEventListener;

                hasListener = (eventListener1) != (null);
                if (hasListener) {
                    eventListener1.onDeleteClick();
                }
                break;
            }
            case 2: {
                // eventListener != null
                boolean hasListener = false;
                // localize the listener for thread safety
                TrackPageFragment.TrackListClickHandler eventListener2 = mEventListener;

                hasListener = (eventListener2) != (null);
                if (hasListener) {
                    eventListener2.onClearSelection();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<List<TrackListBean.ListBean>> viewModelMTrackData = null;
        Boolean viewModelEditModeValue = null;
        MutableLiveData<Boolean> viewModelAllSelected = null;
        boolean editModeUnboxed = false;
        int editVisibility = 0;
        MutableLiveData<Boolean> viewModelEditMode = null;
        Boolean viewModelAllSelectedValue = null;
        int selectAllDrawableRes = 0;
        int emptyVisibility = 0;
        boolean hasTracks = false;
        Drawable selectAllDrawable = null;
        List<TrackListBean.ListBean> viewModelMTrackDataValue = null;
        String selectAllText = null;

        // Read once, so every block in this pass sees the same view model.
        TrackPageViewModel viewModel = mViewModel;
        boolean allSelectedUnboxed = false;

        // 0x37 is the union of the three block masks below. A pass triggered only by bit 0x8 skips
        // all reads.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allSelected
                        viewModelAllSelected = viewModel.allSelected;
                    }
                    // Registering slot 0 even with a null value drops any observer left on an
                    // earlier view model's LiveData.
                    updateLiveDataRegistration(0, viewModelAllSelected);

                    if (viewModelAllSelected != null) {
                        // read viewModel.allSelected.getValue()
                        viewModelAllSelectedValue = viewModelAllSelected.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allSelected.getValue())
                    allSelectedUnboxed = ViewDataBinding.safeUnbox(viewModelAllSelectedValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(allSelectedUnboxed) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allSelected.getValue()) ? @drawable/icon_list_edit_selected_all : @drawable/icon_list_edit_select_all
                    selectAllDrawableRes = ((allSelectedUnboxed) ? (R.drawable.icon_list_edit_selected_all) : (R.drawable.icon_list_edit_select_all));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allSelected.getValue()) ? @string/base_un_select_all : @string/base_select_all
                    selectAllText = tvSelectAll.getResources().getString((allSelectedUnboxed) ? (R.string.base_un_select_all) : (R.string.base_select_all));

                    // With allSelected true, the icon is icon_list_edit_selected_all and the label
                    // is base_un_select_all. A false value, a null value or a null view model
                    // gives the select-all pair instead, because safeUnbox maps null to false.
                    selectAllDrawable = AppCompatResources.getDrawable(tvSelectAll.getContext(), selectAllDrawableRes);
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTrackData
                        viewModelMTrackData = viewModel.trackList;
                    }
                    // Observes viewModel.trackList in slot 1, so replacing its value sets bit 0x2.
                    updateLiveDataRegistration(1, viewModelMTrackData);

                    if (viewModelMTrackData != null) {
                        // read viewModel.mTrackData.getValue()
                        viewModelMTrackDataValue = viewModelMTrackData.getValue();
                    }

                    // read com.galrato.module.service.ui.track.TrackFormatter.isNotEmpty(viewModel.mTrackData.getValue())
                    hasTracks = TrackFormatter.isNotEmpty(viewModelMTrackDataValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(hasTracks) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read !com.galrato.module.service.ui.track.TrackFormatter.isNotEmpty(viewModel.mTrackData.getValue())
                    emptyVisibility = ((!hasTracks) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.editMode;
                    }
                    // Slot 2 follows viewModel.editMode; a change sets bit 0x4 through
                    // onChangeViewModelEditMode.
                    updateLiveDataRegistration(2, viewModelEditMode);

                    if (viewModelEditMode != null) {
                        // read viewModel.editMode.getValue()
                        viewModelEditModeValue = viewModelEditMode.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue())
                    editModeUnboxed = ViewDataBinding.safeUnbox(viewModelEditModeValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(editModeUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue()) ? View.VISIBLE : View.GONE
                    editVisibility = ((editModeUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The edit bar is VISIBLE only when editMode holds true; null or false gives GONE.
            this.clEdit.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on a full refresh (bit 0x20), so the listener objects created in the
            // constructor are attached once per invalidateAll.
            BindingAdapters.setDebouncedOnClick(this.tvDelete, mDeleteClickListener);
            BindingAdapters.setDebouncedOnClick(this.tvSelectAll, mSelectAllClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The empty text and the hint share one value. When TrackFormatter.isNotEmpty returns
            // false, both are shown (VISIBLE); when it returns true, a non-empty list hides both
            // (GONE).
            this.tvEmpty.setVisibility(emptyVisibility);
            this.tvTrackHint.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The icon and label are applied together because both come from the same allSelected
            // read.
            TextViewBindingAdapter.setDrawableTop(this.tvSelectAll, selectAllDrawable);
            TextViewBindingAdapter.setText(this.tvSelectAll, selectAllText);
        }
    }
}
