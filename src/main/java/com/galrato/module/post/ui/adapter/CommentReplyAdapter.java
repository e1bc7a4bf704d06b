/*
 * Renders the replies under one parent comment as a list, each row being one text line built from
 * spans: the replier's nickname, a fixed reply word, the replied-to nickname and the content.
 * Nicknames open that user's profile through the app router. Tapping the content starts a reply
 * through the view model using the parent's commentPosition, and a long press offers to copy the
 * content. Colors and the row layout come from three public getters that a subclass can override.
 */
package com.galrato.module.post.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.data.network.model.post.Author;
import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.module.post.R;
import com.galrato.module.post.utils.PostUtils;
import com.galrato.module.post.viewmodel.PostDetailViewModel;
import com.belsaren.bean.RouterBean;

import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {

    private final List<Comment> comments;
    /**
     * Fallback target shown when a reply has no replyUser.
     */
    private Author postAuthor;
    /** 所属父评论在列表中的下标 */
    public int commentPosition;
    public Context context;
    /**
     * Receives replyToComment calls together with commentPosition.
     */
    private final PostDetailViewModel viewModel;

    public CommentReplyAdapter(Context context, Author author, List<Comment> comments,
                               int commentPosition, PostDetailViewModel viewModel) {
        this.context = context;
        this.comments = comments;
        this.postAuthor = author;
        this.commentPosition = commentPosition;
        this.viewModel = viewModel;
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        // Rows are recycled: a new view stores its holder as its tag and a reused view gets it
        // back, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ReplyViewHolder();
            convertView = LayoutInflater.from(context).inflate(getReplyLayout(), parent, false);
            holder.textView = convertView.findViewById(R.id.tv_reply_content);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }

        Comment comment = comments.get(position);
        String userName = comment.getUser()!=null?comment.getUser().getNickname():null;
        // A reply with no replyUser has the post author written back onto the comment, so later
        // binds and clicks on it see the author as target.
        if (comment.getReplyUser()==null){
            comment.setReplyUser(postAuthor);
        }
        String toUserName = comment.getReplyUser()!=null?comment.getReplyUser().getNickname():null;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The leading colon separates the reply target from the text, and the whole segment, colon
        // included, is one clickable span.
        String comment_text = ":" + comment.getCommentContent();

        if (userName != null) {
            SpannableString from = new SpannableString(userName);
            from.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (comment.getUser()!=null){
                        // Navigation happens only when the user has a non-empty id string;
                        // otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(comment.getUser().getUserIdStr())){
                            RouterBean routerBean = new RouterBean();
                            routerBean.setRouterType("user_info_data_type");
                            routerBean.setUserIdStr(comment.getUser().getUserIdStr());
                            AppRouteNavigator.openUserDetail(routerBean);
                        }
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The color is resolved from the getter each time the span draws, and the
                    // underline that ClickableSpan adds by default is turned off.
                    ds.setColor(context.getResources().getColor(getNicknameColor()));
                    ds.setUnderlineText(false);
                }

            }, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight keeps a pressed span from being painted with the default
            // selection color.
            holder.textView.setHighlightColor(Color.TRANSPARENT);
            spannableStringBuilder.append(from);
        }
        // The reply word is appended even when either nickname is missing, so a row with no user
        // reads as the reply word followed by the target and content.
        spannableStringBuilder.append("回复");
        if (toUserName != null) {
            SpannableString reply_to = new SpannableString(toUserName);
            reply_to.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (comment.getReplyUser()!=null){
                        if (!TextUtils.isEmpty(comment.getReplyUser().getUserIdStr())){
                            RouterBean routerBean = new RouterBean();
                            routerBean.setRouterType("user_info_data_type");
                            routerBean.setUserIdStr(comment.getReplyUser().getUserIdStr());
                            AppRouteNavigator.openUserDetail(routerBean);
                        }
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(getNicknameColor()));
                    ds.setUnderlineText(false);
                }
            }, 0, toUserName.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            spannableStringBuilder.append(reply_to);
        }
        holder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The content is read again from the list when the long press happens, and an
                // empty one shows no dialog; returning true consumes the press so no click
                // follows.
                String commentContent = comments.get(position).getCommentContent();
                if (!TextUtils.isEmpty(commentContent)){
                    new AlertDialog.Builder(v.getContext())
                            .setMessage(R.string.dialog_copy_text_confirm)
                            .setPositiveButton(R.string.dialog_copy_text_copy, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PostUtils.copyToClipboard(v.getContext(), commentContent,true );
                                }
                            })
                            .create()
                            .show();
                }
                return true;
            }
        });
        SpannableString content = new SpannableString(comment_text);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Looks up the comment at tap time and hands it to replyToComment.
                Comment targetComment = comments.get(position);
                replyToComment(targetComment);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(getCommentColor()));
                ds.setUnderlineText(false);
            }

        }, 0, comment_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(content);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it only the
        // long-click listener would respond.
        holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.textView.setText(spannableStringBuilder);
        return convertView;
    }

    /**
     * Returns a color resource id, not a color; the spans pass it through getColor when drawing.
     */
    public int getCommentColor(){
        return R.color.color_020C23;
    }
    public int getReplyLayout(){
        return R.layout.post_detail_item_comment_reply;
    }

    public int getNicknameColor(){
        return R.color.color_2878B9;
    }

    /**
     * 回复评论
     */
    public void  replyToComment(Comment comment) {
        // A null comment is ignored; otherwise the view model gets the reply along with the parent
        // comment's index.
        if (comment!=null){
            viewModel.replyToComment(comment, commentPosition);
        }
    }

    public static class ReplyViewHolder {
        public TextView textView;

        private ReplyViewHolder() {}
    }
}
