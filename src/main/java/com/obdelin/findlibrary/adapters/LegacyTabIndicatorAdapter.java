/*
 * Supplies the tab titles and underline for a navigator over a classic androidx ViewPager, with
 * fixed colours. getCount sizes the strip from the title list, and createIndicator returns one 36
 * by 3 dp line. createTitleView returns a colour-transition title for each position, and a click
 * on it selects that pager page.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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
import app.tabs2.TabTitleBean;

public class LegacyTabIndicatorAdapter extends IndicatorAdapter {
    private List<TabTitleBean> titles = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Default text size; only the three-argument constructor overrides it.
     */
    private int textSize = 17;

    public LegacyTabIndicatorAdapter(List<TabTitleBean> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    public LegacyTabIndicatorAdapter(List<TabTitleBean> titles, ViewPager viewPager, int textSize) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs.
        return null == titles ? 0 : titles.size();
    }

    @Override
    public IndicatorView createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed width set next instead of stretching it to the
        // title.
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
        // The padding is in raw pixels, so its visible size depends on screen density.
        titleView.setPadding(80, 0, 80, 0);
        // titles.get assumes position is below getCount; a null bean or blank name leaves the tab
        // untitled instead of failing.
        if (null != titles && titles.size() > 0) {
            TabTitleBean tabTitleBean = titles.get(position);
            if (null != tabTitleBean) {
                String title = tabTitleBean.getTitleName();
                if (StringUtils.isNotBlank(title)) {
                    titleView.setText(title);
                }
            }
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.log(" TabMagicIndicatorAdapter :" + position);
                // Each listener captures its own position, so a tap on tab index 1 moves the pager
                // to page 1.
                viewPager.setCurrentItem(position);
            }
        });
        return titleView;
    }
}
