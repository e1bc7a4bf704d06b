/*
 * Gives a view a top margin of 44dp, or the status bar height when that is taller, by replacing
 * its layout params with LinearLayout ones.
 */
package com.galrato.basemodule.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import logging2.AppLogger;

public class StatusBarLayoutHelper {

    /**
     * 给布局设置普遍适应状态栏高度的顶部margin
     *
     * @param layout 具体需要适应系统状态栏布局
     */
    public static void setTopMarginForStatusBar(View layout) {
        // The new params fill the parent in both directions and replace any width, height and
        // margins the view had.
        LinearLayout.LayoutParams heightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //状态栏高度
        int statusBarHeight = BarUtils.getStatusBarHeight();
        //导航栏高度
        int navBarHeight = BarUtils.getNavBarHeight();
        //actionBar栏高度
        int actionBarHeight = BarUtils.getActionBarHeight();
        //专配状态栏高度低的手机
        int dp44px = SizeUtils.dp2px(44);
        // For example, at density 3, 44dp is 132px, so a 72px status bar still gives 132px while a
        // 150px bar gives 150px.
        if (statusBarHeight < dp44px) {
            heightParams.topMargin = dp44px;
        } else {
            heightParams.topMargin = statusBarHeight;
        }

        // The action bar and navigation bar heights are only logged, not used.
        AppLogger.log(" actionBarHeight " + actionBarHeight);
        AppLogger.log(" statusBarHeight " + statusBarHeight);
        AppLogger.log(" navBarHeight " + navBarHeight);
        AppLogger.log(" dp44px " + dp44px);

        layout.setLayoutParams(heightParams);
    }

}
