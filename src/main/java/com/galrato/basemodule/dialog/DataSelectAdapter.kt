/*
 * RecyclerView adapter for a multi-select list. Each row shows getDisPlay text and a checkbox.
 * selectedItems tracks the chosen items by equality. Checkbox changes and toggleSelection both
 * update that list. Rebinding sets each checkbox from it.
 */
package com.galrato.basemodule.dialog

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrato.basemodule.R

class DataSelectAdapter<T : DisplayNameProvider> :
    RecyclerView.Adapter<DataSelectAdapter.ViewHolder>() {

    var items: MutableList<T> = mutableListOf()
    /**
     * Membership uses equals, so two equal items in items share one checked state.
     */
    var selectedItems: MutableList<T> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<T>) {
        // selectedItems is not cleared here. An item whose equal reappears in newData shows as
        // checked again.
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_data_select, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun isSelected(position: Int): Boolean {
        val vehicle = items[position]
        return selectedItems.contains(vehicle)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicle = items[position]
        holder.bind(vehicle)
        // Detaching first stops a recycled holder's old listener from firing on the isChecked
        // assignment and changing the selection of the item it was last bound to.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = isSelected(position)
        // The lambda captures this binding's item. A check adds it and an uncheck removes its
        // first equal entry.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedItems.add(vehicle)
            } else {
                selectedItems.remove(vehicle)
            }
            Log.i("TAG", selectedItems.toString())
        }
    }

    override fun getItemCount() = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_item)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_item)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.cl_item)

        fun bind(vehicle: DisplayNameProvider) {
            textView.text = vehicle.getDisPlay()
        }
    }

    /**
     * Changes the selection without touching the checkbox. notifyItemChanged rebinds the row, and
     * that updates the box with the listener detached.
     */
    fun toggleSelection(position: Int) {
        val vehicle = items[position]
        if (selectedItems.contains(vehicle)) {
            selectedItems.remove(vehicle)
        } else {
            selectedItems.add(vehicle)
        }
        notifyItemChanged(position)
    }
}
