package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

/**
 * Each input has a bit in mDirtyFlags, and executeBindings only touches the views whose bits are
 * set.
 */
public class LayoutMessageTabBindingImpl extends LayoutMessageTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_tab has an id and no binding expression, so it goes to slot 2. The root (slot 0)
        // and the count view (slot 1) are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutMessageTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMessageTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches the unreadCount LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is rebind-all. It lies inside both 0x7 and 0x5, so text and visibility are
                // both refreshed.
                mDirtyFlags = 0x4L;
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
        if (BR.unreadCount == variableId) {
            setUnreadCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnreadCount(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> UnreadCount) {
        // Moves the slot-0 observer to the new LiveData. Later value changes then arrive through
        // onFieldChange.
        updateLiveDataRegistration(0, UnreadCount);
        this.mUnreadCount = UnreadCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unreadCount);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyMessageViewModel ViewModel) {
        // The view model is not observed. Only replacing it marks 0x2 and schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only slot 0 exists here.
        switch (localFieldId) {
            case 0 :
                return onChangeUnreadCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnreadCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> UnreadCount, int fieldId) {
        // Returning true is what makes the base class schedule a rebind. Other field ids are
        // ignored.
        if (fieldId == BR.calibrateStep) {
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
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock, so a change made during this pass sets fresh bits for
            // the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> unreadCount = mUnreadCount;
        com.galrato.module.mine.viewmodel.MyMessageViewModel viewModel = mViewModel;
        java.lang.Integer unreadCountGetValue = null;
        int unreadCountVisibility = 0;
        java.lang.String viewModelFormatUnreadCountUnreadCount0 = null;
        int unreadCountViewModelFormatUnreadCountUnreadCount0 = 0;

        // A null LiveData or a null value unboxes to 0. For example, null gives GONE, and 3 gives
        // VISIBLE with text from formatUnreadCount(3).
        if ((dirtyFlags & 0x7L) != 0) {



                if (unreadCount != null) {
                    // read unreadCount.getValue()
                    unreadCountGetValue = unreadCount.getValue();
                }


                // read ViewDataBinding.safeUnbox(unreadCount.getValue())
                unreadCountViewModelFormatUnreadCountUnreadCount0 = androidx.databinding.ViewDataBinding.safeUnbox(unreadCountGetValue);
            // 0x10/0x8 record which side of count > 0 was taken; nothing below reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(unreadCountViewModelFormatUnreadCountUnreadCount0 > 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(unreadCount.getValue()) > 0 ? View.VISIBLE : View.GONE
                unreadCountVisibility = ((unreadCountViewModelFormatUnreadCountUnreadCount0) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // With no view model the text stays null, so the count view is set to empty text.
            if (viewModel != null) {
                // read viewModel.formatUnreadCount(ViewDataBinding.safeUnbox(unreadCount.getValue()))
                viewModelFormatUnreadCountUnreadCount0 = viewModel.formatUnreadCount(unreadCountViewModelFormatUnreadCountUnreadCount0);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCount, viewModelFormatUnreadCountUnreadCount0);
        }
        // Visibility depends only on the count. A change to the view model alone (0x2) skips this
        // step.
        if ((dirtyFlags & 0x5L) != 0) {

            this.messageCount.setVisibility(unreadCountVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unreadCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): rebind all
        flag 3 (0x8L): unreadCount > 0 is false
        flag 4 (0x10L): unreadCount > 0 is true
    flag mapping end*/
}
