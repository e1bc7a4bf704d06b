/*
 * Builds a FrameLayout holding a single TextView made in code, with no layout file inflated;
 * setTvDescribe changes its text at any time after construction.
 */
package com.galrato.basemodule.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The empty-list placeholder: one centred line that tells why the list is empty. */
public class ItemNoDataView extends FrameLayout {
    private final TextView describe;

    public ItemNoDataView(Context context) {
        // Passing null attributes sends both constructors through the one setup that creates the
        // text view.
        this(context, null);
    }

    public ItemNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        describe = new TextView(context);
        addView(describe, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTvDescribe(String text) {
        describe.setText(text);
    }
}
