/*
 * Shows the introduction screen for the remote parking mode picked by the "parkModel" extra, and
 * leads on to the control screen. initData watches the vehicle detail image and chooses the title
 * and description text for the mode. The inner click handler is set as the binding's eventListener
 * in initViews. Its safety notice action opens a dialog. Once the user agrees, it routes to the
 * control activity and forwards this activity's extras, so both screens read the same parkModel.
 */
package com.galrato.module.service.ui.rpa

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.model.CommonViewModel
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityRpaStartBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule

@Route(path = "/service/service_rpa_start_activity")
class RPAStartActivity : BaseActivity<ActivityRpaStartBinding, CommonViewModel>() {

    /**
     * Assigned to binding.eventListener in initViews, which lets the layout reach its click
     * methods.
     */
    var clickHandler = RpaStartClickHandler()

    override fun getLayoutId(): Int = R.layout.activity_rpa_start

    override fun getBindingVariableId(): Int = BR.viewModel

    override fun initParams() {
        DaggerServiceActivityComponent.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .serviceViewModelModule(ServiceViewModelModule(this)).build().inject(this)
    }

    override fun initViews() {
        binding.eventListener = clickHandler
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each new detail image from the shared vehicle state is loaded into ivHomeVehicle, and
        // icon_car_default is passed to loadImage as the default image.
        viewModel!!.dataManager2.vehicleState.detailImg
            .observe(this) { CommonUtil.loadImage(this,it,R.mipmap.icon_car_default,binding!!.ivHomeVehicle) }
        // A missing intent or extras bundle also gives mode 1.
        val parkModel = intent?.extras?.getInt("parkModel",1) ?: 1//1:直出直入 2:遥控泊入 3：遥控泊出
        // Only 1, 2 and 3 set texts, so any other value leaves the title and content as the layout
        // defines them.
        when(parkModel){
            1->{
                binding.actionTitle.text = "直线召唤"
                binding.actionContent.text = "当您车辆处于较狭窄车位不方便打开车门或者需要车辆直线移动一段距离上车的场景，可使用直进直出能功能。使用功能时请注意观察周围环境，避免出现非必要的损失。"
            }
            2->{
                binding.actionTitle.text = "遥控泊入"
                binding.actionContent.text = "当您在狭窄车位、不方便上下车、停车后后备箱无法开启等特殊情况下，可使用遥控泊入自动驶入车位。"
            }
            3->{
                binding.actionTitle.text = "遥控泊出"
                binding.actionContent.text = "当您车辆处于较狭窄车位不方便上车时，可以使用遥控泊出功能。使用功能时请注意观察周围环境，避免出现非必要的损失。"
            }
        }
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    inner class RpaStartClickHandler {

        fun onSafetyNoticeClick(v: View?) { /*** 安全须知 */
            // A new dialog is created on each click and shown under the tag
            // SafetyNoticeDialogFragment.
            SafetyNoticeDialogFragment().apply {
                setOnAgreeListener(object : SafetyNoticeDialogFragment.OnAgreeListener {
                    override fun onAgree() {
                        intent.extras
                        // The whole extras bundle, parkModel included, goes to the control screen,
                        // so it shows the same mode chosen here.
                        ARouter.getInstance().build("/service/service_control_activity")
                            .with(intent.extras).navigation()
                    }
                })
            }.show(supportFragmentManager, "SafetyNoticeDialogFragment")
        }

        fun onBackClick(v: View?) {
            // Closes this screen without going on to the control screen.
            finish()
        }

    }
}
