/*
 * Hosts the remote parking control screen and puts the mode from the "parkModel" extra into the
 * RpaViewModel step. initParams builds the Dagger component that injects this activity. On pause,
 * the current response gets connectionSts 5 and is published again. On destroy, a cleared command
 * is sent and the view model is released. Back press just finishes.
 */
package com.galrato.module.service.ui.rpa

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityRpaControlBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.RpaViewModel

@Route(path = "/service/service_control_activity")
class RPAControlActivity : BaseActivity<ActivityRpaControlBinding, RpaViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_rpa_control

    override fun getBindingVariableId(): Int = BR.viewModel

    override fun initData(savedInstanceState: Bundle?) {
        // A missing intent or extras bundle falls back to step 1, the same as a missing key.
        viewModel.step.value = intent?.extras?.getInt("parkModel",1) ?: 1//1:直进直出 2:遥控泊入
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun initParams() {
        // Gives this activity to ServiceViewModelModule and adds the application's appComponent,
        // then injects into this activity.
        DaggerServiceActivityComponent.builder().serviceViewModelModule(ServiceViewModelModule(this))
            .appComponent(BaseApplication.getInstance().appComponent).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The object held in sendCommand is cleared in place with resetFields, and that same
        // object is sent before release is called on the view model.
        viewModel.sendApaCommand(viewModel.sendCommand.value!!.also {
            it.resetFields()
        })
        viewModel.release()
    }

    override fun onPause() {
        super.onPause()
        // reassign so observers are notified of the changed state
        viewModel.responseData.value = viewModel.responseData.value?.apply { connectionSts=5 }
    }
}
