/*
 * Supplies the tab titles and underline for a MagicIndicator-style navigator driven by a
 * ViewPager2, with colours that can change at run time. getCount sizes the strip from the title
 * list. createIndicator builds one fixed-size line in the current indicator colour.
 * createTitleView builds one colour-transition title per position, and tapping it moves the pager
 * to that position. applyColorConfig rewrites the three colour fields that both factory methods
 * read, so only views created after that call pick up the new colours.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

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
import app.tabs2.TabPositionState;
import app.tabs2.TabTitleBean;

public class ColorTabIndicatorAdapter extends IndicatorAdapter {
    private List<TabTitleBean> titles = new ArrayList<>();
    private ViewPager2 viewPager;
    /**
     * Default text size, kept when the two-argument constructor is used.
     */
    private int textSize = 17;

    public ColorTabIndicatorAdapter(List<TabTitleBean> titles, ViewPager2 viewPager, int textSize) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.textSize = textSize;
    }

    public ColorTabIndicatorAdapter(List<TabTitleBean> titles, ViewPager2 viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs rather than an exception.
        return null == titles ? 0 : titles.size();
    }

    @Override
    public IndicatorView createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed width set below rather than the title's width;
        // the 36 by 3 dp size is converted to pixels for the current density.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(DisplayUtil.dipToPx(context, 36.0));
        linePagerIndicator.setLineHeight(DisplayUtil.dipToPx(context, 3.0));
        linePagerIndicator.setColors(indicatorColor);
        return linePagerIndicator;
    }

    /**
     * Holds only the most recently created title view, since each createTitleView call replaces
     * it.
     */
    private ColorTransitionPagerTitleView titleView;
    private int normalColor = Color.parseColor("#020C23");
    private int selectedColor = Color.parseColor("#2878B9");
    private int indicatorColor = Color.parseColor("#2878B9");

    @Override
    public TitleViewCallback createTitleView(Context context, int position) {
        titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setTextSize(textSize);
        // The padding is in raw pixels, not dp, so the visible gap between tabs differs with
        // screen density.
        titleView.setPadding(50, 0, 50, 0);
        // position is assumed to be below getCount; a null list, null bean or blank name leaves
        // the title without text instead of failing.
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
                // Each listener keeps its own position, so tapping the third tab calls
                // setCurrentItem(2).
                viewPager.setCurrentItem(position);
            }
        });
        return titleView;
    }

    public void applyColorConfig(TabPositionState tabPositionState) {
        if (null == tabPositionState) return;
        // The caller packs the unselected text, selected text and indicator colours, as ARGB ints,
        // into pageStart, pageEnd and currentIndex.
        normalColor = tabPositionState.getPageStart();
        selectedColor = tabPositionState.getPageEnd();
        indicatorColor = tabPositionState.getCurrentIndex();
        // Runs after the fields are updated, so any views rebuilt as a result read the new
        // colours.
        notifyDataSetChanged();
    }
}
