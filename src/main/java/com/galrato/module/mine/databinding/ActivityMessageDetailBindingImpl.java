/*
 * Fills the title, content and time text views from three LiveData<String> fields of
 * MessageDetailViewModel, and sends debounced back-button clicks to the activity's onBackPressed.
 * Each source has a dirty bit: content 0x1, title 0x2, sendTime 0x4, activity 0x8, viewModel 0x10
 * and full refresh 0x20. Setters and LiveData change callbacks OR bits in under the instance lock
 * and request a rebind. executeBindings then snapshots and clears the bits, re-registers observers
 * on the current model's LiveData, and updates only the views whose bits are set.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title layout is found by id, in slot 5. Slots 0 to 4 hold the root, back
        // button, title, content and time views, which carry binding tags that the constructor
        // clears.
        sViewsWithIds.put(R.id.cl_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // Dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match the highest index, 5, used by the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are observer slots 0, 1 and 2, used for content, title and
        // sendTime.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough for a full pass, because every mask tested in
                // executeBindings includes 0x20.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The activity is selected by the DataBindingIds.state id and the view model by
        // DataBindingIds.viewModel. Returning false tells the caller that this layout does not use
        // the id.
        if (DataBindingIds.state == variableId) {
            setActivity((com.galrato.module.mine.ui.message.MessageDetailActivity) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.mine.ui.message.MessageDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 appears in no mask of executeBindings, because onClick reads the activity at
            // click time; the rebind only clears the bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MessageDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x34 and 0x32. A new view model therefore refreshes
            // all three texts and moves each LiveData observer to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for content, 1 for
        // title, 2 for sendTime. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Only the DataBindingIds.calibrateStep field id counts as a value change. It sets bit
        // 0x1, and returning true lets the library request a rebind.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule as for content, but it sets the title bit 0x2.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendTime, int fieldId) {
        // Same rule again, setting the sendTime bit 0x4.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSendTime = null;
        java.lang.String viewModelSendTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.galrato.module.mine.viewmodel.MessageDetailViewModel viewModel = this.viewModel;

        // 0x37 is the union 0x31 | 0x34 | 0x32. When none of those bits is set, no view-model
        // field is read; for example, 0x8 & 0x37 is 0 when only the activity changed.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 combines content 0x1, viewModel 0x10 and full refresh 0x20. A title change
            // alone skips this block, since 0x2 & 0x31 is 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Registration runs even when viewModel is null. Slot 0 then observes nothing,
                    // so a previous model's content LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelContent);


                    // With no LiveData, or no value yet, the string stays null and setText below
                    // receives null.
                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }
            }
            // 0x34 combines sendTime 0x4, viewModel 0x10 and full refresh 0x20; this block uses
            // observer slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendTime
                        viewModelSendTime = viewModel.sendTime;
                    }
                    updateLiveDataRegistration(2, viewModelSendTime);


                    if (viewModelSendTime != null) {
                        // read viewModel.sendTime.getValue()
                        viewModelSendTimeGetValue = viewModelSendTime.getValue();
                    }
            }
            // 0x32 combines title 0x2, viewModel 0x10 and full refresh 0x20; this block uses
            // observer slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
        }
        // Only a full refresh installs the click listener. Later activity changes need no
        // reinstall, since the shared callback reads the field when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Uses the same mask as the read block above, so the text is the value just read;
            // views whose bits are clear keep their current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelSendTimeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.galrato.module.mine.ui.message.MessageDetailActivity Activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // When no activity is bound, a click does nothing.
        activityJavaLangObjectNull = (Activity) != (null);
        if (activityJavaLangObjectNull) {

            Activity.onBackPressed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.sendTime
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
