/*
 * Binds the post detail screen's views to a PostDetailViewModel and a PostDetailActivity. The
 * comment, praise and collect counts, the praise and collect icons, the reply bar visibility and
 * the comment list all come from the view model's observable fields. Eight click listeners send
 * taps back into the activity or the view model. Each observable is registered under a local field
 * id from 0 to 6; a change arrives through onFieldChange, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, re-reads only the groups whose field
 * bit, the view-model bit or the full-invalidation bit is set, and pushes the results to the
 * views.
 */
package com.galrato.module.post.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.post.BR;
import com.galrato.module.post.R;
import com.galrato.module.post.ui.PostDetailActivity;
import com.galrato.module.post.ui.adapter.ItemBindingConfig;
import com.galrato.module.post.ui.adapter.PostBindingAdapter;
import com.galrato.module.post.viewmodel.PostDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.listener.PositionClickListener;

/**
 * The class is its own click target: every PositionClickListener created in the constructor calls
 * back into onItemClick with the source id it was built with.
 */
public class PostActivityPostDetailBindingImpl extends PostActivityPostDetailBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings has no include slots to resolve.
        sIncludes = null;

        // Views that have an id but no binding expression go into fixed slots 15 to 18 of the
        // bindings array. The constructor reads slots 0 to 14 for the other views, which is why
        // mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.rl_bottom_bar, 16);
        sViewsWithIds.put(R.id.ll_layout, 17);
        sViewsWithIds.put(R.id.ed_content, 18);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvPraiseCount;
    @NonNull
    private final View dividerReply;
    @NonNull
    private final RelativeLayout layoutReply;
    @NonNull
    private final LinearLayout layoutComment;
    @NonNull
    private final TextView tvCommentCount;
    @NonNull
    private final LinearLayout layoutPraise;
    @NonNull
    private final ImageView ivCollect;
    @NonNull
    private final TextView tvCollectCount;
    @NonNull
    private final LinearLayout layoutCollect;
    @NonNull
    private final ImageView ivPraise;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated hierarchy once and returns the 19-slot array that the private
     * constructor casts into typed views. If a layout view has a different type than expected, the
     * cast throws ClassCastException here.
     */
    public PostActivityPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PostActivityPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is how many observables this binding can listen to, one for each local field id
        // handled in onFieldChange (0 to 6).
        super(bindingComponent, root, 7
                , (EditText) bindings[18]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[17]
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[15]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );

        // The tags that mapBindings used to find each view are cleared once the view is captured,
        // so the view's tag is free again.
        llComment.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPraiseCount = (TextView) bindings[10];
        this.tvPraiseCount.setTag(null);
        this.dividerReply = (View) bindings[11];
        this.dividerReply.setTag(null);
        this.layoutReply = (RelativeLayout) bindings[12];
        this.layoutReply.setTag(null);
        this.layoutComment = (LinearLayout) bindings[3];
        this.layoutComment.setTag(null);
        this.tvCommentCount = (TextView) bindings[4];
        this.tvCommentCount.setTag(null);
        this.layoutPraise = (LinearLayout) bindings[5];
        this.layoutPraise.setTag(null);
        this.ivCollect = (ImageView) bindings[6];
        this.ivCollect.setTag(null);
        this.tvCollectCount = (TextView) bindings[7];
        this.tvCollectCount.setTag(null);
        this.layoutCollect = (LinearLayout) bindings[8];
        this.layoutCollect.setTag(null);
        this.ivPraise = (ImageView) bindings[9];
        this.ivPraise.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 7);
        // The second argument is the source id that onItemClick switches on. Which view gets which
        // listener is decided in executeBindings under the 0x200 bit.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the initial -1 with just the full-invalidation bit 0x200. Every compute and
        // apply block below tests that bit, so the first executeBindings reads every field and
        // attaches all click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any finer bits, because 0x200 on its own already selects
     * every block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the 0x80 from setActivity, even though
     * executeBindings redraws nothing for that bit alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so a caller can tell the value was
     * ignored. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.ACTIVITY == variableId) {
            setActivity((PostDetailActivity) variable);
        } else if (BR.VIEW_MODEL == variableId) {
            setViewModel((PostDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is not tested by any block in executeBindings. The activity is only read inside
     * onItemClick, so a new activity takes effect on the next tap without any view update.
     */
    @Override
    public void setActivity(@Nullable PostDetailActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.ACTIVITY);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is part of every view-model mask from 0x301 to 0x340, so replacing the view model
     * re-reads all seven observables and moves each registration onto the new instance. Passing
     * null resets the views to blank counts, the not-praised and not-collected icons, a hidden
     * reply bar and a null list.
     */
    @Override
    public void setViewModel(@Nullable PostDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Dispatches on the local field id that updateRegistration used in executeBindings; ids 0 to 6
     * map to bits 0x1 to 0x40. The unchecked casts hold because each id is only ever registered
     * with that observable type. A true result makes the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCommentCount((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelData((ObservableArrayList<Object>) object, fieldId);
            case 2:
                return onChangeViewModelHasPraised((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelPraiseCount((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelCollectCount((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelShowReply((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelHasCollected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 feeds the 0x301 group, which re-reads the comment count and rewrites tvCommentCount.
     */
    private boolean onChangeViewModelCommentCount(ObservableField<Integer> ViewModelCommentCount, int fieldId) {
        // Only the whole-object notification (BR.ALL) marks the field dirty. Any other
        // property id returns false and schedules nothing. The six handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds the 0x302 group, which hands the current list and adapter config to
     * PostBindingAdapter.bindItems.
     */
    private boolean onChangeViewModelData(ObservableArrayList<Object> ViewModelData, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 feeds the 0x304 group, which chooses the praise icon.
     */
    private boolean onChangeViewModelHasPraised(ObservableField<Boolean> ViewModelHasPraised, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds the 0x308 group, which rewrites tvPraiseCount.
     */
    private boolean onChangeViewModelPraiseCount(ObservableField<Integer> ViewModelPraiseCount, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds the 0x310 group, which rewrites tvCollectCount.
     */
    private boolean onChangeViewModelCollectCount(ObservableField<Integer> ViewModelCollectCount, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds the 0x320 group, which shows or hides both layoutReply and dividerReply.
     */
    private boolean onChangeViewModelShowReply(ObservableField<Boolean> ViewModelShowReply, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 feeds the 0x340 group, which chooses the collect icon.
     */
    private boolean onChangeViewModelHasCollected(ObservableField<Boolean> ViewModelHasCollected, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it computes values for each dirty group into locals, then it
     * applies them to views under the same masks, so a view is touched only when one of its inputs
     * changed. Each group's mask is its own field bit plus 0x100 (view model replaced) and 0x200
     * (full invalidation). For example, the praise count uses 0x308 = 0x200 | 0x100 | 0x8.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A field change that arrives while views
        // are being updated then sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCommentCountToString = null;
        ObservableField<Integer> viewModelCommentCount = null;
        ObservableField<Integer> viewModelCollectCount = null;
        ObservableArrayList<Object> viewModelData = null;
        ItemBindingConfig viewModelItemBindingConfig = null;
        ObservableField<Integer> viewModelPraiseCount = null;
        ObservableField<Boolean> viewModelHasCollected = null;
        Boolean viewModelHasCollectedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasCollectedGet = false;
        Integer viewModelCommentCountGet = null;
        String viewModelPraiseCountToString = null;
        ObservableField<Boolean> viewModelShowReply = null;
        int viewModelShowReplyViewVISIBLEViewGONE = 0;
        PostDetailViewModel viewModel = this.viewModel;
        Drawable viewModelHasPraisedViewPostIcPraisedViewPostIcPraise = null;
        Integer viewModelCollectCountGet = null;
        Drawable viewModelHasCollectedViewPostIcCollectedViewPostIcCollect = null;
        String viewModelCollectCountToString = null;
        Boolean viewModelShowReplyGet = null;
        ObservableField<Boolean> viewModelHasPraised = null;
        Boolean viewModelHasPraisedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasPraisedGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowReplyGet = false;
        Integer viewModelPraiseCountGet = null;

        // 0x37f covers bits 0x1 to 0x40, 0x100 and 0x200 but not 0x80, so a pass triggered only by
        // setActivity skips every view-model read.
        if ((dirtyFlags & 0x37fL) != 0) {

            // Example: a comment count change sets only 0x1, so 0x301 matches and none of the
            // other group masks do. Only this group is recomputed, and only tvCommentCount is
            // rewritten below.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentNum();
                }
                // Moves the listener for local field 0 onto the observable just read. With no view
                // model the observable is null and the old registration is dropped, so a replaced
                // view model stops driving this view.
                updateRegistration(0, viewModelCommentCount);

                if (viewModelCommentCount != null) {
                    // read viewModel.commentCount.get()
                    viewModelCommentCountGet = viewModelCommentCount.get();
                }

                // If the observable or its value is null, the string stays null and the count view
                // is blanked.
                if (viewModelCommentCountGet != null) {
                    // read viewModel.commentCount.get().toString()
                    viewModelCommentCountToString = viewModelCommentCountGet.toString();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getItems();
                    // The adapter config is read under the same mask as the list. A new config
                    // therefore reaches the RecyclerView only when the list bit, the view-model
                    // bit or the full-invalidation bit is set.
                    viewModelItemBindingConfig = viewModel.getAdapter();
                }
                updateRegistration(1, viewModelData);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasPraised
                    viewModelHasPraised = viewModel.isLiked();
                }
                updateRegistration(2, viewModelHasPraised);

                if (viewModelHasPraised != null) {
                    viewModelHasPraisedGet = viewModelHasPraised.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing value shows the
                // not-praised icon.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasPraisedGet = ViewDataBinding.safeUnbox(viewModelHasPraisedGet);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasPraisedGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: a value of true picks post_ic_praised, while false or null picks
                // post_ic_praise. The drawable is loaded with the image view's own context.
                viewModelHasPraisedViewPostIcPraisedViewPostIcPraise = AppCompatResources.getDrawable(this.ivPraise.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelHasPraisedGet ? R.drawable.post_ic_praised : R.drawable.post_ic_praise);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.praiseCount
                    viewModelPraiseCount = viewModel.getLikeNum();
                }
                // Field id 3 follows the same registration pattern as the comment count, and a
                // null value also blanks tvPraiseCount.
                updateRegistration(3, viewModelPraiseCount);

                if (viewModelPraiseCount != null) {
                    viewModelPraiseCountGet = viewModelPraiseCount.get();
                }

                if (viewModelPraiseCountGet != null) {
                    viewModelPraiseCountToString = viewModelPraiseCountGet.toString();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.collectCount
                    viewModelCollectCount = viewModel.getCollectNum();
                }
                updateRegistration(4, viewModelCollectCount);
                if (viewModelCollectCount != null) {
                    // read viewModel.collectCount.get()
                    viewModelCollectCountGet = viewModelCollectCount.get();
                }

                if (viewModelCollectCountGet != null) {
                    // read viewModel.collectCount.get().toString()
                    viewModelCollectCountToString = viewModelCollectCountGet.toString();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showReply
                    viewModelShowReply = viewModel.getShowReply();
                }
                updateRegistration(5, viewModelShowReply);

                if (viewModelShowReply != null) {
                    viewModelShowReplyGet = viewModelShowReply.get();
                }
                // A null showReply unboxes to false, which maps to GONE, so the reply bar stays
                // hidden until the view model holds true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowReplyGet = ViewDataBinding.safeUnbox(viewModelShowReplyGet);
                if ((dirtyFlags & 0x320L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowReplyGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                viewModelShowReplyViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowReplyGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasCollected
                    viewModelHasCollected = viewModel.isCollected();
                }
                updateRegistration(6, viewModelHasCollected);

                if (viewModelHasCollected != null) {
                    viewModelHasCollectedGet = viewModelHasCollected.get();
                }
                // Makes the same true/false/null choice as the praise icon, here between
                // post_ic_collected and post_ic_collect.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasCollectedGet = ViewDataBinding.safeUnbox(viewModelHasCollectedGet);
                if ((dirtyFlags & 0x340L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasCollectedGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                viewModelHasCollectedViewPostIcCollectedViewPostIcCollect = AppCompatResources.getDrawable(this.ivCollect.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelHasCollectedGet ? R.drawable.post_ic_collected : R.drawable.post_ic_collect);
            }
        }
        // Listeners are attached only on a full invalidation. The callback objects never change,
        // and they read this.activity and this.viewModel when tapped, so later variable changes
        // need no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.llComment, this.mCallback1);
            BindingAdapters.setDebouncedOnClick(this.dividerReply, this.mCallback5);
            BindingAdapters.setDebouncedOnClick(this.layoutReply, this.mCallback6);
            BindingAdapters.setDebouncedOnClick(this.layoutComment, this.mCallback2);
            BindingAdapters.setDebouncedOnClick(this.layoutPraise, this.mCallback3);
            BindingAdapters.setDebouncedOnClick(this.layoutCollect, this.mCallback4);
            BindingAdapters.setDebouncedOnClick(this.tvCancel, this.mCallback7);
            BindingAdapters.setDebouncedOnClick(this.tvConfirm, this.mCallback8);
        }
        // This is the apply phase. Each setter repeats its compute group's mask, so it only uses
        // locals that were filled in above; otherwise they would still hold their null defaults.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvPraiseCount, viewModelPraiseCountToString);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The reply layout and its divider share one visibility value, so they always show or
            // hide together.
            this.layoutReply.setVisibility(viewModelShowReplyViewVISIBLEViewGONE);
            this.dividerReply.setVisibility(viewModelShowReplyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentCount, viewModelCommentCountToString);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCollect, viewModelHasCollectedViewPostIcCollectedViewPostIcCollect);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.tvCollectCount, viewModelCollectCountToString);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPraise, viewModelHasPraisedViewPostIcPraisedViewPostIcPraise);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Both arguments are null when no view model is set.
            PostBindingAdapter.bindItems(this.recyclerView, viewModelData, viewModelItemBindingConfig);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Routes taps by the source id given to each PositionClickListener in the constructor;
        // executeBindings decides which view owns which id. Every case null-checks its target, so
        // a tap before the activity or view model is set is silently ignored.
        switch (sourceId) {
            case 1: {
                // activity
                PostDetailActivity activity = this.activity;
                // activity.showReplyInput()
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showReplyInput();
                }
                break;
            }
            case 2: {
                // activity
                PostDetailActivity activity = this.activity;
                // activity.scrollToTargetItem()
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.scrollToTargetItem();
                }
                break;
            }
            case 5: {
                // viewModel
                PostDetailViewModel viewModel = this.viewModel;
                // viewModel.toString()
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toString();
                }
                break;
            }
            case 8: {
                // activity
                PostDetailActivity activity = this.activity;
                // activity.submitComment()
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitComment();
                }
                break;
            }
            case 7: {
                // activity
                PostDetailActivity activity = this.activity;
                // activity.hideReply()
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // hideReply receives the tapped view. Cases 6 and 7 make the same call, from
                    // layoutReply and tvCancel.
                    activity.hideReply(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                PostDetailViewModel viewModel = this.viewModel;
                // viewModel.toggleCollect()
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleCollect();
                }
                break;
            }
            case 4: {
                // viewModel
                PostDetailViewModel viewModel = this.viewModel;
                // viewModel.praise()
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.praise();
                }
                break;
            }
            case 6: {
                // activity
                PostDetailActivity activity = this.activity;
                // activity.hideReply()
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.hideReply(callbackArg_0);
                }
                break;
            }
        }
    }
}
