/*
 * Binds a TopicItem to a row holding a container, a title text and a topic text shown as "#"
 * followed by the topic name. setViewModel and invalidateAll set dirty bits under the instance
 * lock and request a rebind. executeBindings later takes a copy of those bits, clears them, reads
 * the item once and pushes text and visibility into the views. Clicks on the topic text go through
 * one PositionClickListener back into onItemClick, which reads the current item at click time and
 * asks it to navigate. Bit 0x1 means a new item was set and 0x2 means everything must be rebound.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

import post.TopicItem;

/**
 * Implements the click interface so the listener built in the constructor can call back into this
 * binding with its source id.
 */
public class PostDetailContentTitleBindingImpl extends PostDetailContentTitleBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mLayout;
    @NonNull
    private final android.widget.TextView mTitleText;
    @NonNull
    private final android.widget.TextView mNumberText;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PostDetailContentTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the title text and 2 the topic text; no
        // included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PostDetailContentTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so nothing inside TopicItem is watched and the views
        // refresh only when setViewModel is called again.
        super(bindingComponent, root, 0
        );
        this.mLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mNumberText = (android.widget.TextView) bindings[2];
        this.mNumberText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Schedules the first full bind, so the click handler is attached even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: 0x2 alone passes both the content
            // mask 0x3 and the click mask 0x2.
            mDirtyFlags = 2L;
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (com.galrato.module.post.BR.viewModel == variableId) {
            setViewModel((TopicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopicItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORed under the lock so a pending 0x2 from invalidateAll is kept; without 0x2, only
            // the text and visibility pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Read when the click happens, so the click acts on whatever item is current; with no item
        // set it does nothing.
        TopicItem viewModel = this.viewModel;
         // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToTopicDetail();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a setViewModel that arrives while this method
            // runs sets the bits again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicItem viewModel = this.viewModel;
         // viewModel.topicName
        java.lang.String viewModelTopicName = null;
         // viewModel.title
        java.lang.String viewModelTitle = null;
         // "#" + viewModel.topicName
        java.lang.String viewModelTopicNameString = null;
         // TextUtils.isEmpty(viewModel.topicName)
        boolean viewModelTopicNameTextUtilsIsEmptyViewModelTopicName = false;
         // TextUtils.isEmpty(viewModel.title)
        boolean viewModelTitleTextUtilsIsEmptyViewModelTitle = false;
         // TextUtils.isEmpty(viewModel.topicName) ? View.GONE : View.VISIBLE
        int viewModelTopicNameViewGONEViewVISIBLE = 0;
         // TextUtils.isEmpty(viewModel.title) ? View.GONE : View.VISIBLE
        int viewModelTitleViewGONEViewVISIBLE = 0;

        // With no item, title and topic stay null, both count as empty, and both views become
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.topicName
                viewModelTopicName = viewModel.getTopicName();
            }


            // read TextUtils.isEmpty(viewModel.title)
            viewModelTitleTextUtilsIsEmptyViewModelTitle = android.text.TextUtils.isEmpty(viewModelTitle);
            // read TextUtils.isEmpty(viewModel.topicName)
            viewModelTopicNameTextUtilsIsEmptyViewModelTopicName = android.text.TextUtils.isEmpty(viewModelTopicName);
            // read "#" + viewModel.topicName
            viewModelTopicNameString = ("#") + (viewModelTopicName);
            // Bits 0x4/0x8 and 0x10/0x20 record, in the local copy only, which branch of each
            // empty test was taken; they are not written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTitleTextUtilsIsEmptyViewModelTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTopicNameTextUtilsIsEmptyViewModelTopicName) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(viewModel.title) ? View.GONE : View.VISIBLE
                viewModelTitleViewGONEViewVISIBLE = viewModelTitleTextUtilsIsEmptyViewModelTitle?(android.view.View.GONE):(android.view.View.VISIBLE);
                // read TextUtils.isEmpty(viewModel.topicName) ? View.GONE : View.VISIBLE
                viewModelTopicNameViewGONEViewVISIBLE = viewModelTopicNameTextUtilsIsEmptyViewModelTopicName?(android.view.View.GONE):(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: title "Hello" and topic "news" show "Hello" and "#news", both VISIBLE; a
            // null topic sets the text "#null" but leaves the topic view GONE, and an empty title
            // hides the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, viewModelTitle);
            this.mTitleText.setVisibility(viewModelTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNumberText, viewModelTopicNameString);
            this.mNumberText.setVisibility(viewModelTopicNameViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind (0x2), because the callback is final and does not
            // depend on the item; setting a new item does not reattach it.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mNumberText, mCallback);
        }
    }
}
