/*
 * Binds the feedback detail screen's views to a FeedbackDetailViewModel and to a
 * FeedbackDetailActivity that receives back clicks. Four MutableLiveData fields of the view model
 * (reply, content, createTime, title) are observed as local fields 0–3. A change report from any
 * of them sets one bit in mDirtyFlags and asks for a rebind. executeBindings then rereads only the
 * LiveData whose own bit, the view-model bit or the full-invalidate bit is set, and pushes the
 * values into the text views and the user avatar. The back-button listener and the avatar from
 * stored user info are applied only on a full invalidation, and back clicks reach the activity's
 * onBackPressed through _internalCallbackOnClick.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackDetailActivity;
import com.galrato.module.mine.viewmodel.FeedbackDetailViewModel;

import callback.ClickCallback;

/**
 * Serves as its own ClickCallback.Listener, so the single callback built in the constructor routes
 * clicks back into _internalCallbackOnClick on this object.
 */
public class ActivityFeedbackDetailBindingImpl extends ActivityFeedbackDetailBinding implements ClickCallback.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives bindings-array slots 7–11 to views that carry no binding expression; slots 0–6 are
     * found through the views' own binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.chat_user, 9);
        sViewsWithIds.put(R.id.iv_service_avatar, 10);
        sViewsWithIds.put(R.id.chat_service, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFeedbackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array and must be one more than the highest slot
        // used, here 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0–3 used by
        // updateLiveDataRegistration and onFieldChange; the casts must follow the parameter order
        // of the superclass constructor.
        super(bindingComponent, root, 4
            , (com.cxd.chatview.moudle.ChatView) bindings[11]
            , (com.cxd.chatview.moudle.ChatView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared once mapBindings has used them to find these views, and setRootTag then
        // links this binding to the root view.
        this.ivBack.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeedbackContent.setTag(null);
        this.tvFeedbackTitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeRespond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the all-ones initial flag value with the single full-invalidate bit, so the
        // first pass applies the click listener and the stored avatar and reads all four LiveData
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits, which loses nothing: 0x40 is part
                // of every mask that executeBindings tests (0x6f, 0x61, 0x62, 0x64, 0x68, 0x40).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10, which no step in executeBindings
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids the layout does not declare return false so the caller can tell the variable was not
        // taken; a value of the wrong type fails the cast with ClassCastException.
        if (DataBindingIds.state == variableId) {
            setEventListener((FeedbackDetailActivity) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((FeedbackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable FeedbackDetailActivity EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x10 appears in none of the masks in executeBindings; the listener is read
            // afresh at click time, so no binding step has to reapply it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.FeedbackDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in each LiveData mask, so a new view model makes the next pass reread
            // and re-register all four LiveData fields, but the 0x40-only block does not rerun.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is reply, 1 content, 2
        // createTime, 3 title. Returning true tells the base class the binding is dirty and must
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackScene((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFeedbackContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackScene(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackScene, int fieldId) {
        // Only a whole-value change (_all) marks the field dirty; any other field id is ignored
        // and returns false. The same rule holds for the three handlers below, which set bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackContent, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackTime, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported while the views
        // are being updated sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model or a LiveData is null, so the matching views then
        // receive null text or a null URL.
        java.lang.String viewModelAvatarUrl = null;
        java.lang.String viewModelFeedbackScene = null;
        java.lang.String viewModelFeedbackContent = null;
        com.galrato.module.mine.viewmodel.FeedbackDetailViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackScene1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatarUrl1 = null;
        java.lang.String viewModelFeedbackTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackContent1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackTime = null;

        // 0x6f is 0x40 | 0x20 | 0x0f, that is, a full invalidation, a new view model or any of the
        // four LiveData bits.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a change in reply sets only 0x01; 0x01 & 0x61 is nonzero, while 0x01 &
            // 0x62, 0x64 and 0x68 are all zero, so only this read and the tvFeedbackTitle update
            // run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.feedbackScene
                        viewModelFeedbackScene1 = viewModel.reply;
                    }
                    // This runs even when the LiveData is null, so the observer under id 0 moves
                    // to the current view model's object; the value is read only after
                    // registration.
                    updateLiveDataRegistration(0, viewModelFeedbackScene1);


                    if (viewModelFeedbackScene1 != null) {
                        // read viewModel.feedbackScene.getValue()
                        viewModelFeedbackScene = viewModelFeedbackScene1.getValue();
                    }
            }
            // The value of viewModel.content is loaded into ivUserAvatar as an image URL further
            // down.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl1 = viewModel.content;
                    }
                    updateLiveDataRegistration(1, viewModelAvatarUrl1);


                    if (viewModelAvatarUrl1 != null) {
                        // read viewModel.avatarUrl.getValue()
                        viewModelAvatarUrl = viewModelAvatarUrl1.getValue();
                    }
            }
            // The value of viewModel.createTime becomes the text of tvFeedbackContent further
            // down.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.feedbackContent
                        viewModelFeedbackContent1 = viewModel.createTime;
                    }
                    updateLiveDataRegistration(2, viewModelFeedbackContent1);


                    if (viewModelFeedbackContent1 != null) {
                        // read viewModel.feedbackContent.getValue()
                        viewModelFeedbackContent = viewModelFeedbackContent1.getValue();
                    }
            }
            // The value of viewModel.title is written into both tvTime and tvTimeRespond further
            // down.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.feedbackTime
                        viewModelFeedbackTime = viewModel.title;
                    }
                    updateLiveDataRegistration(3, viewModelFeedbackTime);


                    if (viewModelFeedbackTime != null) {
                        // read viewModel.feedbackTime.getValue()
                        viewModelFeedbackTimeGetValue = viewModelFeedbackTime.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            // Runs only on a full invalidation and takes the photo from the user info held by the
            // AppSpState singleton, with a default drawable. On that same pass the 0x62 block
            // below also runs, calling loadImageFromUrl on the same ImageView afterwards.
            com.galrato.module.mine.adapter.MineBindingAdapters.loadAvatar(this.ivUserAvatar, com.galrato.basemodule.utils.spState.AppSpState.getInstance().getUserInfo().getPhoto(), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUserAvatar.getContext(), R.drawable.mine_icon_feedback_avatar_default));
        }
        // Runs on a content change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            com.galrato.basemodule.ui.view.BindingAdapters.loadImageFromUrl(this.ivUserAvatar, viewModelAvatarUrl);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackContent, viewModelFeedbackContent);
        }
        // Runs on a reply change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackTitle, viewModelFeedbackScene);
        }
        // Both time views show the same string, so a title change updates them together.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelFeedbackTimeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeRespond, viewModelFeedbackTimeGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.mine.ui.feedback.FeedbackDetailActivity eventListener = this.eventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // sourceId is not checked because only callback id 1 exists. The listener is copied to a
        // local so the null check and the call see the same reference; with no listener set, the
        // click does nothing.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {





            eventListener.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.feedbackScene
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): viewModel.feedbackContent
        flag 3 (0x8L): viewModel.feedbackTime
        flag 4 (0x10L): eventListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
