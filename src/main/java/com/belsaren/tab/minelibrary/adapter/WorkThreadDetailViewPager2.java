/*
 * Pages fragments held by tab holders in a ViewPager2 and keys each page by the holder's identity.
 * createFragment returns the holder's own fragment. After setTitleBeans replaces the list,
 * getItemId and containsItem let FragmentStateAdapter match existing fragments to their holders.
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

public class WorkThreadDetailViewPager2 extends FragmentStateAdapter {

    private List<MineTabHolder> fragmentBeans = new ArrayList<>();

    public WorkThreadDetailViewPager2(@NonNull Fragment fragment) {
        super(fragment);
    }

    public WorkThreadDetailViewPager2(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public WorkThreadDetailViewPager2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (fragmentBeans.size() > 0) {
            MineTabHolder tabHolder = fragmentBeans.get(position);
            if (tabHolder != null) {
                // The fragment comes from the holder rather than being built here, so the pager
                // receives that same instance.
                Fragment fragment = tabHolder.getFragment();
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return fragmentBeans != null ? fragmentBeans.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The identity hash ties the id to the holder object rather than to its index, so it stays
        // the same when the list is replaced and the holder moves.
        return System.identityHashCode(fragmentBeans.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: an id counts as present only while a holder with that
        // identity hash is in the list.
        for (MineTabHolder holder : fragmentBeans) {
            if (System.identityHashCode(holder) == itemId) {
                return true;
            }
        }
        return false;
    }

    public void setTitleBeans(List<MineTabHolder> titleHolderList) {
        if (titleHolderList != null) {
            if (fragmentBeans != null) {
                fragmentBeans.clear();
                // Copies the holders; a null argument keeps the current pages.
                fragmentBeans.addAll(titleHolderList);
                notifyDataSetChanged();
            }
        }
    }
}
