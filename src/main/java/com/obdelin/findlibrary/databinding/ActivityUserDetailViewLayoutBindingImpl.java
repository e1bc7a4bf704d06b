/*
 * Binds the user detail screen layout. It maps the layout's views into the fields of
 * ActivityUserDetailViewLayoutBinding, holds the UserDetailViewModel, and routes a click on
 * topFrame to the view model's toggleFollow. A long of dirty bits records what must be rebound:
 * invalidateAll and setViewModel set bits and request a rebind, and executeBindings takes and
 * clears them under the object's lock before applying them. Only bit 0x2, which invalidateAll
 * sets, attaches the click listener, so it is attached after construction and again after each
 * later invalidateAll. The click handler reads the current view model when the click arrives, so
 * replacing the view model needs no re-attachment.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.model.UserDetailViewModel;

public class ActivityUserDetailViewLayoutBindingImpl extends ActivityUserDetailViewLayoutBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0, 1 and 2 have
        // no entry here, and the constructor reads them as the root LinearLayout and two
        // FrameLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.smart_user_info_view, 3);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.iv_user_avatar, 4);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_attention_value, 5);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.iv_back_view, 6);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.iv_more_view, 7);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.iv_creat_post_view, 8);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_user_name, 9);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_official_type, 10);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_userId, 11);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_praise_num, 12);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.ll_user_attention, 13);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_attention_num, 14);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.ll_user_fan, 15);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_fan_num, 16);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_post_title, 17);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.recycler_view, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityUserDetailViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the unmapped slots 0 to 2 plus the mapped ids at 3 through 18, so every
        // index the private constructor reads lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never observes a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Sets the tags of bottomFrame, the root layout and topFrame to null once they are mapped;
        // setRootTag then records this binding on root.
        this.bottomFrame.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Must run after mCallback1 is assigned, because the rebind it requests attaches that
        // listener. It also overwrites the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped;
                // executeBindings acts only on 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1 alone, though a pass with only 0x1 applies
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id changes nothing and returns false. A
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x1 and requests a rebind. With dirty 0x1, executeBindings computes 0x1 & 0x2
            // = 0 and leaves the listener as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        UserDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null test and the call see the same
        // object; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleFollow();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while this pass runs stay set for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // After construction the dirty value is 0x2, and 0x2 & 0x2 = 2, so the first pass
            // attaches mCallback1 to topFrame.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.topFrame, mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
