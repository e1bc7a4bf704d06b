/*
 * Shows a date and up to three clickable action texts, with a divider between the second and
 * third, and sends each click to a PostDetailViewModel. setViewModel sets bit 0x1, setDateTime
 * sets bit 0x2, and invalidateAll replaces the flags with 0x4; executeBindings copies and clears
 * them under the lock. A new DateTimeItem or a full rebind refreshes the date text and the
 * visibilities. The three debounced click listeners are attached only on a full rebind. They read
 * this.viewModel when clicked, so a newly set view model takes effect with no rebind.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

import post.DateTimeItem;

public class PostDetailDateTimeBindingImpl extends PostDetailDateTimeBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.widget.TextView mDateText;
    @NonNull
    private final android.widget.TextView mAction1Text;
    @NonNull
    private final android.widget.TextView mAction2Text;
    @NonNull
    private final android.view.View mDivider;
    @NonNull
    private final android.widget.TextView mAction3Text;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PostDetailDateTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the date text, 2 and 3 the first two actions, 4 the divider
        // and 5 the third action.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PostDetailDateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDateText = (android.widget.TextView) bindings[1];
        this.mDateText.setTag(null);
        this.mAction1Text = (android.widget.TextView) bindings[2];
        this.mAction1Text.setTag(null);
        this.mAction2Text = (android.widget.TextView) bindings[3];
        this.mAction2Text.setTag(null);
        this.mDivider = (android.view.View) bindings[4];
        this.mDivider.setTag(null);
        this.mAction3Text = (android.widget.TextView) bindings[5];
        this.mAction3Text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the content mask 0x6 and the click mask 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.listener sets the click model through setViewModel, and BR.viewModel sets
        // the DateTimeItem through setDateTime; any other id returns false.
        if (com.galrato.module.post.BR.listener == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.PostDetailViewModel) variable);
        }
        else if (com.galrato.module.post.BR.viewModel == variableId) {
            setDateTime((DateTimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.post.viewmodel.PostDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so the rebind it requests changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.listener, the same id setVariable accepts for this setter.
        notifyPropertyChanged(com.galrato.module.post.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setDateTime(@Nullable DateTimeItem DateTime) {
        this.dateTime = DateTime;
        synchronized(this) {
            // Bit 0x2 is inside the content mask 0x6, so the date and visibilities are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrato.module.post.viewmodel.PostDetailViewModel viewModel = null;



        // Source 1 reports the post, 2 edits it and 3 shares it; with no view model set, or with
        // any other id, the click does nothing.
        switch(sourceId) {
            case 3: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestShare();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.reportPost();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editIfAuthor();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setter that runs during binding schedules another pass.
            mDirtyFlags = 0;
        }
        DateTimeItem dateTime = this.dateTime;
        // dateTime.complete
        boolean dateTimeComplete = false;
         // dateTime.date
        java.lang.String dateTimeDateJavaLangObjectNullDateTimeDateString = null;
         // dateTime.complete ? View.GONE : View.VISIBLE
        int dateTimeCompleteViewGONEViewVISIBLE = 0;
         // dateTime.complete ? View.VISIBLE : View.GONE
        int dateTimeCompleteViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves complete false and the date null, which gives the same layout as
            // an incomplete item with empty text.
            if (dateTime != null) {
                // read dateTime.complete
                dateTimeComplete = dateTime.isComplete();
                // read dateTime.date
                dateTimeDateJavaLangObjectNullDateTimeDateString = dateTime.getDate();
            }
            // The extra bits mark, in the local copy only, which branch was taken and are not
            // stored back.
            if((dirtyFlags & 0x6L) != 0) {
                if(dateTimeComplete) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read dateTime.complete ? View.GONE : View.VISIBLE
                dateTimeCompleteViewGONEViewVISIBLE = ((dateTimeComplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dateTime.complete ? View.VISIBLE : View.GONE
                dateTimeCompleteViewVISIBLEViewGONE = ((dateTimeComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, dateTimeDateJavaLangObjectNullDateTimeDateString);
            // Example: complete true hides the first action and shows the second, the divider and
            // the third; complete false, or no item, shows only the first action, so reporting is
            // the only action offered.
            this.mAction1Text.setVisibility(dateTimeCompleteViewGONEViewVISIBLE);
            this.mAction2Text.setVisibility(dateTimeCompleteViewVISIBLEViewGONE);
            this.mDivider.setVisibility(dateTimeCompleteViewVISIBLEViewGONE);
            this.mAction3Text.setVisibility(dateTimeCompleteViewVISIBLEViewGONE);
        }
        // Attached only on a full rebind; the callbacks are final and look up the view model when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mAction1Text, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mAction2Text, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mAction3Text, mCallback3);
        }
    }
}
