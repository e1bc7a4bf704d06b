/*
 * A FrameLayout that inflates its bound layout into itself while it is being constructed and shows
 * a ClerkAbilityBean's abilityName as its title. It sets up no click handling.
 */
package com.belsaren.tab.minelibrary.customizes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belsaren.bean.work.ClerkAbilityBean
import com.belsaren.tab.minelibrary.databinding.ItemWorkBenchCouponCancellatuonLayoutBinding

class ItemWorkBeachCouponCancellatuonView  @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var viewBinding: ItemWorkBenchCouponCancellatuonLayoutBinding

    init {
        init()
    }

    private fun init() {
        initBinding()
        setupViews()
        setupListeners()
    }

    private fun initBinding(){
        viewBinding = ItemWorkBenchCouponCancellatuonLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupViews() {

    }

    private fun setupListeners() {

    }

    /**
     * A null bean or a null abilityName leaves the current title untouched, so passing null never
     * clears a title that was set earlier.
     */
    fun setData(bean: ClerkAbilityBean?){
        bean?.let {
            it.abilityName?.let {
                viewBinding.itemTitle.text = it
            }
        }
    }

}
