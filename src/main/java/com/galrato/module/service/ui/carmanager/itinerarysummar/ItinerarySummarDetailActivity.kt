/*
 * Shows one trip passed from the list screen. initData reads the parcelable "data" extra and puts
 * the trip into the view model's trackItem, and its vin into trackTitle for the title.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar

import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.TrackListBean
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityItinerarySummarDetailBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.TrackDetailViewModel

@Route(path = "/service/itinerary_summar_detail_activity")
class ItinerarySummarDetailActivity :
    BaseActivity<ActivityItinerarySummarDetailBinding, TrackDetailViewModel>() {
    override fun isTrackingEnabled(): Boolean
        = true
    override fun getLayoutId() = R.layout.activity_itinerary_summar_detail
    override fun getBindingVariableId(): Int = BR.viewModel
    override fun initParams() {
        DaggerServiceActivityComponent.builder().viewModelModule(ServiceViewModelModule(this))
            .appComponent(BaseApplication.instance.getAppComponent()).build().inject(this)
    }

    /**
     * Back simply closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData(bundle: Bundle?) {
        // This is null when the intent has no extras or no "data" entry. In that case trackItem
        // becomes null and the title falls back to an empty string.
        val bean = intent.extras?.getParcelable<TrackListBean.ListBean>("data")
        viewModel.trackItem.value = bean
        viewModel.trackTitle.value = bean?.vin ?: ""
        Log.i("TAG", bean.toString() + " initView")

    }
}
