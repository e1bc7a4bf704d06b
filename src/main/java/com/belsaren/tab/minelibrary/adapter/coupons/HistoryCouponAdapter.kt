/*
 * Shows the user's historical coupons in a RecyclerView. Each row is an ItemCouponListView that
 * draws itself from a MineCouponItemBean. setBeans replaces the items and refreshes everything,
 * while addBeans appends with per-row insert notifications. Binding passes the bean together with
 * a fixed key string that differs from the one MineCouponListAdapter passes to the same view type.
 */
package com.belsaren.tab.minelibrary.adapter.coupons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belsaren.bean.coupon.MineCouponItemBean
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.customizes.ItemCouponListView

class HistoryCouponAdapter(private val context: Context) :
    RecyclerView.Adapter<HistoryCouponAdapter.ViewHolderOne>() {

    private val items = ArrayList<MineCouponItemBean>()
    override fun getItemCount() = items.size

    /**
     * Appends each bean and notifies its new last index. An empty list sends no notification.
     */
    fun addBeans(beanList: List<MineCouponItemBean>) {
        val iterator = beanList.iterator()
        while (iterator.hasNext()) {
            items.add(iterator.next())
            notifyItemInserted(items.size - 1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderOne, position: Int) {
        val bean = items[position]
        // Every row in this adapter gets the same key; the custom view decides what to do with it.
        holder.couponListView.bindData(bean, "key_source_history_coupon_code")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOne {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_history_cpupon_adapter_layout,
            parent,
            false
        )
        return ViewHolderOne(view)
    }

    /**
     * Copies the given list over the current items and redraws all rows.
     */
    fun setBeans(beanList: List<MineCouponItemBean>) {
        items.clear()
        items.addAll(beanList)
        notifyDataSetChanged()
    }

    class ViewHolderOne(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val couponListView = itemView.findViewById<ItemCouponListView>(R.id.item_coupon_list_view)
    }
}
