/*
 * Feeds ViewPager2 pages from a replaceable list of TabTitleBean entries, returning each entry's
 * own fragment instance instead of creating a new one.
 */
package com.obdelin.findlibrary.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.tabs2.TabTitleBean

class FindMainViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {


    private val mtabItemList = ArrayList<TabTitleBean>()

    override fun createFragment(position: Int): Fragment {
        return mtabItemList[position].fragment
    }

    override fun getItemCount(): Int {
        return mtabItemList.size
    }

    /**
     * Ids come from the fragment's identity hash, so a replaced fragment counts as a new page.
     * containsItem must use the same formula, or FragmentStateAdapter discards pages it still
     * shows.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(mtabItemList[position].fragment).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mtabItemList.any { System.identityHashCode(it.fragment).toLong() == itemId }
    }

    /**
     * A null list is ignored and the current tabs stay. Otherwise the whole list is swapped and
     * every page rebinds.
     */
    fun setTabItems(fragments: List<TabTitleBean>?) {
        if (fragments != null) {
            mtabItemList.clear()
            mtabItemList.addAll(fragments)
            notifyDataSetChanged()
        }
    }
}
