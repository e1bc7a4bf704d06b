/*
 * Supplies a ViewPager2 with fragments taken from MineTabHolder entries. The page count and each
 * page's fragment come from one list, which setFragmentItems replaces as a whole.
 */
package com.belsaren.tab.minelibrary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mine.model.MineTabHolder

class CouponViewPager2(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragmentItems: MutableList<MineTabHolder> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        return fragmentItems[position].fragment
    }

    override fun getItemCount(): Int {
        return fragmentItems.size
    }

    fun setFragmentItems(list: List<MineTabHolder>?) {
        list?.let {
            // A null list leaves the current pages as they are. Any other list, even an empty one,
            // replaces all pages and redraws them.
            fragmentItems.clear()
            fragmentItems.addAll(it)
            notifyDataSetChanged()
        }
    }
}
