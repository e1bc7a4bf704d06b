/*
 * Pages fragments out of a replaceable MineTabHolder list, like the plain coupon pager. Here each
 * page's identity is its fragment's hash code, so FragmentStateAdapter can tell which pages still
 * exist after setFragmentItems swaps the list.
 */
package com.belsaren.tab.minelibrary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mine.model.MineTabHolder

class MoreCouponCentreViewPager2(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragmentItems: MutableList<MineTabHolder> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        return fragmentItems[position].fragment
    }

    override fun getItemCount(): Int {
        return fragmentItems.size
    }

    /**
     * The id is the fragment's hashCode widened to Long. containsItem must use the same formula,
     * or saved pages would not match current ones.
     */
    override fun getItemId(position: Int): Long {
        return fragmentItems[position].fragment.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentItems.any { it.fragment.hashCode().toLong() == itemId }
    }

    fun setFragmentItems(list: List<MineTabHolder>?) {
        list?.let {
            // Null input is ignored; any other list fully replaces the pages.
            fragmentItems.clear()
            fragmentItems.addAll(it)
            notifyDataSetChanged()
        }
    }
}
