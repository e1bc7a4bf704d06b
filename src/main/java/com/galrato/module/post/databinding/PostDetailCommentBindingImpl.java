/*
 * Renders one comment row: avatar, nickname, content, praise icon and count, creation time, reply
 * label and a nested sub-comment list, and routes three clicks to PostDetailViewModel. Each setter
 * sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * lock, reads the comment once, then adds branch bits from 0x8 to 0x10000 that decide which
 * derived values to compute. A missing user, date or sub-comment list therefore yields null text
 * or a hidden list. Clicks go through OnClickListener objects carrying ids 1 to 3, and
 * _internalCallbackOnClick reads the current fields at the moment of the click.
 */
package com.galrato.module.post.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListener;
import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.basemodule.data.network.model.post.User;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.post.BR;
import com.galrato.module.post.R;
import com.galrato.module.post.ui.adapter.PostBindingAdapter;
import com.galrato.module.post.utils.PostUtils;
import com.galrato.module.post.viewmodel.PostDetailViewModel;

import java.util.List;

import post.DateTimeItem;

/**
 * Implementing the listener lets the three OnClickListener objects call back into
 * _internalCallbackOnClick with their source id.
 */
public class PostDetailCommentBindingImpl extends PostDetailCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, all twelve mapped views come from binding expressions in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.galrato.module.post.ui.view.NoScrollListView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;

    public PostDetailCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 2 becomes avatar, and each other slot N becomes mboundViewN.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PostDetailCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galrato.module.post.ui.view.NoScrollListView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new OnClickListener(this, 2);
        mCallback109 = new OnClickListener(this, 3);
        mCallback108 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside every mask executeBindings tests (0x6, 0x4 and 0x7). A full
                // pass therefore sets all views and attaches the click listeners.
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
        // BR.listener routes to setViewModel and BR.comment to setComment. Any other id returns
        // false.
        if (BR.listener == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.PostDetailViewModel) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.galrato.basemodule.data.network.model.post.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.post.viewmodel.PostDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x7, so a new view model re-runs bindSubComments
            // alone. The click handlers read the field at click time and need no rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.galrato.basemodule.data.network.model.post.Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0x6 and 0x7. A new comment therefore recomputes every
            // text, image and visibility, plus the sub-comment list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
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
            // The snapshot is taken under the lock so setters running concurrently set bits for
            // the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostDetailViewModel viewModel = this.viewModel;
        Comment comment = this.comment;
        User commentUser = null;
        Long commentCreationDate = null;
        List<Comment> commentSubWebComments = null;
        boolean commentUserJavaLangObjectNull = false;
        boolean commentCreationDateJavaLangObjectNull = false;
        boolean commentSubWebCommentsJavaLangObjectNull = false;
        Drawable commentIsPraiseDrawable = null;
        String commentPraiseCountText = null;
        CharSequence commentContent = null;

        // With a null comment the defaults stay in force: praise count 0, isPraise 0, and user,
        // date and sub-comment list null.
        if ((dirtyFlags & 0x6L) != 0) {
                long commentPraiseCount = 0;
                int commentIsPraise = 0;
                if (comment != null) {
                    // read comment.praiseCount
                    commentPraiseCount = comment.getPraiseCount();
                    // read comment.isPraise
                    commentIsPraise = comment.getIsPraise();
                    // read comment.user
                    commentUser = comment.getUser();
                    // read comment.creationDate
                    commentCreationDate = comment.getCreationDate();
                    // read comment.subWebComments
                    commentSubWebComments = comment.getSubWebComments();
                }

                // read PostUtils.buildCommentContent(comment)
                commentContent = PostUtils.buildCommentContent(comment);
                // read PostUtils.formatCount(comment.praiseCount)
                commentPraiseCountText = PostUtils.formatCount(commentPraiseCount);
                // read comment.isPraise == 1
                boolean commentIsPraiseOne = commentIsPraise == 1;
                // read comment.user == null
                commentUserJavaLangObjectNull = commentUser == null;
                // read comment.creationDate == null
                commentCreationDateJavaLangObjectNull = commentCreationDate == null;
                // read comment.subWebComments == null
                commentSubWebCommentsJavaLangObjectNull = commentSubWebComments == null;

                // Each check adds one of a pair of branch bits. Only the non-null-side bits 0x8,
                // 0x2000, 0x8000 and 0x800 are tested below, and they gate reading the photo,
                // nickname, date text and list size.
                if(commentIsPraiseOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(commentUserJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                if(commentCreationDateJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if(commentSubWebCommentsJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read comment.isPraise == 1 ? @drawable/post_ic_praised : @drawable/post_ic_praise
                commentIsPraiseDrawable = AppCompatResources.getDrawable(this.mboundView10.getContext(),
                        commentIsPraiseOne ? R.drawable.post_ic_praised : R.drawable.post_ic_praise);
        }

        String commentCreationDateText = null;
        // Bit 0x8000 is set only when creationDate is non-null, so safeUnbox here always unboxes a
        // real value.
        if ((dirtyFlags & 0x8000L) != 0) {
                commentCreationDateText = DateTimeItem.formatTime(ViewDataBinding.safeUnbox(commentCreationDate));
        }
        int commentSubWebCommentsSize = 0;
        boolean commentSubWebCommentsEmpty = false;
        // Bit 0x800 means the list is non-null. For example, three sub comments give size 3 and
        // empty false, while an empty list gives size 0 and empty true.
        if ((dirtyFlags & 0x800L) != 0) {
                if (commentSubWebComments != null) {
                    // read comment.subWebComments.size()
                    commentSubWebCommentsSize = commentSubWebComments.size();
                }
                commentSubWebCommentsEmpty = commentSubWebCommentsSize == 0;
        }
        String commentUserNickname = null;
        // Bit 0x2000 is set only for a non-null user, so the extra null check repeats that
        // guarantee.
        if ((dirtyFlags & 0x2000L) != 0 && commentUser != null) {
                // read comment.user.nickname
                commentUserNickname = commentUser.getNickname();
        }
        String commentUserPhoto = null;
        if ((dirtyFlags & 0x8L) != 0 && commentUser != null) {
                // read comment.user.photo
                commentUserPhoto = commentUser.getPhoto();
        }
        int subCommentsVisibility;
        // The dirty mask here matches the one at the top. The cleared values therefore reflect the
        // current comment, and the flags added below choose whether the count text is built.
        if ((dirtyFlags & 0x6L) != 0) {
            if(commentUserJavaLangObjectNull) {
                    commentUserPhoto = null;
            }
            // no sub comments counts as an empty list
            if(commentSubWebCommentsJavaLangObjectNull) {
                    commentSubWebCommentsEmpty = true;
            }
            if(commentUserJavaLangObjectNull) {
                    commentUserNickname = null;
            }
            if(commentCreationDateJavaLangObjectNull) {
                    commentCreationDateText = null;
            }
            // An empty list adds 0x40 and 0x100; a non-empty list adds 0x20 and 0x80. Only 0x80 is
            // tested below, to build the count text.
            if(commentSubWebCommentsEmpty) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            // Example: a null or zero-length list hides the nested list (GONE); two sub comments
            // show it (VISIBLE).
            subCommentsVisibility = commentSubWebCommentsEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // This branch runs when only bit 0x1 changed. The values are unused, because the
            // view-setting block under 0x6 is then skipped.
            commentUserPhoto = null;
            commentUserNickname = null;
            commentCreationDateText = null;
            subCommentsVisibility = 0;
            commentSubWebCommentsEmpty = false;
        }
        String commentSubWebCommentsCountText = null;
        // Bit 0x80 is set only for a non-empty list, so the count text is built only when there is
        // at least one sub comment.
        if ((dirtyFlags & 0x80L) != 0) {
                // read PostUtils.formatCount(comment.subWebComments.size())
                commentSubWebCommentsCountText = PostUtils.formatCount(
                        commentSubWebComments != null ? commentSubWebComments.size() : commentSubWebCommentsSize);
        }
        String replyText = null;
        if ((dirtyFlags & 0x6L) != 0) {
                // An empty list shows a fixed label literal. Otherwise the formatted count shows;
                // for example, five sub comments give formatCount(5).
                replyText = commentSubWebCommentsEmpty ? "\u56de\u590d" : commentSubWebCommentsCountText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // commentUserPhoto is null when the comment has no user. The value 200 and the two
            // default header drawables are passed to loadCorneredImage unchanged.
            PostBindingAdapter.loadCorneredImage(this.avatar, commentUserPhoto, 200,
                    AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_defalut_header),
                    AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_defalut_header));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, commentIsPraiseDrawable);
            TextViewBindingAdapter.setText(this.mboundView11, commentPraiseCountText);
            TextViewBindingAdapter.setText(this.mboundView3, commentUserNickname);
            TextViewBindingAdapter.setText(this.mboundView4, commentContent);
            this.mboundView5.setVisibility(subCommentsVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, commentCreationDateText);
            TextViewBindingAdapter.setText(this.mboundView8, replyText);
        }
        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.mboundView1, mCallback108);
            BindingAdapters.setDebouncedOnClick(this.mboundView7, mCallback107);
            BindingAdapters.setDebouncedOnClick(this.mboundView9, mCallback109);
        }
        // Any of the three bits (view model, comment, full invalidation) rebuilds the nested list,
        // passing the current comment, 0 and the view model.
        if ((dirtyFlags & 0x7L) != 0) {
            PostBindingAdapter.bindSubComments(this.mboundView5, comment, 0, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // comment.user
        com.galrato.basemodule.data.network.model.post.User commentUser = null;



        // Reads viewModel and comment at click time rather than from the last executeBindings
        // pass. A click right after setComment therefore acts on the new comment even before the
        // views refresh.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.galrato.module.post.viewmodel.PostDetailViewModel viewModel2 = viewModel;
                // comment
                com.galrato.basemodule.data.network.model.post.Comment comment2 = comment;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {



                    // Only the view model is checked here, so praiseComment may receive a null
                    // comment.
                    viewModel2.praiseComment(comment2);
                }
                break;
            }
            // Only the view model is checked, so indexOfItem and replyToComment may receive a null
            // comment.
            case 2: {
                // viewModel
                com.galrato.module.post.viewmodel.PostDetailViewModel viewModel_1 = viewModel;
                // comment
                com.galrato.basemodule.data.network.model.post.Comment comment_1 = comment;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {

                    // viewModel.indexOfItem(comment)
                    int viewModelIndexOfItemComment = viewModel_1.indexOfItem(comment_1);

                    viewModel_1.replyToComment(comment_1, viewModelIndexOfItemComment);
                }
                break;
            }
            // Both the view model and the comment must be non-null. The comment's user is not
            // checked and is passed to openUserInfo as is, possibly null.
            case 1: {
                // viewModel
                com.galrato.module.post.viewmodel.PostDetailViewModel viewModel0 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull0 = (viewModel0) != (null);
                // comment
                com.galrato.basemodule.data.network.model.post.Comment comment0 = comment;
                // comment != null
                boolean commentJavaLangObjectNull0 = (comment0) != (null);
                if ((viewModelJavaLangObjectNull0) && (commentJavaLangObjectNull0)) {



                    if (viewModelJavaLangObjectNull0) {



                        // comment.user
                        commentUser = comment0.getUser();

                        viewModel0.openUserInfo(commentUser);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
    flag mapping end*/
}
