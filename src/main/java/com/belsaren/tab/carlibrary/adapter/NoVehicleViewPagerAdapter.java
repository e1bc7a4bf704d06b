/*
 * Pages a ViewPager through the fragments of a list of vehicle tabs and titles each page. Item ids
 * are taken from fragment identity, and getItemPosition always reports that a page is gone.
 * Together these make every notifyDataSetChanged rebuild the pages from the current fragments.
 */
package com.belsaren.tab.carlibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import app.charge.VehicleTabItem;

/**
 * Pages follow the tabs' fragments, as in FindMainViewPagerAdapter: a reload that hands in new
 * fragments shows them. Each tab is titled by its key.
 */
public class NoVehicleViewPagerAdapter extends FragmentPagerAdapter {
    public NoVehicleViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    private List<VehicleTabItem> pages = new ArrayList<>();

    /**
     * Replaces every page; the pages show the new tabs' fragments.
     */
    public void setPages(List<VehicleTabItem> pageFragments) {
        if (pageFragments != null && pages != null) {
            pages.clear();
            pages.addAll(pageFragments);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    /**
     * FragmentPagerAdapter tags its fragments by this id. The identity hash therefore gives each
     * fragment instance its own tag, and a new fragment at the same position is not mistaken for
     * the old one. When the tab has no fragment, the position is used instead.
     */
    @Override
    public long getItemId(int position) {
        Fragment fragment = getItem(position);
        return fragment != null ? System.identityHashCode(fragment) : position;
    }

    /**
     * POSITION_NONE makes the ViewPager drop and re-create every page on each
     * notifyDataSetChanged, even when the position's content is unchanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (pages != null && pages.size() > 0) {
            VehicleTabItem tabItem = pages.get(position);
            if (tabItem != null) {
                Fragment fragment = tabItem.getFragment();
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
        // A missing tab or a blank key gives an empty title rather than null.
        if (pages != null && pages.size() > 0) {
            VehicleTabItem tabItem = pages.get(position);
            if (tabItem != null) {
                String tabKey = tabItem.getTabKey();
                if (StringUtils.isNotBlank(tabKey)) {
                    return tabKey;
                }
            }
        }
        return "";
    }
}
