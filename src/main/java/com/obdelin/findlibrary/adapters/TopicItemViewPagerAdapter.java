/*
 * Supplies tab pages to a ViewPager through FragmentPagerAdapter. Each page's fragment and title
 * are read from a list of tab beans that setPages replaces. getCount follows the list size, and
 * getPageTitle falls back to an empty string when a bean is null or its title is blank.
 */
package com.obdelin.findlibrary.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tabs2.TabTitleBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 发现页不同类型话题适配器
 */
public class TopicItemViewPagerAdapter extends FragmentPagerAdapter {

    private List<TabTitleBean> pages = new ArrayList<>();

    /**
     * behavior is passed unchanged to the base FragmentPagerAdapter.
     */
    public TopicItemViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * A null argument is ignored and the current pages stay.
     */
    public void setPages(List<TabTitleBean> pages) {
        if (pages != null && this.pages != null) {
            this.pages.clear();
            this.pages.addAll(pages);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (pages != null && pages.size() > 0) {
            TabTitleBean currentPager = pages.get(position);
            if (currentPager != null) {
                // The fragment comes from the bean as it is; this adapter never creates fragments.
                Fragment fragment = currentPager.getFragment();
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (pages != null && pages.size() > 0) {
            TabTitleBean currentPager = pages.get(position);
            if (currentPager != null) {
                // Example: a title of "  " is blank, so the empty string below is returned
                // instead.
                String titleName = currentPager.getTitleName();
                if (StringUtils.isNotBlank(titleName)) {
                    return titleName;
                }
            }
        }
        return "";
    }
}
