/*
 * Lists the stores where a coupon can be used, showing each store's name, address and, when known,
 * its distance in kilometres. Stores enter through setStores, which replaces the list, or
 * addStores, which appends with per-row insert notifications. onBindViewHolder fills a row and
 * sets the navigation area's click handler. handleItemClick reads the holder's position when the
 * tap happens and passes that store to the optional OnStoreClickListener.
 */
package com.belsaren.tab.minelibrary.adapter.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belsaren.bean.coupon.CouponStoreBean
import com.belsaren.tab.minelibrary.databinding.AdapterCouponApplicableStoreLayoutBinding

import java.math.BigDecimal
import java.math.RoundingMode

class CouponApplicableStoreAdapter : RecyclerView.Adapter<CouponApplicableStoreAdapter.ViewHolderOne>() {

    /**
     * Optional. While it is unset, taps on the navigation area are ignored.
     */
    private var itemListener: OnStoreClickListener? = null
    private val storeList = ArrayList<CouponStoreBean>()
    override fun getItemCount() = storeList.size

    /**
     * An empty list is skipped; otherwise each store is appended and announced at its new last
     * index.
     */
    fun addStores(itemList: ArrayList<CouponStoreBean>) {
        if (itemList.isNotEmpty()) {
            val iterator = itemList.iterator()
            while (iterator.hasNext()) {
                storeList.add(iterator.next())
                notifyItemInserted(storeList.size - 1)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderOne, position: Int) {
        val customerBean = storeList[position]
        holder.storeNameView.text = customerBean.dealerName
        holder.addressView.text = customerBean.dealerAddress
        // Cleared first so that a recycled row does not keep a previous store's distance when this
        // store has none.
        holder.distanceView.text = ""
        customerBean.distance?.let { it ->
            val distanceBigDecimal = BigDecimal(it.toDouble()).divide(BigDecimal(1000), 1, RoundingMode.HALF_EVEN)
            holder.distanceView.text = "距离${distanceBigDecimal}KM"
        }
        holder.navigationView.setOnClickListener {
            handleItemClick(holder, this, it)
        }
    }

    private fun handleItemClick(
        holder: ViewHolderOne,
        adapter: CouponApplicableStoreAdapter, it: View?
    ) {
        // The position is read when the tap happens, not at bind time, because later inserts can
        // shift rows. NO_POSITION means the holder has no current adapter position, so the tap is
        // dropped.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val customerBean = adapter.storeList[position]
        adapter.itemListener?.onStoreClick(position, customerBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOne {
        val binding = AdapterCouponApplicableStoreLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolderOne(binding)
    }

    fun setItemListener(listener: OnStoreClickListener) {
        itemListener = listener
    }

    /**
     * Replaces all stores with a copy of the given list and redraws every row.
     */
    fun setStores(itemList: ArrayList<CouponStoreBean>) {
        storeList.clear()
        storeList.addAll(itemList)
        notifyDataSetChanged()
    }

    class ViewHolderOne(itemView: AdapterCouponApplicableStoreLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val navigationView: LinearLayout = itemView.llStoreNavigationView
        val storeNameView: TextView = itemView.tvStoreName
        val addressView: TextView = itemView.tvStoreAddress
        val distanceView: TextView = itemView.tvStoreDistance
    }

    /**
     * Receives the tapped row's position and its store bean.
     */
    interface OnStoreClickListener {
        fun onStoreClick(position: Int, bean: CouponStoreBean)
    }
}
