/*
 * Backs a classic ViewPager with fragments and tab titles taken from a list of MineTabHolder
 * entries. setTitles replaces the entries and calls notifyDataSetChanged. Because getItemPosition
 * answers POSITION_NONE, the pager treats every page as gone on each refresh and asks for it
 * again. getItemId keys each fragment by the identity hash of the holder's fragment.
 */
package com.belsaren.tab.minelibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.mine.model.MineTabHolder;

public class WorkBusinessDetailViewPager extends FragmentPagerAdapter {

    private List<MineTabHolder> titles = new ArrayList<>();

    public WorkBusinessDetailViewPager(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        if (titles != null) {
            return titles.size();
        }
        return 0;
    }

    public void setTitles(List<MineTabHolder> titleBeanList) {
        if (titleBeanList != null && titles != null) {
            titles.clear();
            titles.addAll(titleBeanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every object makes each notifyDataSetChanged rebuild all
        // pages instead of keeping the current ones.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag the fragments it keeps. Keying on the
        // fragment's identity means a new fragment object at the same position is not mistaken for
        // the old one.
        MineTabHolder data = titles.get(position);
        if (data != null && data.getFragment() != null) {
            return System.identityHashCode(data.getFragment());
        }
        // With no holder or no fragment, this falls back to the base class id, which is the
        // position itself.
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (titles.size() > 0) {
            MineTabHolder data = titles.get(position);
            if (data != null) {
                Fragment fragment = data.getFragment();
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
        if (titles != null && titles.size() > 0) {
            MineTabHolder data = titles.get(position);
            if (data != null) {
                // The title comes from the holder's tab title bean. A blank name becomes an empty
                // title, as does a null holder.
                String title = data.getTabTitleBean().getName();
                if (StringUtils.isNotBlank(title)) {
                    return title;
                }
            }
        }
        return "";
    }
}
