/*
 * Shows the outcome of a payment passed as a Serializable PayResultInfo under the "data" extra.
 * initViews binds the price text and the whole result object to the layout, so onCreate has to
 * read the extra before handing over to the base class. finishAndNotify closes this screen and
 * posts a MessageEvent of type 11 on the default EventBus, the type on which AdasSuListActivity
 * finishes itself too.
 */
package com.belsaren.tab.carlibrary.activity.pay

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragmentActivity
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityAdasPayResultBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.AdasViewModel
import events.MessageEvent
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

@Route(path = "/carModule/PATH_CAR_ADAS_RESULT")
class PayResultActivity : BaseFragmentActivity<ActivityAdasPayResultBinding, AdasViewModel>() {
    private val LOG_TAG = "TAG"

    private var payResult: PayResultInfo? = null

    override fun initParams() {
        DaggerCarComponent.builder().appComponent(BaseApplication.getInstance().appComponent)
            .carViewModelFactory(CarViewModelFactory(this)).build()
            .injectPayResultActivity(this)
    }

    override fun initViews() {
        binding.setActivity(this)
        // With no extra the price reads "0"; a result whose price was never set shows an empty
        // text, since "" is not null.
        binding.price.text = payResult?.price ?: "0"
        binding.setPayResultState(payResult)
    }

    override fun getContainerId(): Int {
        return R.id.root
    }

    fun onBackClick() {
        onBackPressed()
    }

    fun finishAndNotify() {
        finish()
        val event = MessageEvent()
        // Must match the type AdasSuListActivity checks for.
        event.type = 11
        EventBus.getDefault().post(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_adas_pay_result
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {


        // Read before super.onCreate, which sets up the views that show it
        payResult = intent.getSerializableExtra("data") as PayResultInfo?

        super.onCreate(savedInstanceState)

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Fields keep these defaults unless the sender sets them before passing the object; the layout
     * receives the whole instance through setPayResultState.
     */
    class PayResultInfo : Serializable {
        var state: Int = -2
        var msg: String = ""
        var price: String = ""
    }
}
