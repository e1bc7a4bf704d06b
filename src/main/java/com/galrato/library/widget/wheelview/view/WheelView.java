package com.galrato.library.widget.wheelview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's wheel view, as the reserve screens' layouts name it: the Android-PickerView wheel.
 */
public class WheelView extends com.contrarywind.view.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
