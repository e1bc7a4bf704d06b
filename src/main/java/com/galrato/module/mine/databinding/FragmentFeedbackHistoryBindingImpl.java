/*
 * Binds the feedback history screen: it shows or hides the empty-state text from the view model's
 * listEmpty LiveData and routes back-button taps to the click handler. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and reapplies only the views those bits cover. Bits: 0x1 is a
 * listEmpty value change, 0x2 the click handler, 0x4 the view model, and 0x8 full invalidation.
 * Back taps go through ClickCallback id 1 to _internalCallbackOnClick, which reads the handler at
 * tap time.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class FragmentFeedbackHistoryBindingImpl extends FragmentFeedbackHistoryBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 3 to 6 of the bindings array for the views that are found by id; slots 0 to 2
     * (root, back button, empty text) are filled by mapBindings from the layout's own tags, which
     * the constructor then clears with setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_history, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvEmpty;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentFeedbackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count: slot 0 holds the listEmpty LiveData registration.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvEmpty = (android.widget.TextView) bindings[2];
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Schedules the first pass with bit 0x8, which both attaches the click listener and
        // evaluates the empty-text visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone is enough, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Returns false for a variable id this layout does not declare; a known id with an object
        // of the wrong type fails at the cast.
        boolean variableSet = true;
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment.ClickHandler) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.HelpFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment.ClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, because the handler is read when a
            // tap arrives, not while binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.HelpFeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so a new view model makes the next pass re-read
            // listEmpty and re-register the observer on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; returning true tells
        // the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onViewModelIsHistoryListEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelIsHistoryListEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHistoryListEmpty, int fieldId) {
        // Only a notification whose fieldId equals DataBindingIds.calibrateStep sets bit 0x1; any
        // other fieldId leaves the flags alone and returns false.
        if (fieldId == DataBindingIds.calibrateStep) {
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
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.mine.viewmodel.HelpFeedbackViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsHistoryListEmptyGetValue = false;
        int viewModelIsHistoryListEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHistoryListEmpty = null;
        boolean viewModelIsHistoryListEmptyValueUnboxed = false;

        // 0xd is 0x1|0x4|0x8: the section runs on a value change, a new view model or full
        // invalidation, but not for a handler change alone (0x2).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.listEmpty
                    viewModelIsHistoryListEmpty = viewModel.listEmpty;
                }
                // Moves observer slot 0 onto the current LiveData, or clears it when there is
                // none, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelIsHistoryListEmpty);


                if (viewModelIsHistoryListEmpty != null) {
                    // read viewModel.isHistoryListEmpty.getValue()
                    viewModelIsHistoryListEmptyGetValue = viewModelIsHistoryListEmpty.getValue();
                }

                // A null view model, LiveData or value unboxes to false, which hides the empty
                // text; a listEmpty value of true gives View.VISIBLE.
                viewModelIsHistoryListEmptyValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHistoryListEmptyGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsHistoryListEmptyValueUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isHistoryListEmpty.getValue() ? View.VISIBLE : View.GONE
                viewModelIsHistoryListEmptyViewGONEViewVISIBLE = ((viewModelIsHistoryListEmptyValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only full invalidation attaches the debounced click listener, so it is set on the first
        // pass and again after any invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvEmpty.setVisibility(viewModelIsHistoryListEmptyViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment.ClickHandler eventListener = this.eventListener;



        // With no click handler set, a back tap does nothing.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {


            eventListener.onBackClick();
        }
    }
}
