/*
 * Runs a vehicle check and shows its progress, failures and the car image. initParams injects the
 * view model; everything afterwards uses it with !!, so injection has to happen before initViews,
 * initData and any click. initData connects two RecyclerViews to the view model's visibleItems and
 * failedItems LiveData and refreshes single rows when highlightedIndex changes. The cached result
 * is requested only after every observer is registered, and submitting starts a new check through
 * requestCheck.
 */
package com.galrato.module.service.ui.check

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.adapter.CheckErrorListAdapter
import com.galrato.module.service.adapter.CheckingListAdapter
import com.galrato.module.service.databinding.ActivityVehicleCheckBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.VehicleCheckViewModel

@Route(path = "/service/vehicle_check_activity")
class VehicleCheckActivity : BaseActivity<ActivityVehicleCheckBinding, VehicleCheckViewModel>() {

    companion object {
        val TAG = VehicleCheckActivity::class.java.simpleName
    }

    /**
     * Builds the Dagger component from the application-wide component and a module made from this
     * activity, then injects viewModel and the other injected members into this screen.
     */
    override fun initParams() {
        DaggerServiceActivityComponent
            .builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(this))
            .build()
            .inject(this)
    }

    /**
     * Bound to the layout as eventListener in initViews, so buttons in the layout call goBack and
     * onSubmit on this instance.
     */
    var clickHandler = ClickHandler()

    inner class ClickHandler {
        fun goBack() {
            onBackPressed()
        }

        fun onSubmit() {
            // Only starts the check; its output comes back through the LiveData observed in
            // initData.
            viewModel!!.requestCheck()
        }
    }

    override fun initViews() {
        viewDataBinding!!.eventListener = clickHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_check
    }

    override fun initData(bundle: Bundle?) {
        val checkingListAdapter = CheckingListAdapter()
        viewDataBinding!!.checkingList.layoutManager = LinearLayoutManager(this)
        viewDataBinding!!.checkingList.adapter = checkingListAdapter
        viewModel!!.visibleItems.observe(
            this@VehicleCheckActivity,
            Observer { checkErrorItems ->
                checkingListAdapter.submitList(checkErrorItems)

                if (checkErrorItems != null && checkErrorItems.size > 0) {
                    // Scroll to the newest item once the list has been laid out
                    viewDataBinding!!.checkingList.postDelayed({
                        // With 5 items this scrolls to position 4, which is the last row.
                        viewDataBinding!!.checkingList.scrollToPosition(checkErrorItems.size - 1)
                    }, 0L)
                }
            }
        )

        viewModel!!.highlightedIndex.observe(
            this@VehicleCheckActivity,
            Observer { integer ->
                if (integer != null && integer == -1) {
                    // An index of -1 leaves every row untouched.
                    return@Observer
                }

                // Any other index is re-bound after 500 ms, so the adapter redraws that row's new
                // state.
                viewDataBinding!!.checkingList.postDelayed({
                    checkingListAdapter.notifyItemChanged(integer!!)
                }, 500L)
            }
        )

        val resultListAdapter = CheckErrorListAdapter()
        viewDataBinding!!.errorList.layoutManager = LinearLayoutManager(this)
        viewDataBinding!!.errorList.adapter = resultListAdapter
        viewModel!!.failedItems.observe(
            this,
            Observer { errorItems ->
                resultListAdapter.submitList(errorItems)
            }
        )

        // Called after the observers above are in place, so whatever this publishes is drawn by
        // both lists.
        viewModel!!.loadCachedResult()

        viewModel!!.dataManager2.vehicleState.detailImg.observe(
            this@VehicleCheckActivity,
            Observer {
                // Shows charge_car_default until the image from the vehicle state's detailImg
                // loads.
                CommonUtil.loadImageWithPlaceholder(this, it, R.mipmap.charge_car_default, viewDataBinding!!.carImage)
            })
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
    }

    override fun isTrackingEnabled(): Boolean {
        // This page is excluded from tracking.
        return false
    }

    override fun getPageName(context: Context): String? {
        // Returns the same fixed name whatever context is passed in.
        return "\u7231\u8f66\u4f53\u68c0"
    }
}
