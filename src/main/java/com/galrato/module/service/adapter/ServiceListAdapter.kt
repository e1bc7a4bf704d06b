/*
 * Shows service entries through a data-binding base adapter and sends each row click to the
 * ServiceClickListener given at construction. When showAll is false, getItem and getItemCount see
 * only the entries whose isExpand is false, so positions count among those entries alone. Badge
 * text is kept in each entry's hotNum: updateBadge sets it on the first entry, and clearBadges
 * blanks it on all of them.
 */
package com.galrato.module.service.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.galrato.basemodule.ui.view.BaseDataBindingAdapter
import com.galrato.module.service.databinding.ItemServiceListBinding

class ServiceListAdapter constructor(layoutId: Int, private val eventListener: ServiceClickListener) :
    BaseDataBindingAdapter<ServiceListBean2, ItemServiceListBinding>(
        layoutId, ServiceListBeanDiffCallback()
    ) {

    private var showAll = true

    interface ServiceClickListener {
        fun onServiceClick(data: ServiceListBean2)
    }

    fun clearBadges() {
        currentList.forEach { it.hotNum = "" }
        notifyDataSetChanged()
    }


    override fun getItem(position: Int): ServiceListBean2 {
        return if (showAll) {
            super.getItem(position)
        } else {
            // The filter runs on every call; with entries [a, b expanded, c], position 1 gives c.
            currentList.filter { it.isExpand.not() }[position]
        }
    }

    override fun getItemCount(): Int {
        return if (showAll) {
            super.getItemCount()
        } else {
            currentList.filter { it.isExpand.not() }.size
        }
    }

    class ServiceListBeanDiffCallback : DiffUtil.ItemCallback<ServiceListBean2>() {
        override fun areItemsTheSame(
            oldItem: ServiceListBean2,
            newItem: ServiceListBean2
        ): Boolean {
            // Entries with the same activityClassName count as the same row.
            return oldItem.activityClassName == newItem.activityClassName
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: ServiceListBean2,
            newItem: ServiceListBean2
        ): Boolean {
            // Compares by reference, so any new instance counts as changed content.
            return oldItem === newItem
        }
    }

    override fun bindItem(dataBinding: ItemServiceListBinding, item: ServiceListBean2, position: Int) {
        dataBinding.item = item
        dataBinding.clServiceList.setOnClickListener {
            eventListener.onServiceClick(item)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setShowAll(showAll: Boolean) {
        if (this.showAll != showAll) {
            this.showAll = showAll
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateBadge(i: Int) {
        try {
            // Zero or less clears the badge, 1 to 98 show the number, and 99 or more shows "99+".
            currentList[0].hotNum = if (i > 0) {
                if (i >= 99) {
                    "99+"
                } else {
                    i.toString() + ""
                }
            } else {
                ""
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
