/*
 * Shows charging records in a list, each row with a start–end time, the vin, the cost and the
 * charge duration. With selectable true, tapping a row toggles it as the single selected row,
 * which getSelectedId and getSelectedVin then read. With selectable false and a
 * recordClickListener, each row's edit view instead passes that record's id to the listener.
 * submitList replaces all records and appendRecords adds to the end; selectedPosition is an index
 * into the current records that neither of them resets.
 */
package com.galrato.module.service.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrato.module.service.R
import com.belsaren.bean.carmanager.charging.ChargingRecordsBean

import java.util.concurrent.TimeUnit

class ChargingCostListAdapter(private val selectable: Boolean = true,private val recordClickListener: ((id: Int) -> Unit)? = null) : RecyclerView.Adapter<ChargingCostListAdapter.ViewHolder>() {
    private var records: List<ChargingRecordsBean> = emptyList()
    /**
     * Index into records of the highlighted row, or NO_POSITION when none; at most one row is
     * selected at a time.
     */
    private var selectedPosition = RecyclerView.NO_POSITION // 记录当前选中的位置

    // 追加数据
    fun appendRecords(newList: List<ChargingRecordsBean>) {
        // An empty list returns early so no zero-length insert is reported.
        if (newList.isEmpty()) return
        val start = records.size
        // Builds a new list rather than changing the old one; with 10 records and 5 new ones, rows
        // 10 to 14 are reported as inserted.
        records = records + newList
        notifyItemRangeInserted(start, newList.size)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView = view.findViewById(R.id.tv_time)
        val plateView: TextView = view.findViewById(R.id.tv_license_plate)
        val costView: TextView = view.findViewById(R.id.tv_cost)
        val durationView: TextView = view.findViewById(R.id.tv_duration)
        private val editView: View = view.findViewById(R.id.tv_edit)

        // 设置选中状态
        fun setSelectedState(isSelected: Boolean) {
            itemView.isSelected = isSelected
        }
        val EditView: View
            get() = editView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_charging_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = records[position]



        // A time of 16 or more characters keeps only its first 16; a missing time shows "--".
        var startTime = bean.startTime
        if (startTime == null) {
            startTime = "--"
        }else if (startTime!!.length >= 16) {
            startTime = startTime.substring(0, 16)
        }

        var endTime = bean.endTime
        if (endTime == null) {
            endTime = "--"
        }else if (endTime.length >= 16) {
            endTime = endTime.substring(0, 16)
        }
        holder.timeView.text = "  $startTime -   $endTime"
        holder.plateView.text = bean.vin

        // 格式化费用
        holder.costView.text = when {
            // The literal text "null" is shown the same way as a missing or empty cost.
            bean.cost.isNullOrEmpty() || bean.cost == "null" -> "---元"
            else -> "   ${bean.cost}元"
        }

        // 格式化充电时长
        holder.durationView.text = run {
            // chargeTime is read as minutes: 135 gives 2 hours and 15 minutes, while 45 has no
            // hour part and shows just 45 minutes.
            val hours = TimeUnit.MINUTES.toHours(bean.chargeTime.toLong())
            val remainingMinutes = bean.chargeTime%60
            if (hours > 0) "  ${hours}小时  ${remainingMinutes}分" else "  ${remainingMinutes}分"
        }

        // The edit view shows only in non-selectable mode with a listener set.
        holder.EditView.visibility = if (selectable || recordClickListener===null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // 设置选中状态
        holder.setSelectedState(position == selectedPosition)

        if (selectable){
            // 添加点击事件
            holder.itemView.setOnClickListener {
                // Reads the holder's position at click time, since the row may have moved after it
                // was bound.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener // 位置无效时忽略

                val previousSelected = selectedPosition
                // Tapping the selected row clears the selection; tapping another row moves it
                // there, and only the old and new rows are redrawn.
                if (previousSelected == currentPosition) {
                    selectedPosition = RecyclerView.NO_POSITION
                    notifyItemChanged(previousSelected) // 仅刷新旧选中项
                } else {
                    selectedPosition = currentPosition
                    if (previousSelected != RecyclerView.NO_POSITION) {
                        notifyItemChanged(previousSelected)
                    }
                    notifyItemChanged(selectedPosition)
                }
            }
        }else{
            holder.itemView.setOnClickListener(null)
        }
        holder.EditView.setOnClickListener{
            var id = -1;
            try {
                id = bean.id;
            } catch (_: NumberFormatException) {

            }
            // The listener runs only when the id is not -1.
            if (id != -1) recordClickListener?.invoke(id)
        }


    }

    override fun getItemCount() = records.size

    // 程序化选择位置
    fun setSelectedPosition(position: Int) {
        // There is no range check here; passing NO_POSITION clears the selection.
        val previousSelected = selectedPosition
        selectedPosition = position
        if (previousSelected != RecyclerView.NO_POSITION) {
            notifyItemChanged(previousSelected)
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
    }

    // 获取当前选中的ID
    fun getSelectedId(): Int {
        // Returns -1 when nothing is selected or the index is past the end of records, as after
        // submitList with a shorter list.
        return if (selectedPosition != RecyclerView.NO_POSITION &&
            selectedPosition < records.size) {
            try {
                records[selectedPosition].id
            } catch (e: NumberFormatException) {
                -1
            }
        } else -1
    }
    fun getSelectedVin(): String? =
        if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition < records.size) {
            records[selectedPosition].vin
        } else null


    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ChargingRecordsBean>?) {
        // A null list is stored as empty, and every row is redrawn.
        records = list ?: emptyList()
        notifyDataSetChanged()
    }
}
