/*
 * Lists coupons from the coupon centre in a RecyclerView. Each row is an ItemCouponCenterListView
 * filled through setCouponData from a CouponCenterBean. The private items list is replaced by
 * setBeans with a full refresh, or extended by addBeans with one insert notification per appended
 * bean. onCreateViewHolder inflates the row layout using the context given to the constructor.
 */
package com.belsaren.tab.minelibrary.adapter.coupons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belsaren.bean.coupon.CouponCenterBean
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.customizes.ItemCouponCenterListView

class MoreCouponCentreListAdapter(private val context: Context) :
    RecyclerView.Adapter<MoreCouponCentreListAdapter.ViewHolderOne>() {

    private val items = ArrayList<CouponCenterBean>()
    override fun getItemCount() = items.size

    /**
     * Appends each bean and notifies its new last index, so existing rows are not rebound; an
     * empty list sends nothing.
     */
    fun addBeans(beanList: List<CouponCenterBean>) {
        val iterator = beanList.iterator()
        while (iterator.hasNext()) {
            items.add(iterator.next())
            notifyItemInserted(items.size - 1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderOne, position: Int) {
        val bean = items[position]
        // All field filling happens inside the custom view; the adapter only supplies the bean at
        // this position.
        holder.couponCenterView.setCouponData(bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOne {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_coupon_centre_list_adapter_view_layout,
            parent,
            false
        )
        return ViewHolderOne(view)
    }

    /**
     * Copies the given list over the current items and redraws all rows.
     */
    fun setBeans(beanList: List<CouponCenterBean>) {
        items.clear()
        items.addAll(beanList)
        notifyDataSetChanged()
    }

    class ViewHolderOne(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val couponCenterView: ItemCouponCenterListView = itemView.findViewById(R.id.item_coupon_center_view)
    }
}
