/*
 * Sizes a constraint-layout cell so that four of them fill the screen width once two 18dp side
 * insets are removed. Only the width is overridden during measurement; the height spec passes
 * through unchanged.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class ControlItemView extends ConstraintLayout {
    public ControlItemView(@NonNull Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Despite its name, this holds the parent's width mode, and the new spec reuses it.
        int unspecifiedWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        // Integer division truncates. For example, on a 1080px screen where 18dp is 54px, the
        // width is (1080 - 108) / 4 = 243px.
        int measureWidth = ( ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(18.0F) * 2) / 4;
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(measureWidth, unspecifiedWidth),
                heightMeasureSpec
        );

    }

    public ControlItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ControlItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
