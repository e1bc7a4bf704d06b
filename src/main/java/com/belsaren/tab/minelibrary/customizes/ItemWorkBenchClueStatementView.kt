/*
 * A FrameLayout item that inflates its bound layout into itself during construction and titles
 * itself from a ClerkAbilityBean. It calls AppRouteNavigator.openDefaultWebPage when clueMainItem
 * is tapped.
 */
package com.belsaren.tab.minelibrary.customizes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galrato.basemodule.base.AppRouteNavigator
import com.belsaren.bean.work.ClerkAbilityBean
import com.belsaren.tab.minelibrary.databinding.ItemWorkBenchClueStatementLayoutBinding

class ItemWorkBenchClueStatementView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var viewBinding: ItemWorkBenchClueStatementLayoutBinding

    init {
        init()
    }

    private fun init() {
        initBinding()
        setupViews()
        bindClick()
    }

    private fun initBinding() {
        viewBinding = ItemWorkBenchClueStatementLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun setupViews() {

    }

    /**
     * This is a plain click listener with no throttle, so each tap, rapid repeats included, makes
     * its own navigation call.
     */
    private fun bindClick() {
        viewBinding.clueMainItem.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        AppRouteNavigator.openDefaultWebPage()
    }

    /**
     * Does nothing when the bean or its abilityName is null, so any earlier title stays in place.
     */
    fun setData(bean: ClerkAbilityBean?){
        bean?.let {
            it.abilityName?.let {
                viewBinding.itemTitle.text = it
            }
        }
    }

}
