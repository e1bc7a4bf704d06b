package com.galrato.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galrato.basemodule.ui.view.CustomViewPager;

/** A CustomViewPager with swiping off: it pages only through setCurrentItem (its tabs). */
public class NoScrollViewPager extends CustomViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
        setPagingEnabled(false);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPagingEnabled(false);
    }
}
