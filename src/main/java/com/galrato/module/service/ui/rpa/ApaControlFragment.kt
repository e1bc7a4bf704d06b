/*
 * Shows the sentry-mode control page for the current car. On creation it asks the view model for
 * the sentry status and the vehicle info. Three observers then map the system status to the
 * switch, the sentry status to the state and tip texts, and the vehicle image URL to the car
 * picture. Taps go through ApaControlClickHandler. It flips the switch based on the last known
 * system status and sends mode 1 or 2, or navigates to the messages and live-vehicle fragments.
 */
package com.galrato.module.service.ui.rpa

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentApaControlBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.ApaViewModel
import com.tencent.mars.xlog.Log

class ApaControlFragment : BaseFragment<FragmentApaControlBinding, ApaViewModel>() {

    companion object {
        const val TAG = "ApaControlFragment"
    }


    /**
     * Created together with the fragment and handed to the layout in bindExtraVariables; as an
     * inner class it reads viewModel and viewDataBinding at the moment of each click.
     */
    var clickHandler: ApaControlClickHandler = ApaControlClickHandler()

    override fun initArguments() {
        ServiceActivityComponent.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(activity))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_apa_control
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "initView")

        // These observers are tied to viewLifecycleOwner, meaning the view's lifecycle rather than
        // the fragment's, so they follow the view when it is destroyed and recreated.
        viewModel.sbmsSysStatus.observe(viewLifecycleOwner) {
            updateSwitchState(it)
        }
        viewModel.sbmsStatus.observe(viewLifecycleOwner) {
            updateStatusText(it)
        }

        viewModel.dataManager2.vehicleState.detailImg.observe(viewLifecycleOwner) { url ->
            loadVehicleImage(url)
        }

    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        viewDataBinding!!.listener = clickHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mode 3 is requested once per fragment creation, before any view exists. Modes 1 and 2
        // are only sent from onSwitchClick. The sentry and camera states come with the car's
        // status answer, asked here too.
        viewModel.requestSentryMode(3)
        viewModel.requestVehicleInfo()
    }

    override fun getPageName(context: Context): String {
        return TAG
    }


    /**
     * 点击事件
     */
    inner class ApaControlClickHandler {

        fun onBackClick(v: View?) {
            activity!!.finish()
        }

        /**
         * The switch is set from the stored system status, not from its own toggled state. Status
         * 1 unchecks it and sends mode 1, status 0 checks it and sends mode 2, and null or -1
         * changes nothing and sends nothing.
         */
        fun onSwitchClick(button: View) {
            val status = viewModel.sbmsSysStatus.value
            when (status) {
                1 -> {
                    viewDataBinding.ignitionSwitch.isChecked = false
                    viewModel.requestSentryMode(1)
                }
                0 -> {
                    viewDataBinding.ignitionSwitch.isChecked = true
                    viewModel.requestSentryMode(2)
                }
            }
        }

        fun onMessagesClick() {
            // The nav controller is looked up from titleView, so this works only while that view
            // sits inside a navigation host.
            val navController = Navigation.findNavController(viewDataBinding!!.titleView)
            navController.navigate(R.id.action_apaControlFragment_to_apaMessagesFragment)
        }

        fun onVehicleRealClick() {
            val navController = Navigation.findNavController(viewDataBinding!!.titleView)
            navController.navigate(R.id.action_apaControlFragment_to_apaVehicleRealFragment)
        }
    }

    /**
     * Status 0 means checked and shown, 1 means unchecked and shown, and -1 hides the switch row;
     * any other value or null leaves the switch as it is.
     */
    private fun updateSwitchState(sysStatus: Int?) {
        when (sysStatus) {
            0 -> {
                viewDataBinding.ignitionSwitch.isChecked = true
                viewDataBinding.switchLayout.visibility = View.VISIBLE
            }
            1 -> {
                viewDataBinding.ignitionSwitch.isChecked = false
                viewDataBinding.switchLayout.visibility = View.VISIBLE
            }
            -1 -> {
                viewDataBinding.switchLayout.visibility = View.GONE
                viewDataBinding.ignitionSwitch.isChecked = false
            }
        }
    }


    /**
     * Status 0 reads monitoring, 1 and 2 read not activated, and -1 shows dashes. For 0 and 2 the
     * tip is read from sbmsTip once, at this moment, so a later change to sbmsTip alone does not
     * refresh it.
     */
    private fun updateStatusText(status: Int?) {
        when (status) {
            0 -> {
                viewDataBinding.tipView.text = viewModel.sbmsTip.value
                viewDataBinding.stateView.text = "哨兵监控中"
            }
            1 -> {
                viewDataBinding.tipView.text = ""
                viewDataBinding.stateView.text = "哨兵未激活"
            }
            2 -> {
                viewDataBinding.tipView.text = viewModel.sbmsTip.value
                viewDataBinding.stateView.text = "哨兵未激活"
            }
            -1 -> {
                viewDataBinding.tipView.text = "--"
                viewDataBinding.stateView.text = "--"
            }

        }
    }

    /**
     * 加载车辆图片
     */
    private fun loadVehicleImage(url: String?) {
        // R.mipmap.icon_car_default is passed as the placeholder for the car image in
        // homeVehicleIcon.
        CommonUtil.loadImageWithPlaceholder(requireContext(), url, R.mipmap.icon_car_default, viewDataBinding!!.homeVehicleIcon)
    }


}
