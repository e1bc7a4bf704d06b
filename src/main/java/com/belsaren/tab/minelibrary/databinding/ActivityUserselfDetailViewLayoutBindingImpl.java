/*
 * Connects a layout rooted at a LinearLayout to a UserSelfDetailViewModel and sends a debounced
 * click on moreView to the view model's onReset. Setting the view model or calling invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the object lock, and attaches the click listener only when the invalidateAll bit is
 * present. The listener is a PositionClickListener built with this binding as its callback and the
 * id 1, and onViewClick is this class's side of that callback.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.minelibrary.BR;

import listener.PositionClickListener;

public class ActivityUserselfDetailViewLayoutBindingImpl extends ActivityUserselfDetailViewLayoutBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: avatar to 2, back to 3, recycler to 4.
        // Slots 0 and 1 are not listed here, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.iv_user_avatar, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.iv_back_view, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityUserselfDetailViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserselfDetailViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which matches onFieldChange returning false. The casts
        // follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.moreView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Runs last so that the first rebind sees the invalidateAll bit and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced with 0x2.
                mDirtyFlags = 0x2L;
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
        // BR.activityTheme is the id this layout uses for its view model. Any other id returns
        // false, so the caller knows the value was not taken.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.UserSelfDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.UserSelfDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityTheme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and then clears under the lock, so a bit set while bindings run waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the listener is attached. A later setViewModel
        // alone leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.moreView, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int val, android.view.View anInterface) {
        // localize variables for thread safety
        // viewModel
        com.belsaren.tab.minelibrary.model.UserSelfDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing. val is not checked, so any id leads to
        // onReset.
        if (viewModelJavaLangObjectNull) {




            viewModel.onReset();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
