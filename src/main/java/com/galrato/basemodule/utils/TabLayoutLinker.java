package com.galrato.basemodule.utils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Keeps a TabLayout's own tabs and a ViewPager's page in step, each way. */
public final class TabLayoutLinker {

    private TabLayoutLinker() {
    }

    public static void link(TabLayout tabLayout, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
