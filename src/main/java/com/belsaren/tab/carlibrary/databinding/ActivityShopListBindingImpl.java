/*
 * Connects the shop list layout to a ShopActivity. The only live binding is a click listener on
 * the back button, attached in the first executeBindings pass and routed through onCallbackClick
 * to the activity's onBackClick. Bit 0x1 marks a new activity and 0x4 a full invalidation. No
 * LiveData is observed, so the local field count is 0 and onFieldChange always returns false.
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

public class ActivityShopListBindingImpl extends ActivityShopListBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold views that have only an id; slot 0 is the root layout and slot 1 the
        // back button.
        sViewsWithIds.put(R.id.merge_cl_title, 2);
        sViewsWithIds.put(R.id.merge_tv_title, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.empty, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityShopListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the back button and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 1);
        // Leaves only 0x4 set, so the first pass attaches the back button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts the activity under BR.activity and the view model under BR.viewModel, and
        // returns false for any other id.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setShopActivity((com.belsaren.tab.carlibrary.activity.pay.ShopActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setAdasViewModel((com.belsaren.tab.carlibrary.model.AdasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopActivity(@Nullable com.belsaren.tab.carlibrary.activity.pay.ShopActivity ShopActivity) {
        // 0x1 causes a rebind, but executeBindings tests only 0x4, so no view changes; the new
        // activity is picked up at the next click.
        this.mShopActivity = ShopActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setAdasViewModel(@Nullable com.belsaren.tab.carlibrary.model.AdasViewModel ViewModel) {
        // Only stores the view model: no bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mAdasViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener refers to this binding rather than to the activity, so it is set once, on a
        // full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, mCallback2);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is not checked because only one listener exists. A click with no activity
        // set does nothing.
        com.belsaren.tab.carlibrary.activity.pay.ShopActivity shopActivity = mShopActivity;
        boolean shopActivityJavaLangObjectNull = false;



        shopActivityJavaLangObjectNull = (shopActivity) != (null);
        if (shopActivityJavaLangObjectNull) {
            shopActivity.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
