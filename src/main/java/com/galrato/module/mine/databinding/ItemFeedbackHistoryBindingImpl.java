/*
 * Fills a feedback-history row from a feedback bean and a fragment, and routes a click on
 * clContent to the fragment's goToDetail with the current bean. Description and title come from
 * the bean alone, while state and time pass bean fields through the fragment's statusText and
 * formatTime. Setters set a bit in mDirtyFlags and request a rebind. executeBindings clears the
 * bits under the lock, reads only what each set bit needs, then writes the affected views. The
 * click listener is attached once, on the initial bind.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;

import callback.ClickCallback;

public class ItemFeedbackHistoryBindingImpl extends ItemFeedbackHistoryBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemFeedbackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots found through layout tags: 0 is the root FrameLayout, 1 clContent, 2
        // tvTitle, 3 tvState, 4 tvDescription and 5 tvTime, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.clContent.setTag(null);
        // The root is held only so that its tag can be cleared; no expression writes to it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // mCallback1 is created just before this call, so the initial bind it requests can attach
        // the listener; the handler ignores the sourceId 1 the listener carries.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The bean is bound under DataBindingIds.garage and the fragment under
        // DataBindingIds.position; any other id returns false.
        if (DataBindingIds.garage == variableId) {
            setFeedback((com.galrato.basemodule.data.network.model.FeedbackBeans) variable);
        }
        else if (DataBindingIds.position == variableId) {
            setFragment((com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x7, so a new fragment recomputes the state and time
            // text but leaves the title and description alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.position);
        super.requestRebind();
    }
    @Override
    public void setFeedback(@Nullable com.galrato.basemodule.data.network.model.FeedbackBeans Feedback) {
        this.feedback = Feedback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.garage);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass raises a new bit and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.basemodule.data.network.model.FeedbackBeans feedback = this.feedback;
        java.lang.String feedbackTypeNameFeedbackCdCategoryNameJavaLangStringFeedbackProblemDesc = null;
        java.lang.String feedbackTypeName = null;
        java.lang.String stateText = null;
        com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment fragment = this.fragment;
        java.lang.String feedbackDealStatus = null;
        java.lang.String timeText = null;
        java.lang.String feedbackCreatedTime = null;
        java.lang.String problemTypeTitleJavaLangString = null;
        java.lang.String feedbackProblemDesc = null;
        java.lang.String feedbackCdCategoryName = null;

        // The outer mask 0x7 is bean (0x1) | fragment (0x2) | initial bind (0x4); if none of these
        // is set, no value is read.
        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 skips changes that touch only the fragment: with flags 0x2, 0x2 & 0x5 = 0,
            // so the title and description stay as they were. When it passes, the title is the
            // type name, a hyphen, then the category name; for example, cdTypeName "App" and
            // cdCategoryName "Login" give "App-Login".
            if ((dirtyFlags & 0x5L) != 0) {



                    if (feedback != null) {
                        // read feedback.problemDesc
                        feedbackProblemDesc = feedback.getProblemDesc();
                        // read feedback.cdCategoryName
                        feedbackCdCategoryName = feedback.getCdCategoryName();
                        // read feedback.cdTypeName
                        feedbackTypeName = feedback.getCdTypeName();
                    }


                    // read (feedback.cdTypeName) + ("-")
                    feedbackTypeNameFeedbackCdCategoryNameJavaLangStringFeedbackProblemDesc = (feedbackTypeName) + ("-");


                    // read ((feedback.cdTypeName) + ("-")) + (feedback.cdCategoryName)
                    problemTypeTitleJavaLangString = (feedbackTypeNameFeedbackCdCategoryNameJavaLangStringFeedbackProblemDesc) + (feedbackCdCategoryName);
            }

            if ((dirtyFlags & 0x7L) != 0) {

                    if (feedback != null) {
                        // read feedback.dealStatus
                        feedbackDealStatus = feedback.getDealStatus();
                        // read feedback.createdTime
                        feedbackCreatedTime = feedback.getCreatedTime();
                    }


                    // With no fragment, state and time stay null and are written as null below,
                    // even when a bean is present.
                    if (fragment != null) {
                        // read fragment.statusText(feedback.dealStatus)
                        stateText = fragment.statusText(feedbackDealStatus);
                        // read fragment.formatTime(feedback.createdTime)
                        timeText = fragment.formatTime(feedbackCreatedTime);
                    }
            }
        }
        // Only the initial bind attaches the listener; the listener reads fragment and feedback
        // when clicked, so later changes need no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.clContent, mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, feedbackProblemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, problemTypeTitleJavaLangString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, stateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // feedback
        com.galrato.basemodule.data.network.model.FeedbackBeans feedback = this.feedback;
        // fragment
        com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            // Called with the bean current at click time, which may be null; nothing happens while
            // the fragment is null.
            fragment.goToDetail(feedback);
        }
    }
    // dirty flags: 0x1L feedback, 0x2L fragment, 0x4L initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
