/*
 * A FrameLayout item that inflates its bound layout into itself at construction, shows a
 * ClerkAbilityBean's name as its title and calls AppRouteNavigator.openMineThread on a throttled
 * tap of threadMainItem.
 */
package com.belsaren.tab.minelibrary.customizes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.view.RxView
import com.galrato.basemodule.base.AppRouteNavigator
import com.belsaren.bean.work.ClerkAbilityBean
import com.belsaren.tab.minelibrary.databinding.ItemWorkBenchThreadLayoutBinding
import java.util.concurrent.TimeUnit

class ItemWorkBenchThreadView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var viewBinding: ItemWorkBenchThreadLayoutBinding

    init {
        init()
    }

    private fun init() {
        initBinding()
        setupViews()
        bindClicks()
    }

    /**
     * Inflating with attachToParent set to true makes the layout's root a child of this
     * FrameLayout. This runs first in init because bindClicks and setData read the lateinit
     * viewBinding, which would otherwise throw UninitializedPropertyAccessException.
     */
    private fun initBinding() {
        viewBinding = ItemWorkBenchThreadLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun setupViews() {

    }

    private fun bindClicks() {
        // Only the first event within each 500 ms window is handled
        RxView.clicks(viewBinding.threadMainItem).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
            onItemClick(it)
        }
    }
    private fun onItemClick(o:Any?){
        AppRouteNavigator.openMineThread()
    }

    fun setData(bean: ClerkAbilityBean?) {
        bean?.let {
            it.abilityName?.let {
                viewBinding.itemTitle.text = it
            }
        }
    }


}
