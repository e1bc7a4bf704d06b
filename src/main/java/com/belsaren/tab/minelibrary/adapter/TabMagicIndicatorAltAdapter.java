/*
 * Builds a tab strip's indicator and title views from a list of tab holders and ties title clicks
 * to a ViewPager2. getCount sizes the strip, createIndicator makes the shared underline, and
 * createTitleView makes each title from its holder's title bean. Titles read their names from the
 * list by position, and a click moves the constructor's pager to that same position.
 */
package com.belsaren.tab.minelibrary.adapter;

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

import app.display.DisplayUtil;
import app.mine.model.MineTabHolder;
import app.pager.IndicatorAdapter;
import app.pager.IndicatorView;
import app.pager.TitleViewCallback;
import logging2.AppLogger;

public class TabMagicIndicatorAltAdapter extends IndicatorAdapter {

    /**
     * Holds the caller's list by reference, so later changes to that list change getCount and any
     * titles created afterwards.
     */
    private List<MineTabHolder> titleBeans = new ArrayList<>();
    private ViewPager2 viewPager;
    private int textSize = 17;

    public TabMagicIndicatorAltAdapter(List<MineTabHolder> titleBeans, ViewPager2 viewPager, int textSize) {
        this.titleBeans = titleBeans;
        this.viewPager = viewPager;
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs rather than failing.
        return titleBeans == null ? 0 : titleBeans.size();
    }

    @Override
    public IndicatorView createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineWidth(DisplayUtil.dipToPx(context, 36.0));
        indicator.setLineHeight(DisplayUtil.dipToPx(context, 3.0));
        indicator.setColors(Color.parseColor("#2878B9"));
        return indicator;
    }

    @Override
    public TitleViewCallback createTitleView(Context context, final int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#121624"));
        titleView.setSelectedColor(Color.parseColor("#2878B9"));
        titleView.setTextSize(textSize);
        // Horizontal padding of 20 dp on each side, converted with SizeUtils, and none vertically.
        int paddingSize = SizeUtils.dp2px(20);
        titleView.setPadding(paddingSize,0,paddingSize,0);
        // The text is set only when the list is non-empty, the holder and its bean exist and the
        // name is not blank; otherwise the new view keeps no text.
        if (titleBeans != null) {
            if (titleBeans.size() > 0) {
                MineTabHolder tabHolder = titleBeans.get(position);
                if (tabHolder != null) {
                    BaseTabTitleBean bean = tabHolder.getTabTitleBean();
                    if (bean != null) {
                        String name = bean.getName();
                        if (StringUtils.isNotBlank(name)) {
                            titleView.setText(name);
                        }
                    }
                }
            }
        }

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the title is created, so a click selects that
                // index in the pager given to the constructor.
                AppLogger.log(" TabMagicIndicatorAdapter :"+position);
                viewPager.setCurrentItem(position);
            }
        });
        return titleView;
    }
}
