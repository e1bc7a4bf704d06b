/*
 * Lists drivers by name, with a remove view on each row. Tapping it passes that row's driver to
 * the listener set by setDriverSelectedListener and leaves the list unchanged. setData replaces
 * the held drivers, and filterDrivers narrows them in place.
 */
package com.galrato.module.service.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrato.basemodule.data.network.model.carmanager.Driver
import com.galrato.module.service.R

class DriverAdapter : RecyclerView.Adapter<DriverAdapter.ViewHolder>() {

    private val drivers = mutableListOf<Driver>()
    private var driverSelectedListener: ((Driver) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_driver_name)
        val removeView: TextView = itemView.findViewById(R.id.tv_remove)

        fun bind(driver: Driver) {
            nameView.text = driver.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_driver, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val driver = drivers[position]
        holder.bind(driver)

        // The listener is read at click time, so one set after binding still gets the click.
        holder.removeView.setOnClickListener {
            driverSelectedListener?.invoke(driver)
        }
    }

    override fun getItemCount(): Int = drivers.size

    /**
     * Copies into the adapter's own list; a null list leaves it empty.
     */
    fun setData(list: List<Driver>?) {
        drivers.clear()
        list?.let { drivers.addAll(it) }
        notifyDataSetChanged()
    }

    fun filterDrivers(query: String) {
        // Matches on name or mobile, ignoring case; an empty query matches every driver, so
        // nothing is dropped.
        val filtered = drivers.filter {
            it.name.contains(query, ignoreCase = true) || it.mobile.contains(query, ignoreCase = true)
        }
        drivers.clear()
        drivers.addAll(filtered)
        notifyDataSetChanged()
    }

    fun setDriverSelectedListener(listener: (Driver) -> Unit) {
        this.driverSelectedListener = listener
    }
}
