/*
 * Hosts the APA remote page. The activity only injects itself through the service component,
 * supplies the layout and the viewModel binding id, and turns tracking on. Its onCreate just calls
 * super and its initData does nothing, so everything shown comes from the inflated layout.
 */
package com.galrato.module.service.ui.rpa

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityApaControlBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.ApaViewModel

@Route(path = "/service/service_apa_remote_activity")
class APAControlActivity :
    BaseActivity<ActivityApaControlBinding, ApaViewModel>() {

    override fun initParams() {
        ServiceActivityComponent
            .builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apa_control
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Returning true opts this page into the base activity's tracking.
     */
    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
    }

}
