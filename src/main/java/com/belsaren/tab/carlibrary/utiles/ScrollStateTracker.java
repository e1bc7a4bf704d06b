/*
 * Watches a NestedScrollView and reports a coarse scroll state to a CarTypeView listener. State 1
 * is set when scrollY grows past half the screen height, state 2 when it shrinks back below that
 * height, and state 3 when it reaches 0. The listener fires only when the state changes. Before
 * switching between 1 and 2, the position must also be 150dp away from the anchor recorded at the
 * last opposite switch, which keeps the state from flickering around the threshold.
 */
package com.belsaren.tab.carlibrary.utiles;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import listeners.CarTypeView;

public class ScrollStateTracker {

    private static ScrollStateTracker instance;

    private int screenHalfHeight = 0;
    private int scrollState = 0;

    private int upScrollAnchor = 0;
    private int downScrollAnchor = 0;

    private ScrollStateTracker() {
    }

    /**
     * Replaces the static instance on every call, so each caller gets a new tracker with its own
     * state and anchors.
     */
    public static ScrollStateTracker createInstance() {
        instance = new ScrollStateTracker();
        return instance;
    }

    public void attachScrollListener(NestedScrollView nestedScrollView, CarTypeView listener, String tag) {

        // Read once at attach time; a later change in screen height does not update it.
        screenHalfHeight = ScreenUtils.getAppScreenHeight() / 2;
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every early return below skips the listener call, so the listener is notified
                // only when the state actually changes.
                if (scrollY > oldScrollY) { // 向上滚动

                    if (scrollState == 1) {
                        return;
                    }

                    if (scrollY < screenHalfHeight) {
                        return;
                    }

                    // Example: with a half height of 1000px and 150dp = 450px, scrolling to 1200
                    // from a down anchor of 0 passes every check, so the state becomes 1 and the
                    // up anchor becomes 1200.
                    if (scrollY - downScrollAnchor < SizeUtils.dp2px(150)) {
                        return;
                    }

                    upScrollAnchor = scrollY;
                    scrollState = 1;
                } else if (scrollY == 0) { // 回到顶部

                    if (scrollState == 3) {
                        return;
                    }
                    scrollState = 3;
                } else {         // 向下滚动
                    if (scrollState == 2) {
                        return;
                    }

                    if (scrollY >= screenHalfHeight) {
                        return;
                    }

                    // Continuing the example: scrolling back to 700 is below 1000 and 500px under
                    // the up anchor, so the state becomes 2 and the down anchor becomes 700.
                    if (upScrollAnchor - scrollY < SizeUtils.dp2px(150)) {
                        return;
                    }

                    downScrollAnchor = scrollY;
                    scrollState = 2;
                }

                if (listener != null) {
                    listener.onScrollStateChanged(scrollState, tag);
                }
            }
        });

    }
}
