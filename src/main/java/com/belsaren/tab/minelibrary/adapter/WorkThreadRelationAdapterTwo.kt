/*
 * Shows a list of lead records in a RecyclerView, one row per bean, with each field written as a
 * label followed by the bean's value. Rows come from the private beans list, which setBeans
 * replaces wholesale and appendBeans extends at the end. onCreateViewHolder inflates a row and
 * ViewHolderOne finds its text views once. onBindViewHolder then fills them from the bean at that
 * position, showing "--" for any blank value. The follow-up status view is hidden on every row.
 */
package com.belsaren.tab.minelibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrato.basemodule.utils.DateUtils
import com.belsaren.bean.work.WorkRelationBean
import com.belsaren.tab.minelibrary.R

import org.apache.commons.lang3.StringUtils

/**
 * 线索相关
 * */
class WorkThreadRelationAdapterTwo(val context: Context?) :
    RecyclerView.Adapter<WorkThreadRelationAdapterTwo.ViewHolderOne>() {

    /**
     * Owned by the adapter; every position the RecyclerView asks for indexes into this list, so it
     * must only change through the methods below that also send a notification.
     */
    private val beans = ArrayList<WorkRelationBean>()

    override fun getItemCount() = beans.size

    /**
     * Adds beans one by one, notifying an insert at each new last index. For example, with 3 rows
     * and 2 new beans, positions 3 and then 4 are reported. An empty list changes nothing and
     * sends no notification.
     */
    fun appendBeans(beanList: List<WorkRelationBean>) {
        val iterator = beanList.iterator()
        while (iterator.hasNext()) {
            beans.add(iterator.next())
            notifyItemInserted(beans.size - 1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderOne, position: Int) {

        // Every branch below assigns the text view, so a recycled row never keeps text from the
        // bean it showed before. Null, empty or whitespace-only values fall through to the "--"
        // placeholder.
        val bean = beans[position]

        /*线索ID*/
        val leadIdStr = bean.leadId.toString()
        if (StringUtils.isNotBlank(leadIdStr)) {
            holder.idView.text = "线索ID: $leadIdStr"
        } else {
            holder.idView.text = "线索ID: --"
        }

        /*姓名*/
        val userName = bean.userName
        if (StringUtils.isNotBlank(userName)) {
            holder.userNameView.text = "姓名: $userName"
        } else {
            holder.userNameView.text = "姓名: --"
        }

        /*手机号*/
        val mobile = bean.mobile
        if (StringUtils.isNotBlank(mobile)) {
            holder.phoneView.text = "手机号:$mobile"
        } else {
            holder.phoneView.text = "手机号: --"
        }

        /*线索来源*/
        val leadSource = bean.leadSource
        if (StringUtils.isNotBlank(leadSource)) {
            holder.sourceView.text = "线索来源: $leadSource"
        } else {
            holder.sourceView.text = "线索来源: --"
        }

        /*线索行为*/
        val actionName = bean.sourceActionName
        if (StringUtils.isNotBlank(actionName)) {
            holder.behaviorView.text = "线索行为: $actionName"
        } else {
            holder.behaviorView.text = "线索行为: --"
        }

        /*跟进状态*/
        holder.followUpStatusView.visibility = View.GONE

        /*意向车型*/
        val carTypeName = bean.carTypeName
        if (StringUtils.isNotBlank(carTypeName)) {
            holder.intendedModelView.text = "意向车型: $carTypeName"
        } else {
            holder.intendedModelView.text = "意向车型: --"
        }

        /*创建时间*/
        val createTime = DateUtils.millisToString(bean.createDate, "yyyy-MM-dd HH:mm")
        // The formatted date goes through the same blank check as the other fields, so a blank
        // formatter result shows "--" instead of an empty label.
        if (StringUtils.isNotBlank(createTime)) {
            holder.createTimeView.text = "创建时间: $createTime"
        } else {
            holder.createTimeView.text = "创建时间: --"
        }

    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; passing parent still
     * lets the layout's own size parameters apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOne {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_work_bus_relation_adapter_view,
            parent,
            false
        )
        return ViewHolderOne(view)
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach the rows until this is called again. An empty list clears the display.
     * notifyDataSetChanged redraws every row.
     */
    fun setBeans(beanList: List<WorkRelationBean>) {
        beans.clear()
        beans.addAll(beanList)
        notifyDataSetChanged()
    }

    /**
     * Each lookup runs once when the holder is created, not on every bind; the layout must contain
     * all of these ids.
     */
    class ViewHolderOne(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /*id*/
        val idView: TextView = itemView.findViewById(R.id.tv_item_id)

        /*姓名*/
        val userNameView: TextView = itemView.findViewById(R.id.tv_user_name)

        /*手机号*/
        val phoneView: TextView = itemView.findViewById(R.id.tv_user_iphone)

        /*来源*/
        val sourceView: TextView = itemView.findViewById(R.id.tv_item_source)

        /*用户行为*/
        val behaviorView: TextView = itemView.findViewById(R.id.tv_item_behavior)

        /*线索跟进状态*/
        val followUpStatusView: TextView = itemView.findViewById(R.id.tv_item_follow_up_status)

        /*用户意向*/
        val intendedModelView: TextView = itemView.findViewById(R.id.tv_intended_model)

        /*创建时间*/
        val createTimeView: TextView = itemView.findViewById(R.id.tv_create_time)

    }
}
