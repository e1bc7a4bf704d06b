/*
 * Supplies page titles for a tab indicator tied to a ViewPager: one title per VehicleTabItem, each
 * showing the item's tab key and switching the pager to its index on click. Title colors come from
 * two fields that setColorTheme can replace, after which the adapter notifies its listeners so the
 * titles are rebuilt. getCount reports zero for a null list.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.charge.ThemeColors;
import app.charge.VehicleTabItem;
import app.pager.IndicatorAdapter;
import app.pager.IndicatorView;
import app.pager.TitleViewCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

public class TabAdapter extends IndicatorAdapter {
    private List<VehicleTabItem> items = new ArrayList<>();

    /**
     * Read only when a title is created, so a color change reaches only titles created afterwards.
     */
    private int normalColor = Color.parseColor("#121624");
    private int selectedColor = Color.parseColor("#2878B9");
    private ViewPager viewPager;

    /**
     * Stores the caller's list and pager as given; clicks on titles drive this pager.
     */
    public TabAdapter(List<VehicleTabItem> items, ViewPager viewPager) {
        super();
        this.items = items;
        this.viewPager = viewPager;
    }

    @Override
    public IndicatorView createIndicator(Context context) {
        return null;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * index must be below getCount(). The non-empty check does not bound it, and a larger index
     * makes get throw.
     */
    @Override
    public TitleViewCallback createTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(normalColor);
        colorTransitionPagerTitleView.setSelectedColor(selectedColor);
        colorTransitionPagerTitleView.setTextSize(15);
        colorTransitionPagerTitleView.setPadding(55, 0, 55, 0);
        if (null != this.items && this.items.size() > 0) {
            // title
            VehicleTabItem vehicleTabItem = this.items.get(index);
            if (null != vehicleTabItem) {
                String title = vehicleTabItem.getTabKey();
                // A null or blank tab key leaves the title text unset.
                if (StringUtils.isNotBlank(title)) {
                    colorTransitionPagerTitleView.setText(title);
                }
            }
        }

        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.log(" TabMagicIndicatorAdapter :" + index);
                viewPager.setCurrentItem(index);
            }
        });

        return colorTransitionPagerTitleView;
    }

    /**
     * The theme's background color becomes the unselected title color and its accent color the
     * selected one. A null theme is ignored and triggers no refresh.
     */
    public void setColorTheme(ThemeColors themeColors) {
        if (null != themeColors) {
            this.normalColor = themeColors.getBackgroundColor();
            this.selectedColor = themeColors.getAccentColor();
            this.notifyDataSetChanged();
        }
    }
}
