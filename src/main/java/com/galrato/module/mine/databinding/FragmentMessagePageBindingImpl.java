/*
 * Binds the message page by driving three views from three LiveData fields of the view model. The
 * message list controls the empty text, selectAll controls the select-all icon and label, and
 * editMode controls the edit bar. Each LiveData has its own observer slot (0 list, 1 selectAll, 2
 * editMode) and its own dirty bit (0x1, 0x2, 0x4), so executeBindings re-reads only the section
 * whose data changed. Replacing the view model (0x10) or invalidating (0x20) refreshes all three.
 * Select-all and delete taps return through ClickCallback ids 1 and 2 and are forwarded to the
 * event listener when one is set.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class FragmentMessagePageBindingImpl extends FragmentMessagePageBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the refresh layout and recycler view are found by id, in slots 5 and 6; slots 0 to 4
     * come from layout tags through mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener selectAllListener;
    @Nullable
    private final android.view.View.OnClickListener deleteListener;
    /**
     * Starting at -1 leaves every bit set, so bindings count as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentMessagePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMessagePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observed-field count. The array maps slot 2 to the edit bar, 3 to delete, 1 to
        // the empty text and 4 to select-all.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.clEdit.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvDelete.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvSelectAll.setTag(null);
        setRootTag(root);
        // listeners
        deleteListener = new ClickCallback(this, 2);
        selectAllListener = new ClickCallback(this, 1);
        // Queues the first pass with bit 0x20, which every section of executeBindings accepts, so
        // all views and both listeners get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR, since 0x20 alone already covers every mask.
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
        // Returns false when the id is neither eventListener nor viewModel; a matching id with the
        // wrong object type fails at the cast.
        boolean variableSet = true;
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MessagePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings; the listener is only read when a click
            // arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MessagePageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads all three
            // LiveData and moves all three observers to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot used in updateLiveDataRegistration; a true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelMessageDataChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.MessageListBean.ListBean>>) object, fieldId);
            case 1 :
                return onViewModelSelectAllChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onViewModelEditModeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelMessageDataChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.MessageListBean.ListBean>> ViewModelMessageData, int fieldId) {
        // As in the other two handlers, only fieldId DataBindingIds.calibrateStep sets the bit;
        // any other value returns false and leaves the flags alone.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelSelectAllChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectAll, int fieldId) {
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelEditModeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == DataBindingIds.calibrateStep) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.galrato.basemodule.data.network.model.MessageListBean.ListBean>> viewModelMessageData = null;
        int viewModelEditModeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSelectAllPostTvSelectAllAndroidStringBaseSelectAllViewModelSelectAllPostTvSelectAllAndroidStringBaseUnSelectAll = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditMode = null;
        boolean viewModelEditModeGetValue = false;
        java.util.List<com.galrato.basemodule.data.network.model.MessageListBean.ListBean> viewModelMessageDataGetValue = null;
        int viewModelMessageDataViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelectAll = null;
        com.galrato.module.mine.viewmodel.MessagePageViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelSelectAllGetValueTvSelectAllAndroidDrawableIconListEditSelectedAllTvSelectAllAndroidDrawableIconListEditSelectAll = null;
        boolean viewModelSelectAllGetValue = false;
        boolean viewModelHasItemsViewModelMessageDataViewGONEViewVISIBLE = false;
        java.lang.Boolean viewModelEditModeGetValue1 = false;
        java.lang.Boolean viewModelSelectAllGetValue1 = false;

        // 0x37 covers the three data bits, a new view model and full invalidation; a listener-only
        // change (0x8) skips every read.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is the list bit, view model and full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mMessageData
                        viewModelMessageData = viewModel.mMessageData;
                    }
                    // Points observer slot 0 at the current list LiveData, or releases it when the
                    // view model or field is null.
                    updateLiveDataRegistration(0, viewModelMessageData);


                    if (viewModelMessageData != null) {
                        // read viewModel.mMessageData.getValue()
                        viewModelMessageDataGetValue = viewModelMessageData.getValue();
                    }


                    if (viewModel != null) {
                        // read viewModel.hasItems(viewModel.mMessageData.getValue())
                        viewModelHasItemsViewModelMessageDataViewGONEViewVISIBLE = viewModel.hasItems(viewModelMessageDataGetValue);
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelHasItemsViewModelMessageDataViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.hasItems(viewModel.mMessageData.getValue()) ? View.GONE : View.VISIBLE
                    viewModelMessageDataViewGONEViewVISIBLE = ((viewModelHasItemsViewModelMessageDataViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x32 is the selectAll bit, view model and full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAll
                        viewModelSelectAll = viewModel.selectAll;
                    }
                    updateLiveDataRegistration(1, viewModelSelectAll);


                    if (viewModelSelectAll != null) {
                        // read viewModel.selectAll.getValue()
                        viewModelSelectAllGetValue1 = viewModelSelectAll.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAll.getValue())
                    viewModelSelectAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAllGetValue1);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSelectAllGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSelectAllGetValue) {
                        if((dirtyFlags & 0x32L) != 0) {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    else {
                        if((dirtyFlags & 0x32L) != 0) {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }


                    // read viewModel.selectAll.getValue() ? @drawable/icon_list_edit_selected_all : @drawable/icon_list_edit_select_all
                    viewModelSelectAllGetValueTvSelectAllAndroidDrawableIconListEditSelectedAllTvSelectAllAndroidDrawableIconListEditSelectAll = ((viewModelSelectAllGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectAll.getContext(), R.drawable.icon_list_edit_selected_all)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectAll.getContext(), R.drawable.icon_list_edit_select_all)));
                    // read viewModel.selectAll.getValue() ? @string/base_un_select_all : @string/base_select_all
                    viewModelSelectAllPostTvSelectAllAndroidStringBaseSelectAllViewModelSelectAllPostTvSelectAllAndroidStringBaseUnSelectAll = ((viewModelSelectAllGetValue) ? (tvSelectAll.getResources().getString(R.string.base_un_select_all)) : (tvSelectAll.getResources().getString(R.string.base_select_all)));
            }
            // 0x34 is the editMode bit, view model and full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.editMode;
                    }
                    updateLiveDataRegistration(2, viewModelEditMode);


                    if (viewModelEditMode != null) {
                        // read viewModel.editMode.getValue()
                        viewModelEditModeGetValue1 = viewModelEditMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue())
                    viewModelEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGetValue1);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelEditModeGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
                    viewModelEditModeViewGONEViewVISIBLE = ((viewModelEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read
        // section, so an untouched section keeps its current state.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvEmpty.setVisibility(viewModelMessageDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The icon is set as the top compound drawable, above the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvSelectAll, viewModelSelectAllGetValueTvSelectAllAndroidDrawableIconListEditSelectedAllTvSelectAllAndroidDrawableIconListEditSelectAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAll, viewModelSelectAllPostTvSelectAllAndroidStringBaseSelectAllViewModelSelectAllPostTvSelectAllAndroidStringBaseUnSelectAll);
        }
        // Only full invalidation attaches the debounced click listeners, once at start and after
        // any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvDelete, deleteListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSelectAll, selectAllListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.clEdit.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener eventListener = this.eventListener;



        // An unknown sourceId falls through with no action, and either case does nothing while the
        // event listener is null.
        switch(sourceId) {
            case 2: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.showDeleteDialog();
                }
                break;
            }
            case 1: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onSelectAll();
                }
                break;
            }
        }
    }
}
