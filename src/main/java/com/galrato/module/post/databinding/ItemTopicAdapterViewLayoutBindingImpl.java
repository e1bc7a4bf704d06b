/*
 * Fills a topic row from a Topic and routes its clicks to a TopicSelectViewModel. Setters store a
 * value, OR in a dirty bit (0x1 view model, 0x2 topic) and request a rebind; invalidateAll sets
 * 0x4. executeBindings snapshots the bits and recomputes the icon, name and two count labels when
 * the topic or full-invalidation bit is set. It attaches the debounced click listener only on full
 * invalidation. A click goes through PositionClickListener to onItemClick, which passes the
 * current topic to the view model's selectTopic.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;

import app.listener.PositionClickListener;

public class ItemTopicAdapterViewLayoutBindingImpl extends ItemTopicAdapterViewLayoutBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView partInNumView;
    @NonNull
    private final android.widget.TextView readNumView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemTopicAdapterViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in view order: rootLayout, iconView, nameView, partInNumView, readNumView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTopicAdapterViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.partInNumView = (android.widget.TextView) bindings[3];
        this.partInNumView.setTag(null);
        this.readNumView = (android.widget.TextView) bindings[4];
        this.readNumView.setTag(null);
        // Stores this binding on the root after the child tags are cleared, so the view can be
        // matched back to it.
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // Starts with flag 0x4 so the first pass binds every view and the click listener.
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
        // BR.item carries the Topic. Returning false for any other id lets a caller see that the
        // variable does not belong to this layout.
        if (com.galrato.module.post.BR.viewModel == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.TopicSelectViewModel) variable);
        }
        else if (com.galrato.module.post.BR.item == variableId) {
            setTopic((com.galrato.basemodule.data.network.model.post.Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.post.viewmodel.TopicSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone fails both the 0x6 and the 0x4 checks, so changing only the view model
            // redraws nothing; clicks read the field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTopic(@Nullable com.galrato.basemodule.data.network.model.post.Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rebuilds all four views from the
            // new topic.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galrato.module.post.BR.item);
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
            // Bits are taken and cleared atomically, so a setter racing the pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a topic set after the snapshot is still used here,
        // and its bit triggers one more pass.
        com.galrato.basemodule.data.network.model.post.Topic topic = mTopic;
        java.lang.String viewModelFormatHotCount = null;
        java.lang.String partInNumGetTopicPartInNumInt = null;
        java.lang.String topicIcon = null;
        java.lang.String partInNumPartInNumInt = null;
        int readNum = 0;
        java.lang.String viewModelFormatFollowCountReadNumBoolean = null;
        int partInNum = 0;
        java.lang.String topicTopicName = null;
        android.text.Spanned topicNameHtml = null;

        // Worked case: setTopic gives 0x2, and 0x2 & 0x6 = 0x2, so the labels are rebuilt. After
        // only setViewModel, 0x1 & 0x6 = 0 and they are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null topic leaves both counts at 0 and the name and icon null. These defaults
                // are still formatted and applied, so clearing the topic resets the row rather
                // than keeping old values.
                if (topic != null) {
                    // read topic.partInNum
                    partInNum = topic.getPartInNum();
                    // read topic.readNum
                    readNum = topic.getReadNum();
                    // read topic.topicIcon
                    topicIcon = topic.getTopicIcon();
                    // read topic.topicName
                    topicTopicName = topic.getTopicName();
                }


                // read PostUtils.formatReadLabel(topic.partInNum, 1)
                partInNumGetTopicPartInNumInt = com.galrato.module.post.utils.PostUtils.formatReadLabel(partInNum, 1);
                // read PostUtils.formatReadLabel(topic.readNum, 0)
                viewModelFormatFollowCountReadNumBoolean = com.galrato.module.post.utils.PostUtils.formatReadLabel(readNum, 0);
                // read Html.fromHtml(PostUtils.formatTopicName(topic.topicName))
                topicNameHtml = android.text.Html.fromHtml(com.galrato.module.post.utils.PostUtils.wrapHashtag(topicTopicName));
                partInNumPartInNumInt = partInNumGetTopicPartInNumInt;
                viewModelFormatHotCount = viewModelFormatFollowCountReadNumBoolean;
        }
        // Only 0x4 attaches the listener, so rebinding a new topic keeps the one listener already
        // set.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.rootLayout, this.callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 mask as the computation above, so the locals read here were filled
            // in this same pass.
            com.galrato.module.post.ui.adapter.PostBindingAdapter.bindImageUrl(this.iconView, topicIcon, 0, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, topicNameHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partInNumView, partInNumPartInNumInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readNumView, viewModelFormatHotCount);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View viewId) {
        // localize variables for thread safety
        // viewModel
        com.galrato.module.post.viewmodel.TopicSelectViewModel viewModel = mViewModel;
        // topic
        com.galrato.basemodule.data.network.model.post.Topic topic = mTopic;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is dropped. Otherwise the topic captured at click time,
        // which may be null, is passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectTopic(topic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): topic
        flag 2 (0x4L): null
    flag mapping end*/
}
