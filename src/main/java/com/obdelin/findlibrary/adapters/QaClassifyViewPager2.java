/*
 * Supplies ViewPager2 pages from a list of TabItem entries, each carrying the Fragment to show.
 * replaceItems swaps the list and refreshes the pager. createFragment hands back the fragment
 * stored in the entry for the requested page.
 */
package com.obdelin.findlibrary.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tabs2.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * viewPager-2适配器
 */
public class QaClassifyViewPager2 extends FragmentStateAdapter {

    private List<TabItem> items;
    /**
     * 使用fragmentActivity初始化
     * @param fragmentActivity
     */
    public QaClassifyViewPager2(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        items = new ArrayList<>();
    }

    /**
     * 使用fragment初始化
     * @param fragment
     */
    public QaClassifyViewPager2(@NonNull Fragment fragment) {
        super(fragment);
        items = new ArrayList<>();
    }

    /**
     * 返回当前位置的fragment
     * @param position
     * @return
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored fragment instance is returned as is, so the pager hosts each TabItem's own
        // fragment for that page rather than a newly built one.
        if(items!=null){
            TabItem item = items.get(position);
            if(item!=null){
                Fragment fragment = item.getFragment();
                if(fragment !=null){
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * 返回总数量
     * @return
     */
    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * 替换原来的数据列表
     * @param items
     */
    public void replaceItems(List<TabItem> items) {
        // A null list keeps the current pages. Otherwise the entries are copied in and every page
        // is re-evaluated.
        if(items!=null&&this.items!=null){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
