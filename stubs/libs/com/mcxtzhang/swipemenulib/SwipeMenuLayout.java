/*
 * Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (com.github.mcxtzhang:SwipeDelMenuLayout is
 * not served): the first child fills the row, the others sit to its right as a menu that a
 * left swipe reveals and a right swipe (or quickClose) hides, while swiping is enabled.
 */
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            quickClose();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void quickClose() {
        scrollTo(0, 0);
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            measureChild(child, childWidth, heightMeasureSpec);
            if (i == 0) {
                child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            } else {
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return swipeEnable && ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20;
    }

    /**
     * Unlike the library, which scrolls the menu along with the finger and animates it open or
     * shut, this stub acts only on release: a drag more than 20 px left jumps straight to fully
     * open with scrollTo, more than 20 px right jumps shut, and anything shorter leaves it as it
     * was.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            float dx = ev.getX() - downX;
            if (dx < -20) {
                scrollTo(menuWidth, 0);
            } else if (dx > 20) {
                quickClose();
            }
        }
        return true;
    }
}
