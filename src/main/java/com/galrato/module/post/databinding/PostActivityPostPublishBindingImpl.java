/*
 * Binds the post publish screen. The view model's observable topic name is shown as a "#"-prefixed
 * label that hides itself when the name is empty, and two image views forward taps to the
 * PublishPostActivity. The topic name is registered as local field 0: its changes set bit 0x1,
 * setViewModel sets 0x4 and invalidateAll sets 0x8, while setActivity's 0x2 only matters at tap
 * time. executeBindings takes these bits, updates the label and, on a full invalidation, attaches
 * the click listeners.
 */
package com.galrato.module.post.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.post.BR;
import com.galrato.module.post.R;
import com.galrato.module.post.ui.PublishPostActivity;
import com.galrato.module.post.viewmodel.PublishPostViewModel;

import app.listener.PositionClickListener;

/**
 * The class is its own click target: both PositionClickListener instances call onItemClick with
 * their source id.
 */
public class PostActivityPostPublishBindingImpl extends PostActivityPostPublishBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 4 to 7 hold views found by id, and the constructor reads slots 0 to 3 for the
        // rest, which gives the size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_post_title, 4);
        sViewsWithIds.put(R.id.et_image_text_post_title, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView ivSelectTopicArrow;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1;

    public PostActivityPostPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PostActivityPostPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable is tracked, the view model's topic name, as local field 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
        );

        // The binding tags used to find these views are cleared once each view is captured.
        this.ivSelectTopic.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSelectTopicArrow = (ImageView) bindings[2];
        this.ivSelectTopicArrow.setTag(null);
        this.tvTopicName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the initial -1 with 0x8, so the first pass both attaches the listeners and
        // reads the topic name.
        invalidateAll();
    }

    /**
     * 0x8 alone selects both blocks in executeBindings, because mask 0xd includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The activity must be set under BR.PUBLISH_ACTIVITY. Any other id returns false and
        // leaves the variable unset.
        if (BR.PUBLISH_ACTIVITY == variableId) {
            setActivity((PublishPostActivity) variable);
        } else if (BR.VIEW_MODEL == variableId) {
            setViewModel((PublishPostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in neither 0xd nor 0x8, so setting the activity redraws nothing; onItemClick
     * reads the field when a tap happens.
     */
    @Override
    public void setActivity(@Nullable PublishPostActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.PUBLISH_ACTIVITY);
        super.requestRebind();
    }

    /**
     * 0x4 is in mask 0xd, so a new view model re-reads the topic name and moves the field-0
     * registration onto its observable.
     */
    @Override
    public void setViewModel(@Nullable PublishPostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopicName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only the whole-object notification sets bit 0x1. Any other property id returns false, and no
     * rebind is scheduled.
     */
    private boolean onChangeViewModelTopicName(ObservableField<String> ViewModelTopicName, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a topic change made during binding sets a fresh bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTopicName = null;
        String viewModelTopicNameGet = null;
        int viewModelTopicNameGetTextUtilsIsEmptyViewModelTopicNameGetViewGONEViewVISIBLE = 0;
        PublishPostViewModel viewModel = this.viewModel;
        boolean viewModelTopicNameGetTextUtilsIsEmptyViewModelTopicNameGet = false;

        // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a replaced view model, or a changed topic
        // name.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.topicName
                viewModelTopicName = viewModel.getText();
            }
            // A null view model passes null here, which drops the registration on the previous
            // view model's observable.
            updateRegistration(0, viewModelTopicName);

            // Example: "Travel" is not empty, so it becomes "#Travel" and the label is VISIBLE. An
            // empty or null topic is tested before the prefix is added, so the label goes GONE
            // even though its text becomes "#" or "#null". Testing after the prefix would always
            // see a non-empty string.
            if (viewModelTopicName != null) {
                // read viewModel.topicName.get()
                viewModelTopicNameGet = viewModelTopicName.get();
            }

            // read android.text.TextUtils.isEmpty(viewModel.topicName.get())
            viewModelTopicNameGetTextUtilsIsEmptyViewModelTopicNameGet = TextUtils.isEmpty(viewModelTopicNameGet);
            // read ("#") + (viewModel.topicName.get())
            viewModelTopicNameGet = "#" + viewModelTopicNameGet;
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelTopicNameGetTextUtilsIsEmptyViewModelTopicNameGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read (android.text.TextUtils.isEmpty(viewModel.topicName.get())) ? (View.GONE) : (View.VISIBLE)
            viewModelTopicNameGetTextUtilsIsEmptyViewModelTopicNameGetViewGONEViewVISIBLE = viewModelTopicNameGetTextUtilsIsEmptyViewModelTopicNameGet ? View.GONE : View.VISIBLE;
        }
        // Listeners are attached only on a full invalidation; they read the activity when tapped,
        // so a later setActivity needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.ivSelectTopic, this.mCallback2);
            BindingAdapters.setDebouncedOnClick(this.ivSelectTopicArrow, mCallback1);
        }
        // Text and visibility are set under the same mask, so a hidden label still holds the
        // prefixed value.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvTopicName, viewModelTopicNameGet);
            this.tvTopicName.setVisibility(viewModelTopicNameGetTextUtilsIsEmptyViewModelTopicNameGetViewGONEViewVISIBLE);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Routes taps by source id: 2 belongs to ivSelectTopic and 1 to ivSelectTopicArrow, as
        // wired in executeBindings. A tap that comes before setActivity is dropped by the null
        // check.
        switch (sourceId) {
            case 2: {
                // activity
                PublishPostActivity activity = this.activity;
                // activity.openTopicSelect()
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickTopic();
                }
                break;
            }
            case 1: {
                // activity
                PublishPostActivity activity = this.activity;
                // activity.checkPermissionAndOpenImages()
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.checkPermissionAndOpenImages();
                }
                break;
            }
        }
    }
}
