/*
 * Binds the reserve list screen's views to a ReserveAcListViewModel and a click handler. Setters
 * and LiveData change callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views that the set bits reach. Bit 0x1
 * follows the LiveData in slot 0 (taskLimitReached), 0x2 the one in slot 1 (acTaskList), 0x4 the
 * click handler, 0x8 the view model and 0x10 a full invalidation. The task limit decides whether
 * the add button or the limit hint shows, and a null or empty task list shows the empty view.
 * Clicks on the back and add buttons come back through onCallbackClick, which forwards them to
 * whatever handler is set at that moment.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;

/**
 * Acts as the click target for both button listeners, so each listener carries only a source id
 * and the handler is looked up when the click happens.
 */
public class ActivityReserveListBindingImpl extends ActivityReserveListBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // title 5, hint 6, recycler 7. Slots 0 to 4 hold the root, the back and add buttons, the
        // limit hint and the empty view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityReserveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array, one slot per index used
        // below, before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReserveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots observed (taskLimitReached and acTaskList). The
        // casts fix which slot becomes which field, so bindings[2] is the add button and
        // bindings[1] the back button.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already found these views, so the tags the layout used to mark them are
        // cleared.
        this.addButton.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyView.setTag(null);
        this.limitHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 2);
        // Source id 2 belongs to the add button and 1 to the back button; onCallbackClick switches
        // on these ids, so both places must stay in step.
        mCallback1 = new callback.ClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 alone, so the first pass
        // sets the listeners and every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full pass because every mask tested in
                // executeBindings (0x19, 0x1a, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, a LiveData change or invalidateAll has not yet
            // been consumed by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a value by its BR id and returns false for an id this layout does not declare. A
     * value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setReserveListCallback((com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setReserveAcListViewModel((com.belsaren.tab.carlibrary.model.ReserveAcListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReserveListCallback(@Nullable com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler ReserveListCallback) {
        // The handler is read at click time in onCallbackClick, and bit 0x4 is in none of the
        // masks that executeBindings tests, so the rebind requested here changes no view.
        this.mReserveListCallback = ReserveListCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setReserveAcListViewModel(@Nullable com.belsaren.tab.carlibrary.model.ReserveAcListViewModel ViewModel) {
        this.mReserveAcListViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, 0x19 and 0x1a, so a new view model re-reads both LiveData,
            // moves both observer slots to them and recomputes every visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for taskLimitReached
        // and 1 for acTaskList. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAcTaskList((androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.AcTaskBean.DataBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcTaskList(androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.AcTaskBean.DataBean>> ViewModelAcTaskList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.galrato.basemodule.data.network.model.AcTaskBean.DataBean> AcTaskListGetValue = null;
        com.belsaren.tab.carlibrary.model.ReserveAcListViewModel viewModel = mReserveAcListViewModel;
        java.lang.Boolean viewModelTaskLimitReachedGetValue = null;
        boolean viewModelTaskLimitReachedUnboxed = false;
        int viewModelAcTaskListViewGONEViewVISIBLE = 0;
        boolean viewModelAcTaskListNull = false;
        boolean viewModelAcTaskListSizeInt0 = false;
        boolean showEmptyView = true;
        int viewModelTaskLimitReachedViewVISIBLEViewGONE = 0;
        int viewModelTaskLimitReachedViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.galrato.basemodule.data.network.model.AcTaskBean.DataBean>> viewModelAcTaskList = null;
        androidx.lifecycle.LiveData<Boolean> viewModelTaskLimitReached = null;

        // 0x1b is the union of the two masks below, so a change to the click handler alone (0x4)
        // skips this whole block.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Re-read the limit when the whole binding, the view model or the limit LiveData
            // changed (0x10, 0x8 or 0x1).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskLimitReached
                        viewModelTaskLimitReached = viewModel.taskLimitReached;
                    }
                    // Registering again on each pass keeps slot 0 on the LiveData of the current
                    // view model, whose changes return as onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelTaskLimitReached);


                    if (viewModelTaskLimitReached != null) {
                        // read viewModel.taskLimitReached.getValue()
                        viewModelTaskLimitReachedGetValue = viewModelTaskLimitReached.getValue();
                    }
                    // A missing view model or a null value reads as false, which keeps the add
                    // button visible and the hint hidden.
                    viewModelTaskLimitReachedUnboxed = ViewDataBinding.safeUnbox(viewModelTaskLimitReachedGetValue);

                // Bits 0x20 to 0x1000 only record the branch taken in the local copy and never
                // reach mDirtyFlags. For example, a limit of true makes the add button INVISIBLE,
                // which still keeps its space in the layout, and the hint VISIBLE; false gives
                // VISIBLE and GONE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTaskLimitReachedUnboxed) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.taskLimitReached.getValue() ? View.VISIBLE : View.GONE
                viewModelTaskLimitReachedViewVISIBLEViewGONE = ((viewModelTaskLimitReachedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.taskLimitReached.getValue() ? View.INVISIBLE : View.VISIBLE
                viewModelTaskLimitReachedViewINVISIBLEViewVISIBLE = ((viewModelTaskLimitReachedUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // Same pattern for the list, triggered by a full invalidation, a new view model or a
            // change in the list LiveData (0x10, 0x8 or 0x2).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acTaskList
                        viewModelAcTaskList = viewModel.acTaskList;
                    }
                    updateLiveDataRegistration(1, viewModelAcTaskList);


                    if (viewModelAcTaskList != null) {
                        // read viewModel.acTaskList.getValue()
                        AcTaskListGetValue = viewModelAcTaskList.getValue();
                    }

                    // read viewModel.acTaskList.getValue() == null
                    viewModelAcTaskListNull = (AcTaskListGetValue) == (null);

                // 0x200 records a non-null list so that its size is read below. A null list leaves
                // the size check false and relies on the null test instead.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelAcTaskListNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {

                // read AcTaskList.size() == 0
                viewModelAcTaskListSizeInt0 = ((AcTaskListGetValue != null) ? AcTaskListGetValue.size() : 0) == 0;
        }

        // For example, a null list shows the empty view (VISIBLE); three items set 0x200, make the
        // size check false and give GONE; zero items give VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

                // the empty view shows when the list is missing or empty
                showEmptyView = viewModelAcTaskListNull ? true : viewModelAcTaskListSizeInt0;
            if((dirtyFlags & 0x1aL) != 0) {
                if(showEmptyView) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                viewModelAcTaskListViewGONEViewVISIBLE = ((showEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full invalidation, because they look up the handler at
        // click time and never need replacing.
        if ((dirtyFlags & 0x10L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.addButton, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, mCallback1);
        }

        // Each view is touched only when one of its inputs is in the set bits, so a list change
        // leaves the button visibilities alone.
        if ((dirtyFlags & 0x19L) != 0) {

            this.addButton.setVisibility(viewModelTaskLimitReachedViewINVISIBLEViewVISIBLE);
            this.limitHint.setVisibility(viewModelTaskLimitReachedViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyView.setVisibility(viewModelAcTaskListViewGONEViewVISIBLE);
        }

    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler ReserveListCallbackJavaLangObjectNull = mReserveListCallback;
        boolean ReserveListCallbackJavaLangObjectNullBoolean = false;
        com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler ReserveListCallback = mReserveListCallback;



        ReserveListCallbackJavaLangObjectNullBoolean = (ReserveListCallbackJavaLangObjectNull) != (null);
        if (ReserveListCallbackJavaLangObjectNullBoolean) {
            switch (sourceId) {
                case 1: {
                    if ((ReserveListCallback) != (null)) {
                        ReserveListCallback.onBackClick();
                    }
                    break;
                }
                case 2: {
                    if ((ReserveListCallback) != (null)) {
                        ReserveListCallback.addReserve();
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
