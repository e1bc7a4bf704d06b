/*
 * Pager adapter whose pages are the fragments carried by VehicleTabItem entries. setItems copies
 * the caller's list into the adapter's own list and tells the pager the set changed. getItem hands
 * back each entry's stored fragment.
 */
package com.belsaren.tab.carlibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.charge.VehicleTabItem;

import java.util.ArrayList;
import java.util.List;

public class CarOrderViewPagerAdapter extends FragmentPagerAdapter {

    private List<VehicleTabItem> items = new ArrayList<>();

    /**
     * behavior goes to FragmentPagerAdapter unchanged; it picks whether only the visible page is
     * resumed.
     */
    public CarOrderViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setItems(List<VehicleTabItem> items) {
        if(items == null || this.items == null){
            // A null list is ignored and the pages stay.
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();


    }

    @Override
    public int getCount() {
        return items != null ? items.size():0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(items != null && items.size() > 0){
            VehicleTabItem item = items.get(position);
             if(item != null && item.getFragment() != null){
                 // The same stored fragment instance is returned every time for an entry, so each
                 // item owns its page's fragment.
                 return item.getFragment();
             }
        }
        return null;
    }
}
