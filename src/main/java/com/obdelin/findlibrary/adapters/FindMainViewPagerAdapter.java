/*
 * Backs a ViewPager whose pages and titles come from a list of TabTitleBean, each carrying a
 * ready-made fragment and a title name. setTabs swaps the list and notifies the pager. Because
 * getItemPosition returns POSITION_NONE, the pager treats every existing page as removed and
 * rebuilds it from the current list on each change, and getItemId keys pages by fragment identity
 * rather than by position.
 */
package com.obdelin.findlibrary.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.tabs2.TabTitleBean;

public class FindMainViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * behavior is passed straight to FragmentPagerAdapter, where it chooses the lifecycle state of
     * fragments that are not the current page.
     */
    public FindMainViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    private List<TabTitleBean> tabs = new ArrayList<>();

    /**
     * A null list is ignored. The elements are copied into the adapter's own list before the pager
     * is notified.
     */
    public void setTabs(List<TabTitleBean> datas) {
        if (datas != null && tabs != null) {
            tabs.clear();
            tabs.addAll(datas);

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return tabs != null? tabs.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Keyed by the bean's fragment so a new tab list does not reuse pages cached by position.
        Fragment fragment = getItem(position);
        // When getItem yields no fragment, the position becomes the id.
        return fragment != null ? System.identityHashCode(fragment) : position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every current page as gone, so each notifyDataSetChanged removes all
        // pages and instantiates them again through getItemId and getItem.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position past the end of a non-empty list throws from tabs.get. An empty list, a null
        // bean or a bean without a fragment returns null.
        if (tabs != null && tabs.size() > 0) {
            TabTitleBean tabTitleBean = tabs.get(position);
            if (tabTitleBean != null) {
                Fragment fragment = tabTitleBean.getFragment();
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
        // The result starts as the empty string, so a blank, missing or null title shows as
        // nothing.
        CharSequence result = "";
        if (tabs != null && tabs.size() > 0) {
            TabTitleBean tabTitleBean = tabs.get(position);
            if (tabTitleBean != null) {
                String title = tabTitleBean.getTitleName();
                if (StringUtils.isNotBlank(title)) {
                    result = title;
                }
            }
        }
        return result;
    }
}
