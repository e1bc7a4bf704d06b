/*
 * Lists business-relation records, each as eight labelled text rows. setRelations replaces the
 * list and redraws all rows. appendRelations adds beans at the end and announces each insert
 * separately. Binding puts each field after its caption and shows "--" when the value is blank. It
 * also formats the creation time from milliseconds and always hides the follow-up status row.
 */
package com.belsaren.tab.minelibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrato.basemodule.utils.CalendarUtils
import com.belsaren.bean.work.WorkRelationBean
import com.belsaren.tab.minelibrary.R
import org.apache.commons.lang3.StringUtils

/**
 * Rows are inflated with the context given here, not the parent's.
 */
class WorkBusRelationAdapterTwo(private val context: Context?) : RecyclerView.Adapter<WorkBusRelationAdapterTwo.ViewHolderOne>() {


    /**
     * Changed only through setRelations and appendRelations, and both notify the adapter.
     */
    private val relationList: MutableList<WorkRelationBean> = ArrayList()

    override fun getItemCount(): Int {
        return relationList.size
    }

    /**
     * Exposes the constructor context; the adapter itself uses it only for inflation.
     */
    fun getContext(): Context? {
        return context
    }

    /**
     * Looks up the eight text views once per holder, so binding does no view searches.
     */
    class ViewHolderOne(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val idText: TextView
        private val userNameText: TextView
        private val phoneText: TextView
        private val sourceText: TextView
        private val behaviorText: TextView
        private val followUpStatusText: TextView
        private val intendedModelText: TextView
        private val createTimeText: TextView

        init {
            idText = itemView.findViewById(R.id.tv_item_id)
            userNameText = itemView.findViewById(R.id.tv_user_name)
            phoneText = itemView.findViewById(R.id.tv_user_iphone)
            sourceText = itemView.findViewById(R.id.tv_item_source)
            behaviorText = itemView.findViewById(R.id.tv_item_behavior)
            followUpStatusText = itemView.findViewById(R.id.tv_item_follow_up_status)
            intendedModelText = itemView.findViewById(R.id.tv_intended_model)
            createTimeText = itemView.findViewById(R.id.tv_create_time)
        }

        fun getCreateTimeText(): TextView {
            return createTimeText
        }

        fun getIntendedModelText(): TextView {
            return intendedModelText
        }

        fun getBehaviorText(): TextView {
            return behaviorText
        }

        fun getFollowUpStatusText(): TextView {
            return followUpStatusText
        }

        fun getIdText(): TextView {
            return idText
        }

        fun getSourceText(): TextView {
            return sourceText
        }

        fun getPhoneText(): TextView {
            return phoneText
        }

        fun getUserNameText(): TextView {
            return userNameText
        }

    }

    /**
     * Each bean gets its own single-row insert notice. For example, with 10 rows and 3 new beans,
     * positions 10, 11 and 12 are announced one at a time.
     */
    fun appendRelations(beanList: List<WorkRelationBean>) {
        for (bean in beanList) {
            relationList.add(bean)
            notifyItemInserted(relationList.size - 1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderOne, position: Int) {
        val bean = relationList[position]
        // Every field below follows the same pattern: a blank value shows the caption with "--",
        // and anything else shows the caption and the value. The id is checked through its
        // toString text.
        bean.opptyId.let {
            if (StringUtils.isNotBlank(it.toString())) {
                holder.getIdText().text = "商机ID: $it"
            } else {
                holder.getIdText().text = "商机ID: --"
            }
        }

        bean.userName.let {
            if (StringUtils.isNotBlank(it)) {
                holder.getUserNameText().text = "姓名: $it"
            } else {
                holder.getUserNameText().text = "姓名: --"
            }
        }

        bean.mobile.let {
            if (StringUtils.isNotBlank(it)) {
                holder.getPhoneText().text = "手机号:" + it
            } else {
                holder.getPhoneText().text = "手机号: --"
            }
        }

        bean.bizOpptySource.let {
            if (StringUtils.isNotBlank(it)) {
                holder.getSourceText().text = "商机来源: $it"
            } else {
                holder.getSourceText().text = "商机来源: --"
            }
        }

        bean.sourceActionName.let {
            if (StringUtils.isNotBlank(it)) {
                holder.getBehaviorText().text = "商机行为: $it"
            } else {
                holder.getBehaviorText().text = "商机行为: --"
            }
        }

        // The follow-up status row is hidden on every bind and is never given text.
        holder.getFollowUpStatusText().visibility = View.GONE

        bean.carTypeName.let {
            if (StringUtils.isNotBlank(it)) {
                holder.getIntendedModelText().text = "意向车型: $it"
            } else {
                holder.getIntendedModelText().text = "意向车型: --"
            }
        }

        // createDate is read as milliseconds and formatted as yyyy-MM-dd HH:mm; a blank formatted
        // result shows "--".
        CalendarUtils.millisToString(bean.createDate, "yyyy-MM-dd HH:mm").let {
            if (StringUtils.isNotBlank(it)) {
                holder.getCreateTimeText().text = "创建时间: $it"
            } else {
                holder.getCreateTimeText().text = "创建时间: --"
            }
        }
    }

    /**
     * Inflated with the adapter's own context and attached to the parent only for layout
     * parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOne {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_work_bus_relation_adapter_view, parent, false)
        return ViewHolderOne(itemView)
    }

    /**
     * Replaces all records and redraws every row, unlike appendRelations, which keeps the existing
     * rows.
     */
    fun setRelations(beanList: List<WorkRelationBean>) {
        relationList.clear()
        relationList.addAll(beanList)
        notifyDataSetChanged()
    }
}
