/*
 * Shows a screen for picking interests and sends the picks back as one comma-separated string.
 * initParams builds the DI component from the app component and a MineViewModelProvider bound to
 * this activity, then passes the activity to it for injection. initData gives the recycler to the
 * view model and asks it to load interests using two intent extras. initEvents wires the back
 * button, the submit button and a selection observer. On submit the joined string is posted
 * through RxBusEvents and the activity finishes, or a toast asks the user to choose.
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
import com.belsaren.tab.minelibrary.databinding.ActivityUserInterestViewLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.UserInterestViewModel
import org.apache.commons.lang3.StringUtils

/**
 * Interest picker screen. On submit, the chosen interests are joined with commas and posted
 * through RxBusEvents before the screen closes.
 */
@Route(path = "/mineModule/path_mine_user_interest_view_activity")
class UserInterestActivity : BaseActivity<ActivityUserInterestViewLayoutBinding, UserInterestViewModel>() {
    override fun initParams() {
        ActivityComponentImpl
            .builder()
            .appComponent(
                BaseApplication.getInstance().getAppComponent()
            )
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectUserInterestActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_interest_view_layout
    }

    override fun getBindingVariableId(): Int {
        return BR.ActivityTheme
    }

    override fun initEvents() {
        super.initEvents()
        setThrottledClick500(viewDataBinding.titleBarBinding.rlTitleStartBack) { finish() }
        setThrottledClick500(viewDataBinding.submitLayout) {
            // If hasSelection has no value yet, the tap does nothing: no toast, no post and no
            // finish.
            viewModel.hasSelection.value?.let{
                if (it){
                    // A null selectedInterests also leaves the screen open without posting
                    // anything.
                    viewModel.selectedInterests.value?.let {
                        // Joins the selected items with a comma and no spaces, so two items "a"
                        // and "b" become "a,b".
                        val selectedInterest = StringUtils.join(it, ",")
                        // The post happens before finish(), so subscribers get the value while
                        // this screen is still closing.
                        RxBusEvents.getInstance().postSelectInterest(selectedInterest)
                        finish()
                    }
                }else{
                    ToastUtils.showShort("请选择兴趣爱好")
                }
            }
        }
        // The observer is bound to this activity's lifecycle and runs again each time hasSelection
        // changes.
        viewModel.hasSelection.observe(this) {
            if (it) {
                viewDataBinding.submitLayout.setBackgroundColor(Color.parseColor("#2878B9"))
            } else {
                viewDataBinding.submitLayout.setBackgroundColor(Color.parseColor("#2878B9"))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Either extra is null when the caller did not set it, and it is passed on to
        // loadInterests unchanged.
        val code = intent.getStringExtra("router_user_interest_code")
        val interestValue = intent.getStringExtra("select_interest_value_key")
        val recyclerView = viewDataBinding.interestRecycler
        // The recycler is handed to the view model before loadInterests is called in this method.
        viewModel.setupRecyclerView(recyclerView, this)
        viewModel.loadInterests(code, interestValue)
    }

}
