/*
 * Shows industry choices in a RecyclerView, each with a name, a rounded image and a tick that is
 * visible while the bean's customSelectType is true. A click flips the tapped bean's flag and
 * clears every other bean's flag. It then reloads the whole list through setIndustryList and
 * reports the tapped position and bean to the listener. After any click, at most one item is
 * selected.
 */
package com.belsaren.tab.minelibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsaren.bean.mine.UserIndustryBean
import app.image.glide.GlideImageLoader

class UserIndustryAdapter : RecyclerView.Adapter<UserIndustryAdapter.ViewHolderOne>() {


    /**
     * The beans are kept by reference, so clicks change the flag on the caller's own bean objects.
     */
    private val industryList: ArrayList<UserIndustryBean> = java.util.ArrayList()
    /**
     * Taken from the parent in onCreateViewHolder for the image loader; it is null until the first
     * holder is created.
     */
    private var context: Context? = null
    private var listener: OnIndustrySelectListener? = null

    fun setOnIndustrySelectListener(listener: OnIndustrySelectListener) {
        this.listener = listener
    }

    fun setIndustryList(itemList: List<UserIndustryBean>) {
        industryList.clear()
        industryList.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return industryList.size
    }

    interface OnIndustrySelectListener {
        fun onIndustrySelected(position: Int, bean: UserIndustryBean)
    }

    class ViewHolderOne(itemView: com.belsaren.tab.minelibrary.databinding.AdapterUserIndustryViewLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val industryText: TextView = itemView.industryText
        val selectImage: ImageView = itemView.selectImg
        val bgImage: ImageView = itemView.itemImgBgView

    }

    override fun onBindViewHolder(holder: ViewHolderOne, position: Int) {
        val bean = industryList[position]
        // A null name leaves the text the recycled row showed before.
        bean.dictName?.let {
            holder.industryText.text = it
        }

        if (bean.customSelectType) {
            holder.selectImage.visibility = View.VISIBLE
        } else {
            holder.selectImage.visibility = View.GONE
        }
        //图标
        GlideImageLoader.loadShapeRoundedImage(context, bean.image, holder.bgImage)
        holder.itemView.setOnClickListener { view: View -> onItemClick(holder, this, view) }
    }

    private fun onItemClick(holder: ViewHolderOne, adapter: UserIndustryAdapter, view: View) {
        // The position is read at click time. NO_POSITION means the row is detached or awaiting
        // layout, and the click is dropped.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val newList: MutableList<UserIndustryBean> = java.util.ArrayList()
        for ((listIndex, item) in adapter.industryList.withIndex()) {
            val bean = item
            if (listIndex == position) {
                // 当前位置，设置反选状态
                bean.customSelectType = !bean.customSelectType
            } else {
                // 非当前位置，重置为未选中状态
                bean.customSelectType = false
            }
            newList.add(bean)
        }
        // Reloading rebinds every row so an old tick disappears. For example, tapping row 2 while
        // row 0 is ticked leaves only row 2 ticked, and tapping row 2 again leaves none.
        adapter.setIndustryList(newList)
        val bean = adapter.industryList[position]
        if (adapter.listener != null) {
            adapter.listener!!.onIndustrySelected(position, bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOne {

        val binding =
            com.belsaren.tab.minelibrary.databinding.AdapterUserIndustryViewLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        context = parent.context
        return ViewHolderOne(binding)
    }
}
