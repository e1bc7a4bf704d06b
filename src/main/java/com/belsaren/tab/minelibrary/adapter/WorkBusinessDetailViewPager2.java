/*
 * Supplies ViewPager2 pages from a list of MineTabHolder entries, returning each holder's stored
 * fragment as the page. Stable ids are the identity hashes of the holder objects, and containsItem
 * matches on the same hash. After setTitles swaps in a new list, the pager therefore reuses a
 * fragment only for holders that are the very same objects as before.
 */
package com.belsaren.tab.minelibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mine.model.MineTabHolder;

public class WorkBusinessDetailViewPager2 extends FragmentStateAdapter {

    private List<MineTabHolder> titles = new ArrayList<>();

    public WorkBusinessDetailViewPager2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public WorkBusinessDetailViewPager2(@NonNull Fragment fragment) {
        super(fragment);
    }

    public WorkBusinessDetailViewPager2(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (titles.size() > 0) {
            // The holder's existing fragment instance is handed to the pager as the page.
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

    @Override
    public int getItemCount() {
        if (titles != null) {
            return titles.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is tied to the holder object, not its fragment or position. Moving a holder to
        // another index keeps its id.
        return System.identityHashCode(titles.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Checks the current holders one by one. It has to agree with getItemId, since the pager
        // keeps a saved fragment only when this returns true for its id.
        for (MineTabHolder holder : titles) {
            if (System.identityHashCode(holder) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null argument changes nothing. Otherwise the entries are replaced and the pager re-reads
     * the ids.
     */
    public void setTitles(List<MineTabHolder> titleBeanList) {
        if (titleBeanList != null && titles != null) {
            titles.clear();
            titles.addAll(titleBeanList);
            notifyDataSetChanged();
        }
    }
}
