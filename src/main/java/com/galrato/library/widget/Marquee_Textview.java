/*
 * Text view that always reports itself as focused.
 */
package com.galrato.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class Marquee_Textview extends AppCompatTextView {
    public Marquee_Textview(Context context) {
        super(context);
    }

    public Marquee_Textview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Marquee_Textview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView animates a marquee ellipsis only while focused or selected, so returning true keeps
     * it scrolling even when another view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
