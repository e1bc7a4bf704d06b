/*
 * Supplies the tab titles and underline for a navigator over a ViewPager2, reading each title from
 * the name of the bean nested inside a TabItem. getCount sizes the strip from the list, and
 * createIndicator returns a fixed 36 by 3 dp line. createTitleView returns a colour-transition
 * title whose click selects the matching page. Colours and spacing are fixed; the constructor sets
 * only the text size.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.belsaren.bean.base.BaseTabTitleBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

import app.display.DisplayUtil;
import app.pager.IndicatorAdapter;
import app.pager.IndicatorView;
import app.pager.TitleViewCallback;
import app.tabs2.TabItem;

public class TabTitleIndicatorAdapter extends IndicatorAdapter {
    private List<TabItem> titles = new ArrayList<>();
    private ViewPager2 viewPager;
    private int textSize = 17;

    public TabTitleIndicatorAdapter(List<TabItem> titles, ViewPager2 viewPager, int textSize) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        // A null list yields no tabs.
        return null == titles ? 0 : titles.size();
    }

    @Override
    public IndicatorView createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the 36 dp width below, whatever the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(DisplayUtil.dipToPx(context, 36.0));
        linePagerIndicator.setLineHeight(DisplayUtil.dipToPx(context, 3.0));
        linePagerIndicator.setColors(Color.parseColor("#2878B9"));
        return linePagerIndicator;
    }

    @Override
    public TitleViewCallback createTitleView(Context context, int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#121624"));
        titleView.setSelectedColor(Color.parseColor("#2878B9"));
        titleView.setTextSize(textSize);
        // SizeUtils.dp2px converts 20 dp to pixels, so the spacing keeps the same physical size
        // across screen densities.
        int padding = SizeUtils.dp2px(20);
        titleView.setPadding(padding, 0, padding, 0);
        // The list, the TabItem and the nested title bean are each checked for null, and the name
        // is checked for blank; any failure leaves the tab without text. position must be below
        // getCount.
        if (null != titles && titles.size() > 0) {
            TabItem tabTitleBean = titles.get(position);
            if (null != tabTitleBean) {
                BaseTabTitleBean baseTabTitleBean = tabTitleBean.getTitleBean();
                if (null != baseTabTitleBean) {
                    String title = baseTabTitleBean.getName();
                    if (StringUtils.isNotBlank(title)) {
                        titleView.setText(title);
                    }
                }
            }
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.log(" TabMagicIndicatorAdapter :" + position);
                // The captured position picks the page: tapping the first tab calls
                // setCurrentItem(0).
                viewPager.setCurrentItem(position);
            }
        });
        return titleView;
    }
}
