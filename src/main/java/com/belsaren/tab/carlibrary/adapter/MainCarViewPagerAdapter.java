/*
 * Pages a ViewPager through the fragments held by a list of vehicle tabs. setPages replaces the
 * tabs, and getItem returns the fragment of the tab at a position. Because getItemId and
 * getItemPosition keep their FragmentPagerAdapter defaults, a page the pager has already created
 * keeps its fragment after setPages.
 */
package com.belsaren.tab.carlibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belsaren.tab.carlibrary.model.CarMainViewModel;
import app.charge.VehicleTabItem;

import java.util.ArrayList;
import java.util.List;

public class MainCarViewPagerAdapter extends FragmentPagerAdapter {
    private CarMainViewModel viewModel;

    public MainCarViewPagerAdapter(@NonNull FragmentManager fm, int behavior, CarMainViewModel viewModel) {
        super(fm, behavior);
        this.viewModel = viewModel;
    }

    private List<VehicleTabItem> pages = new ArrayList<>();

    /**
     * Null input is ignored. Otherwise the tab list is replaced and the pager is notified, which
     * updates the page count.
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

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the fragment the tab already holds instead of creating one, and returns null for
        // an empty list, a null tab or a tab without a fragment.
        if (pages != null && pages.size() > 0) {
            VehicleTabItem tabItem = pages.get(position);
            if (tabItem != null && tabItem.getFragment() != null) {
                return tabItem.getFragment();
            }
        }
        return null;
    }

}
