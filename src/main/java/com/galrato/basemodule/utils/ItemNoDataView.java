package com.galrato.basemodule.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The empty-list placeholder a workbench list shows; its content comes from the layout. */
public class ItemNoDataView extends FrameLayout {
    public ItemNoDataView(Context context) {
        super(context);
    }

    public ItemNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
