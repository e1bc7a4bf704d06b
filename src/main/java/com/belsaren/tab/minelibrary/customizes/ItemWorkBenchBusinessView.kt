/*
 * A FrameLayout item that inflates its bound layout into itself in the constructor, takes its
 * title from a ClerkAbilityBean and calls AppRouteNavigator.openBusinessOpp when businessMainItem
 * is tapped. The constructor inflates the binding before it wires clicks, because bindClicks reads
 * the lateinit viewBinding.
 */
package com.belsaren.tab.minelibrary.customizes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.view.RxView
import com.galrato.basemodule.base.AppRouteNavigator
import com.belsaren.bean.work.ClerkAbilityBean
import com.belsaren.tab.minelibrary.databinding.ItemWorkBenchBusinessLayoutBinding
import java.util.concurrent.TimeUnit

class ItemWorkBenchBusinessView  @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var viewBinding: ItemWorkBenchBusinessLayoutBinding

    init {
        init()
    }

    private fun init() {
        initBinding()
        setupViews()
        bindClicks()
    }

    private fun initBinding(){
        viewBinding = ItemWorkBenchBusinessLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupViews() {

    }

    /**
     * For taps at 0, 300 and 600 ms, navigation runs twice: the 300 ms tap falls inside the window
     * that opened at 0, and the 600 ms tap does not. RxView.clicks sets the view's click listener,
     * so a later setOnClickListener on businessMainItem would replace it.
     */
    private fun bindClicks() {
        // Only the first event within each 500 ms window is handled
        RxView.clicks(viewBinding.businessMainItem).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
            onItemClick(it)
        }
    }

    private fun onItemClick(o:Any?){
        AppRouteNavigator.openBusinessOpp()
    }

    fun setData(bean: ClerkAbilityBean?){
        bean?.let {
            it.abilityName?.let {
                viewBinding.itemTitle.text = it
            }
        }
    }

}
