/*
 * Binds a user header layout (avatar, nickname, signature, an official-status label and a follow
 * button) to the post.UserProfileViewModel kept in mUser. It sends avatar and follow-button taps
 * to the PostDetailViewModel kept in mViewModel. Setters and observable-field callbacks only raise
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose mask they hit. Three observable Boolean fields of the user are
 * registered under local ids 0 to 2, so their changes come back through onFieldChange. Click
 * callbacks read both models at click time, not at bind time.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.post.BR;
import com.galrato.module.post.R;
import com.galrato.module.post.ui.adapter.PostBindingAdapter;

import app.listener.PositionClickListener;

/**
 * Implements ItemClickListener so the two PositionClickListener callbacks can report the tapped
 * view by the id 1 or 2 they were built with.
 */
public class PostDetailUserBindingImpl extends PostDetailUserBinding implements PositionClickListener.ItemClickListener {

    /**
     * With no included layouts and no id table, mapBindings collects the six views on its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor: mCallback1 is attached to imageView and reports id 1,
     * mCallback2 is attached to txtAttention and reports id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Official-status label; its visibility and the value given to bindOfficialFlag follow the
     * customer-service state.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the user's signature.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    // umbrella flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns the six views in slots 0 to 5, which the private
     * constructor sorts into fields.
     */
    public PostDetailUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PostDetailUserBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // 3 is the number of observable fields this binding can register, matching local ids 0 to
        // 2 in onFieldChange. Slots 1, 5 and 2 become imageView, txtAttention and txtNickname in
        // the superclass.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtAttention.setTag(null);
        this.txtNickname.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs after both callbacks exist, because the first pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value; the lock matches
        // every writer of mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the all-ones starting value with only bit 0x20, which every mask in executeBindings
     * includes (0x37, 0x31, 0x30, 0x32, 0x34, 0x20). The next pass therefore rereads every field
     * and reattaches the click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * BR.listener stores the PostDetailViewModel and BR.viewModel stores the UserProfileViewModel;
     * any other id is left alone and reported as not set. A variable of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.PostDetailViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setUser((post.UserProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in none of the masks in executeBindings, so setting the view model alone changes
     * no view; it matters only when a click reads mViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.post.viewmodel.PostDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in every data mask, so a new user rereads all three observable fields as well as
     * the photo, nickname and signature.
     */
    @Override
    public void setUser(@Nullable post.UserProfileViewModel user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local ids match the updateRegistration calls in executeBindings: 0 is the customer-service
     * state, 1 the not-self state and 2 the friend state. A true result makes the base class
     * schedule a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowGuanIcon((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelShowAttention((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelAttention((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-field change (BR._all, which ObservableField.set reports) marks bit 0x1; any
     * other field id is ignored and no rebind follows.
     */
    private boolean onChangeViewModelShowGuanIcon(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowGuanIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as above, marking bit 0x2 for the not-self state.
     */
    private boolean onChangeViewModelShowAttention(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAttention, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule again, marking bit 0x4 for the friend state.
     */
    private boolean onChangeViewModelAttention(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAttention, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets fresh
     * bits for another pass instead of being lost. Each block below runs when its mask meets the
     * copy. For example, a change to the friend state alone (0x4) hits 0x37 and 0x34 but not 0x31,
     * 0x30 or 0x32, so only the background, text and text colour of txtAttention are redone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSignature = null;
        java.lang.String json = null;
        java.lang.String userNickname = null;
        int ViewModelStatusTextHasGuan = 0;
        int ViewModelFriendTextBackground = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAttention = null;
        boolean ViewModelShowAttentionGetValue = false;
        boolean viewModelAttentionGetValue = false;
        int ViewModelStatusTextHasGuan3 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAttention = null;
        int viewModelAttentionVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowGuanIcon = null;
        java.lang.String ViewModelFriendTextText = null;
        post.UserProfileViewModel user = mUser;
        boolean ViewModelShowGuanIconGetValue = false;
        int ViewModelFriendTextTextColor2 = 0;

        // 0x37 covers every data bit (three fields, user, full invalidation); a pass raised only
        // by bit 0x8 skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // The field is fetched again each time, so a new user's field replaces the old
            // registration under id 0. With a null user, null is registered, and safeUnbox turns
            // the missing value into false.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read ViewModel.showGuanIcon
                    ViewModelShowGuanIcon = user != null ? user.getCustomerServiceState() : null;
                    updateRegistration(0, ViewModelShowGuanIcon);


                    // read ViewModel.showGuanIcon.get()
                    ViewModelShowGuanIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowGuanIcon != null ? ViewModelShowGuanIcon.get() : null);

                if((dirtyFlags & 0x31L) != 0) {
                    if(ViewModelShowGuanIconGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.showGuanIcon ? View.VISIBLE : View.GONE
                    ViewModelStatusTextHasGuan = (ViewModelShowGuanIconGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;

                    // read ViewModel.showGuanIcon ? 35 : 0
                    ViewModelStatusTextHasGuan3 = ViewModelShowGuanIconGetValue ? 35 : 0;
            }
            // These are plain getters, not observables, so they refresh only when the user is
            // replaced or everything is invalidated; a null user leaves photo, signature and
            // nickname null.
            if ((dirtyFlags & 0x30L) != 0) {
                if (user != null) {
                    // read ViewModel.signature
                    userSignature = user.getSignature();
                    // read ViewModel.photo
                    json = user.getPhoto();
                    // read ViewModel.nickname
                    userNickname = user.getNickname();
                }
            }
            // The not-self state, under local id 1, decides whether the follow button shows: true
            // gives VISIBLE, while false or a missing value gives GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read ViewModel.showAttention
                    ViewModelShowAttention = user != null ? user.getNotSelfState() : null;
                    updateRegistration(1, ViewModelShowAttention);


                    // read ViewModel.showAttention.get()
                    ViewModelShowAttentionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowAttention != null ? ViewModelShowAttention.get() : null);

                if((dirtyFlags & 0x32L) != 0) {
                    if(ViewModelShowAttentionGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (ViewModel.showAttention) ? (View.VISIBLE) : (View.GONE)
                    viewModelAttentionVisibilityInt = (ViewModelShowAttentionGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The friend state, under local id 2, styles the follow button. True gives a
            // color_CCEEC374 background, color_EEC374 text and post_has_attention; false gives a
            // color_EEC374 background, color_ffffff text and post_attention. Colours and strings
            // are resolved through the resources of txtAttention.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read ViewModel.attention
                    ViewModelAttention = user != null ? user.getFriendState() : null;
                    updateRegistration(2, ViewModelAttention);


                    // read ViewModel.attention.get()
                    viewModelAttentionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAttention != null ? ViewModelAttention.get() : null);

                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelAttentionGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ViewModel.attention.get() ? @color/color_CCEEC374 : @color/color_EEC374
                    ViewModelFriendTextBackground = androidx.databinding.ViewDataBinding.getColorFromResource(txtAttention, viewModelAttentionGetValue ? R.color.color_CCEEC374 : R.color.color_EEC374);
                    // read ViewModel.attention.get() ? @color/color_EEC374 : @color/color_ffffff
                    ViewModelFriendTextTextColor2 = androidx.databinding.ViewDataBinding.getColorFromResource(txtAttention, viewModelAttentionGetValue ? R.color.color_EEC374 : R.color.color_ffffff);
                    // read ViewModel.attention.get() ? @string/post_has_attention : @string/post_attention
                    ViewModelFriendTextText = (viewModelAttentionGetValue) ? txtAttention.getResources().getString(R.string.post_has_attention) : txtAttention.getResources().getString(R.string.post_attention);
            }
        }
        // Only a full invalidation (bit 0x20) attaches the click handlers; they never change, so
        // later passes skip this.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setOnClick(this.imageView, mCallback1);
            BindingAdapters.setOnClick(this.txtAttention, mCallback2);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Loads the photo string into imageView through PostBindingAdapter with 200, passing
            // the ic_defalut_header drawable as both drawable arguments.
            PostBindingAdapter.loadCorneredImage(this.imageView, json, 200, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_defalut_header), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_defalut_header));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNickname, userNickname);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: a customer-service state of true shows the label and passes 35 to
            // bindOfficialFlag; false or a null user hides it and passes 0.
            this.mboundView3.setVisibility(ViewModelStatusTextHasGuan);
            PostBindingAdapter.bindOfficialFlag(this.mboundView3, ViewModelStatusTextHasGuan3);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The resolved colour int is wrapped as a drawable by Converters before it becomes the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtAttention, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModelFriendTextBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAttention, ViewModelFriendTextText);
            this.txtAttention.setTextColor(ViewModelFriendTextTextColor2);

        }
        // Visibility sits apart from the styling block, so a change to the not-self state does not
        // redo colours or text.
        if ((dirtyFlags & 0x32L) != 0) {

            this.txtAttention.setVisibility(viewModelAttentionVisibilityInt);
        }
    }

    /**
     * PositionClickListener calls this with the id given at construction. Both models are read at
     * that moment, so a view model set after the last pass still receives the tap.
     */
    @Override
    public final void onItemClick(int sourceViewId, View v) {
        @Nullable post.UserProfileViewModel user;
        @Nullable com.galrato.module.post.viewmodel.PostDetailViewModel viewModel;

        switch (sourceViewId) {
            // Avatar tap: nothing happens unless both models are present; otherwise the user's
            // author is passed to openUserInfo.
            case 1: {
                viewModel = mViewModel;
                user = mUser;
                boolean viewModelJavaLangObjectNull = false;
                boolean userJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                userJavaLangObjectNull = (user) != (null);

                if (viewModelJavaLangObjectNull) {

                    if (userJavaLangObjectNull) {

                        viewModel.openUserInfo(user.getAuthor());

                    }
                }

                break;
            }
            // Follow tap: only the view model is checked, so toggleFollow may receive a null user.
            case 2: {
                viewModel = mViewModel;
                user = mUser;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleFollow(user);
                }

                break;
            }
        }
    }
}
