/*
 * Concrete binding for the shared-user layout: it keeps the visibility of ivAdd and tvEmpty in
 * step with two Boolean LiveData values of the VehicleSharesViewModel and routes clicks on the
 * back and add icons to the ShareActions listener. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates just the views whose bits were set. Local field slot 0 tracks
 * hasNoShares and slot 1 tracks getEmptyState(), matching the cases in onFieldChange. Clicks go
 * through two ClickCallback objects whose source ids 1 and 2 select goBack or openAddActivity.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class LayoutSharedUserBindingImpl extends LayoutSharedUserBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array built by mapBindings: slots 4 to 6 hold the
        // title bar, title text and list, which have no binding expressions, while slots 0 to 3
        // (root, back icon, add icon and empty text) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSharedUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the length of the bindings array, one entry for each index 0 to 6 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSharedUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots (0 and 1) used by
        // updateLiveDataRegistration; note bindings[2] is ivAdd and bindings[1] is ivBack.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Views that carry binding expressions get their tags cleared once they are mapped, and
        // setRootTag then stores this binding on the root so a later bind on that view can find
        // it.
        this.ivAdd.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // The callbacks are created once and never replaced, which is why executeBindings attaches
        // them only on a full rebind.
        mCallback7 = new ClickCallback(this, 2);
        mCallback8 = new ClickCallback(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the rebind-all bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone makes every mask in executeBindings (0x1b,
                // 0x19, 0x1a, 0x10) match, so no earlier bit needs keeping.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the rebind-all bit from the constructor, means
            // executeBindings has not yet run for the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.eventListener or BR.viewModel, so a caller can
        // tell the variable does not belong to this layout; a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.mine.ui.vehicle.ShareActivity.ShareActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.VehicleSharesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.VehicleSharesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model, null included,
            // recomputes both visibilities and re-registers both LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.galrato.module.mine.ui.vehicle.ShareActivity.ShareActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings tests: the listener is read only
            // when a click arrives, so setting it changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot returns
        // false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsListFull((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsListFull(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsListFull, int fieldId) {
        // Only a change reported with fieldId BR.calibrateStep sets bit 0x1 and returns true; any
        // other id returns false and leaves the flags as they are.
        if (fieldId == BR.calibrateStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        // Same rule as the slot 0 handler, but it sets bit 0x2, so only tvEmpty's visibility is
        // recomputed.
        if (fieldId == BR.calibrateStep) {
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
        // Taking and zeroing the flags under the lock means a setter or LiveData change that lands
        // while the views are being updated sets fresh bits for another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so a single pass works with one view model even if
        // setViewModel runs meanwhile.
        com.galrato.module.mine.viewmodel.VehicleSharesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsListFull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmpty = null;
        java.lang.Boolean viewModelShowEmptyGetValue = null;
        int ivAddVisibility = 0;
        java.lang.Boolean viewModelIsListFullGetValue = null;
        boolean viewModelShowEmptySafeUnboxViewModelIsListFullGetValueViewModelShowEmptyGetValue = false;
        boolean viewModelIsListFullSafeUnboxViewModelIsListFullGetValue0 = false;
        int tvEmptyVisibility = 0;

        // 0x1b covers rebind-all, a new view model and either LiveData change; a pass caused only
        // by bit 0x4 skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {
                // Mask 0x19 is rebind-all, a new view model or a hasNoShares change, and this
                // branch reads hasNoShares into slot 0.
                if((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isListFull
                            viewModelIsListFull = viewModel.hasNoShares;
                        }
                        // With a null view model, null is registered, so slot 0 is left tracking
                        // no LiveData.
                        updateLiveDataRegistration(0, viewModelIsListFull);

                        // A null LiveData or a null value leaves the Boolean null, and safeUnbox
                        // turns null into false, so ivAdd ends up VISIBLE; true gives INVISIBLE,
                        // which hides the icon but keeps its space.
                        if (viewModelIsListFull != null) {
                            viewModelIsListFullGetValue = viewModelIsListFull.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.isListFull.getValue())
                        viewModelIsListFullSafeUnboxViewModelIsListFullGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListFullGetValue);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsListFullSafeUnboxViewModelIsListFullGetValue0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.isListFull.getValue()) ? View.INVISIBLE : View.VISIBLE
                        ivAddVisibility = ((viewModelIsListFullSafeUnboxViewModelIsListFullGetValue0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // Mask 0x1a is rebind-all, a new view model or an empty-state change, and this
                // branch reads getEmptyState() into slot 1.
                if((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShowEmpty()
                            viewModelShowEmpty = viewModel.getEmptyState();
                        }
                        updateLiveDataRegistration(1, viewModelShowEmpty);

                        // A null LiveData, a null value or false gives GONE, which removes tvEmpty
                        // from the layout; only true makes it VISIBLE.
                        if (viewModelShowEmpty != null) {
                            viewModelShowEmptyGetValue = viewModelShowEmpty.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.getShowEmpty().getValue())
                        viewModelShowEmptySafeUnboxViewModelIsListFullGetValueViewModelShowEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmptyGetValue);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelShowEmptySafeUnboxViewModelIsListFullGetValueViewModelShowEmptyGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.getShowEmpty().getValue()) ? View.VISIBLE : View.GONE
                        tvEmptyVisibility = ((viewModelShowEmptySafeUnboxViewModelIsListFullGetValueViewModelShowEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Only a full rebind (bit 0x10) attaches the two click handlers, through
        // BindingAdapters.setDebouncedOnClick.
        if ((dirtyFlags & 0x10L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivAdd, mCallback7);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback8);
        }
        // The default 0 in ivAddVisibility is never applied, because the view is written under the
        // same 0x19 mask that computed it; the same holds for tvEmpty under 0x1a.
        if ((dirtyFlags & 0x19L) != 0) {

            this.ivAdd.setVisibility(ivAddVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvEmpty.setVisibility(tvEmptyVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.galrato.module.mine.ui.vehicle.ShareActivity.ShareActions listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is the id given to ClickCallback: 1 comes from mCallback8 on ivBack and runs
        // goBack, 2 comes from mCallback7 on ivAdd and runs openAddActivity, and any other id does
        // nothing. A null listener makes either click a no-op.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.goBack();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.openAddActivity();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x10 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isListFull
        flag 1 (0x2L): viewModel.getShowEmpty()
        flag 2 (0x4L): eventListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): rebind all
        flag 5 (0x20L): showEmpty is false
        flag 6 (0x40L): showEmpty is true
        flag 7 (0x80L): isListFull is false
        flag 8 (0x100L): isListFull is true
    flag mapping end*/
}
