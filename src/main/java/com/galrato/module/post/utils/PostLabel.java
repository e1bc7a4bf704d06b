/*
 * Builds the label icons that appear before a post's text, as image spans. Each constant owns an
 * icon and a bit at its ordinal position in an int flag set. Callers turn bits on with
 * showPostIcon or addDefaultShowIconInfo. getIconInfo then appends an icon for each constant whose
 * bit is set and whose PostCard field equals 1, in declaration order. Each icon is the constant's
 * name used as placeholder text and covered by a CenteredImageSpan sized from the TextView's text
 * size.
 */
package com.galrato.module.post.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.CheckResult;

import com.galrato.basemodule.data.network.model.post.PostCard;
import com.galrato.module.post.R;

/**
 * Constant order matters: the ordinal picks the flag bit (TOP = 1, ELITE = 2) and the order of
 * icons in getIconInfo.
 */
public enum PostLabel {
    TOP(R.mipmap.ic_post_label_top),
    ELITE(R.mipmap.ic_post_label_elite);
    private final int iconResId;

    PostLabel(int iconResId) {
        this.iconResId = iconResId;
    }

    @CheckResult
    public static int addDefaultShowIconInfo(int prevFlag) {
        // Example: addDefaultShowIconInfo(0) returns 2, so only ELITE is enabled by default.
        return ELITE.showPostIcon(prevFlag);
    }

    // Flags相关
    @CheckResult
    public static int addFlags(int flags, Enum ie) {
        // Works for any enum: ordinal 0 sets bit 1 and ordinal 1 sets bit 2. Adding a flag that is
        // already set leaves the value unchanged.
        flags |= (1 << ie.ordinal());
        return flags;
    }

    public static boolean checkFlags(int flags, Enum ie) {
        return (flags & (1 << ie.ordinal())) != 0;
    }

    /**
     * Returns an empty builder when no label passes both checks. Each appended icon also switches
     * off font padding on the given TextView.
     */
    public static CharSequence getIconInfo(Context context, PostCard post, int flags, TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (PostLabel postLabel : values()) {
            if (postLabel.needShowByFlags(flags) && postLabel.needShowByPostCard(post)) {
                postLabel.appendIcon(context, ssb, textView);
            }
        }
        return ssb;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean needShowByFlags(int flags) {
        return checkFlags(flags, this);
    }

    /**
     * Only the value 1 counts as set. TOP and ELITE each read their own PostCard field.
     */
    public boolean needShowByPostCard(PostCard post) {
        switch (this) {
            case TOP:
                return post.getIsTop() == 1;
            case ELITE:
                return post.getIsElite() == 1;
            default:
                return false;
        }
    }

    private void appendIcon(Context context, SpannableStringBuilder ssb, TextView textView) {
        textView.setIncludeFontPadding(false);
        // The icon is a square whose edge is the text size rounded up plus one pixel. For example,
        // 14.5 gives 16.
        int iconWidth = (int) Math.ceil(textView.getTextSize()) + 1;
        Drawable drawable = context.getResources().getDrawable(getIconResId());
        drawable.setBounds(0, 0, iconWidth, iconWidth);
        ImageSpan imageSpan = new CenteredImageSpan(drawable
                , context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        int length = ssb.length();
        // The constant's name is the text the span covers, so a copy without spans reads "TOP" or
        // "ELITE".
        ssb.append(name());
        // The span is EXCLUSIVE_EXCLUSIVE, so text appended later does not join the icon span.
        ssb.setSpan(imageSpan, length, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @CheckResult
    public int showPostIcon(int flags) {
        return addFlags(flags, this);
    }

    public static class CenteredImageSpan extends ImageSpan {
        private final int padding;

        public CenteredImageSpan(Drawable drawable, final int padding) {
            super(drawable);
            this.padding = padding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.save();

            // 获取Drawable的边界信息
            int transY = (bottom - top - this.getDrawable().getBounds().bottom) / 2 + top;
            // transY centres the drawable between the line's top and bottom. For example, top 0,
            // bottom 40 and drawable height 16 give (40 - 16) / 2 = 12.
            canvas.translate(x, transY);
            this.getDrawable().draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width reported to layout is the drawable width plus padding, so the padding
            // becomes a gap after the icon. fm is left untouched, so the icon does not change the
            // line height.
            return getDrawable().getBounds().right + padding;
        }
    }
}
