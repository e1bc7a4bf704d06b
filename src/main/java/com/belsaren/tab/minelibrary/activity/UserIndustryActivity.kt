/*
 * Lets the user pick industries from a list the view model sets up, starting from the code and
 * value passed in the intent. Submitting joins the selected names with commas, posts them through
 * RxBusEvents and closes the screen. With nothing selected it shows a toast and stays open.
 */
package com.belsaren.tab.minelibrary.activity

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.utils.RxBusEvents
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.ActivityUserIndustryViewLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.UserIndustryViewModel
import org.apache.commons.lang3.StringUtils

@Route(path = "/mineModule/path_main_user_industry_view_activity")
class UserIndustryActivity :
    BaseActivity<ActivityUserIndustryViewLayoutBinding, UserIndustryViewModel>() {
    override fun initParams() {
        ActivityComponentImpl.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .mineViewModelProvider(MineViewModelProvider(this)).build().injectUserIndustryActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_industry_view_layout
    }

    override fun getBindingVariableId(): Int {
        // The layout receives the view model through its activityTheme variable.
        return BR.activityTheme
    }

    override fun initEvents() {
        super.initEvents()
        setThrottledClick500(binding.titleBarBinding.rlTitleStartBack) { this.finish() }
        setThrottledClick500(binding.industrySubmitLayout) {
            // A null hasSelection ignores the tap, and true with null selectedNames does nothing
            // either, so the screen closes only after a post.
            val value = viewModel.hasSelection.value
            if (value != null) {
                if (value) {
                    val selectedNames = viewModel.selectedNames.value
                    if (selectedNames != null) {
                        // Names go out comma-separated, so a selection of A and B is posted as
                        // "A,B".
                        val names: String = StringUtils.join(
                            selectedNames,
                            ","
                        )
                        RxBusEvents.getInstance().postSelectIndustry(names)
                        this@UserIndustryActivity.finish()
                    }
                } else {
                    ToastUtils.showShort("请选择从事行业")
                }
            }
        }
        viewModel.hasSelection.observe(this) { selected: Boolean ->
            if (selected) {
                binding.industrySubmitLayout.setBackgroundColor(Color.parseColor("#2878B9"))
            } else {
                binding.industrySubmitLayout.setBackgroundColor(Color.parseColor("#2878B9"))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = getIntent()
        // Either extra may be missing, in which case restoreSelection receives null for it.
        val code = intent.getStringExtra("router_user_industry_code")
        val value = intent.getStringExtra("select_industry_value_key")
        // Delegate setup to ViewModel
        viewModel.setupRecycler(binding.industryRecycler, this)
        viewModel.restoreSelection(code, value)
    }
}
