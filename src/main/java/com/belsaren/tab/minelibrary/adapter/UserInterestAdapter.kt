/*
 * Shows interest choices with a name, a rounded image and a tick driven by each bean's
 * customSelectType flag. Unlike the industry list, a click changes nothing here; it only passes
 * the position and bean to the listener. A change to the flag shows only after the caller updates
 * the bean and calls refreshItem or setInterestList.
 */
package com.belsaren.tab.minelibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsaren.bean.mine.UserInterestBean
import app.image.glide.GlideImageLoader

class UserInterestAdapter : RecyclerView.Adapter<UserInterestAdapter.ViewHolderOne>() {

    private val interestList: ArrayList<UserInterestBean> = java.util.ArrayList()
    private var listener: OnInterestSelectListener? = null
    private var context: Context? = null

    fun setOnInterestSelectListener(listener: OnInterestSelectListener) {
        this.listener = listener
    }

    /**
     * Replaces the backing list and redraws every row; the beans are held by reference.
     */
    fun setInterestList(beanList: List<UserInterestBean>) {
        interestList.clear()
        interestList.addAll(beanList)
        notifyDataSetChanged()
    }

    /**
     * Rebinds just one row, re-reading its bean's name and flag; the position must lie inside the
     * list.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return interestList.size
    }

    interface OnInterestSelectListener {
        fun onInterestSelected(position: Int, bean: UserInterestBean)
    }

    class ViewHolderOne(itemView: com.belsaren.tab.minelibrary.databinding.AdapterUserInterestViewLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val interestText: TextView = itemView.interestText
        val selectImage: ImageView = itemView.selectImg
        val bgImage: ImageView = itemView.itemImgBgView

    }

    override fun onBindViewHolder(holder: ViewHolderOne, position: Int) {
        val bean = interestList[position]
        // A null name keeps the text the recycled row had before.
        bean.dictName?.let {
            holder.interestText.text = it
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

    private fun onItemClick(holder: ViewHolderOne, adapter: UserInterestAdapter, view: View) {
        // The position is read when the click happens; NO_POSITION, as for a row being removed,
        // drops the click.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val bean = adapter.interestList[position]
        if (adapter.listener != null) {
            adapter.listener!!.onInterestSelected(position, bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOne {

        val binding =
            com.belsaren.tab.minelibrary.databinding.AdapterUserInterestViewLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // Kept for the image loader in onBindViewHolder, so it is null until the first holder is
        // created.
        context = parent.context
        return ViewHolderOne(binding)
    }
}
