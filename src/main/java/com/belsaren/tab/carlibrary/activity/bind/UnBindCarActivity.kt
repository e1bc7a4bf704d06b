/*
 * Hosts the vehicle-unbind flow. It reads a GarageBean from the launching intent and copies its
 * fields into BindCarViewModel. It then places a navigation host built from navi_unbind_car into
 * the content container and passes the intent extras on to it. It observes unbindStep and sends
 * each value to the step view. The unbind fragments cast their host to this class to reset the
 * step view and to show the reference-image dialog and error text.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.ui.DialogUtil
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityUnbindCarBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.UnBindStepView

@Route(path = "/carModule/car_unbind")
class UnBindCarActivity : BaseActivity<ActivityUnbindCarBinding, BindCarViewModel>() {

  private var dialog: Dialog? = null
  private var imageView: ImageView? = null

  override fun getLayoutId(): Int {
    return R.layout.activity_unbind_car
  }

  override fun getBindingVariableId(): Int {
    return BR.viewModel
  }

  override fun isTrackingEnabled(): Boolean {
    return true
  }

  /**
   * Builds a DaggerCarComponent from the application component and a CarViewModelFactory holding
   * this activity, then injects this activity through it.
   */
  override fun initParams() {
    val appComponent = BaseApplication.getInstance().getAppComponent()
    DaggerCarComponent.builder()
      .setBaseComponent(appComponent)
      .setModule(CarViewModelFactory(this@UnBindCarActivity))
      .build()
      .injectUnBindCarActivity(this@UnBindCarActivity)
  }

  override fun initViews() {
    super.initViews()
    binding.activity = this@UnBindCarActivity
    binding.viewModel = viewModel
  }

  override fun initData(savedInstanceState: Bundle?) {
    // The !! means unbindStep must never be set to null: a null value would throw
    // NullPointerException here instead of reaching the step view.
    viewModel.unbindStep.observe(this@UnBindCarActivity, Observer { step -> applyStep(step!!) })
  }

  private fun applyStep(step: UnBindStepView.Step) {
    binding.stepView.setStep(step)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing VEHICLE_BEAN_TAG extra stops creation with IllegalArgumentException, so every
    // later line can rely on the bean being present.
    val bean: GarageBean = intent.getParcelableExtra("VEHICLE_BEAN_TAG")
      ?: throw IllegalArgumentException("UnBindCarActivity not find data bean.")
    viewModel.vin.value = bean.vin
    viewModel.tipText.value = bean.bleMac
    // certificateNo holds the bean's mobile number; UnBindCarPhoneFragment shows it masked and
    // requests the SMS code for it.
    viewModel.certificateNo.value = bean.mobile
    // Only isBinding == 1 counts as auditing; 0, 2 or any other value leaves auditing false.
    val isAuditing = bean.isBinding == 1
    viewModel.auditing = isAuditing
    // The start destination of navi_unbind_car receives the same extras as this activity, bean
    // included.
    val navHost = NavHostFragment.create(R.navigation.navi_unbind_car, intent.extras)
    supportFragmentManager.beginTransaction()
      .replace(R.id.content, navHost)
      .commit()
  }

  fun goBack() {
    onBackPressed()
  }

  /**
   * Both buttons dismiss the dialog first, and only the confirm button then dials the hotline
   * number from resources.
   */
  fun showHotlineDialog() {
    showDialog(DialogUtil.DialogParams()
      .setContent(getString(R.string.mine_bind_consumer_hotline))
      .setCancelText(getString(R.string.mine_service_tel_cancel))
      .setConfirmText(getString(R.string.mine_service_tel_dial))
      .setCancelListener { v: View -> onCancelCall(v) }
      .setConfirmListener { v: View -> onDialHotline(v) })
  }

  private fun onCancelCall(src: View) {
    dismissDialog()
  }

  private fun onDialHotline(src: View) {
    dismissDialog()
    callPhoneWithPermission(getString(R.string.mine_bind_consumer_hotline_num))
  }

  /**
   * The unbind fragments call this right after popping their back stack, which returns the step
   * view to its step-one state.
   */
  fun resetStepView() {
    binding.stepView.showStepOneState()
  }

  fun markStepDone() {
    binding.stepView.resetStepThree()
  }

  fun markStepPending() {
    binding.stepView.setStepThreeFinished()
  }

  fun markStepFailed() {
    binding.stepView.showError()
  }

  /**
   * The dialog and its ImageView are created on the first call and then reused. Later calls only
   * swap the image resource and show the same dialog again.
   */
  fun showImageDialog(resId: Int) {
    if (dialog == null) {
      dialog = Dialog(this@UnBindCarActivity, R.style.CustomDialog)
      imageView = ImageView(this@UnBindCarActivity)
      // The image wraps its width and fills the dialog's height.
      imageView?.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
      dialog?.setContentView(imageView)
    }
    imageView?.setImageResource(resId)
    dialog?.show()
  }
}
