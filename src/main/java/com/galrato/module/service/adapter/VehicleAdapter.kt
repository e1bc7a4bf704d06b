/*
 * Lists garage vehicles by vin, with a remove view on each row. Tapping it passes that vehicle to
 * the listener set by setVehicleSelectedListener and leaves the list unchanged. The list changes
 * only through setData, addVehicle and removeAt, and each of them reports its matching change.
 */
package com.galrato.module.service.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.module.service.R

class VehicleAdapter : RecyclerView.Adapter<VehicleAdapter.ViewHolder>() {

    private val vehicles = mutableListOf<GarageBean>()
    private var vehicleSelectedListener: ((GarageBean) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val plateView: TextView = itemView.findViewById(R.id.tv_plate_number)
        val removeView: TextView = itemView.findViewById(R.id.tv_remove)

        fun bind(vehicle: GarageBean) {
            plateView.text = vehicle.vin
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vehicle, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicle = vehicles[position]
        holder.bind(vehicle)

        // 移除按钮点击事件
        holder.removeView.setOnClickListener {
            vehicleSelectedListener?.invoke(vehicle)
        }
    }

    override fun getItemCount(): Int = vehicles.size

    /**
     * Copies the given vehicles into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    fun setData(vehicles: List<GarageBean>) {
        this.vehicles.clear()
        this.vehicles.addAll(vehicles)
        notifyDataSetChanged()
    }

    fun addVehicle(vehicle: GarageBean) {
        vehicles.add(vehicle)
        // The new vehicle always goes last; with 3 vehicles held, it is inserted at position 3.
        notifyItemInserted(vehicles.size - 1)
    }

    fun removeAt(position: Int) {
        // A position outside the list is ignored, and nothing is reported.
        if (position in vehicles.indices) {
            vehicles.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setVehicleSelectedListener(listener: (GarageBean) -> Unit) {
        vehicleSelectedListener = listener
    }
}
