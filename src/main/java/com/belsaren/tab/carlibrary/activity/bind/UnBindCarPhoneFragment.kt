/*
 * Runs the SMS-code unbind. It shows the vehicle's phone number masked, requests a code for the
 * unmasked number, and submits the entered code through unbindVehicle. Like the certificate flow,
 * it sends at once for a logged-in user and otherwise waits for the Bluetooth key check. It sets
 * unbindStep to TWO and tracks whether a code has been entered. On a non-null resultState it
 * navigates to the result screen, clears the result and cancels the countdown.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.utils.StringUtils
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarPhoneBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.UnBindStepView
import java.io.Serializable

class UnBindCarPhoneFragment : BaseFragment<FragmentUnbindCarPhoneBinding, BindCarViewModel>() {

  val nextEnabled = MutableLiveData<Boolean>(false)
  val codeEnabled = MutableLiveData<Boolean>(false)

  override fun getLayoutId(): Int {
    return R.layout.fragment_unbind_car_phone
  }

  override fun getBindingVariableId(): Int {
    return BR.viewModel
  }

  override fun isTrackingEnabled(): Boolean {
    return true
  }

  override fun getTitle(context: Context): String {
    return "手机号解绑车方式"
  }

  override fun initArguments() {
    val appComponent = BaseApplication.getInstance().getAppComponent()
    DaggerCarComponent.builder()
      .setModule(CarViewModelFactory(requireActivity()))
      .setBaseComponent(appComponent)
      .build()
      .injectUnBindCarPhoneFragment(this@UnBindCarPhoneFragment)
  }

  override fun bindExtraVariables() {
    super.bindExtraVariables()
    binding.fragment = this@UnBindCarPhoneFragment
    binding.viewModel = viewModel
  }

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    viewModel.unbindStep.value = UnBindStepView.Step.TWO
    // The field shows StringUtils.maskPhone of certificateNo, while the unmasked value stays in
    // the view model.
    binding.etPhone.setText(StringUtils.maskPhone(viewModel.certificateNo.value))
    binding.etCode.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable) {
        // Reads etCode directly rather than s; both hold the same text, so an empty code disables
        // the next action.
        nextEnabled.value = binding.etCode.text.isNotEmpty()
      }
    })
    viewModel.resultState.observe(viewLifecycleOwner, Observer { result: BindCarResultFragment.BindResult? -> onResultChanged(result) })
  }

  private fun onResultChanged(result: BindCarResultFragment.BindResult?) {
    if (result != null) {
      Navigation.findNavController(binding.actionText)
        .navigate(R.id.hege_to_result, Bundle().apply {
          putSerializable("data", viewModel.resultState.value as Serializable?)
          putBoolean("bind", false)
        })
      // Clearing stops LiveData from redelivering this result to a new observer and navigating
      // again.
      viewModel.resultState.value = null
      // Once a result arrives, cancelCountdown also ends the SMS countdown.
      viewModel.cancelCountdown()
    }
  }

  fun onBackClick() {
    Navigation.findNavController(binding.actionText).popBackStack()
    (requireActivity() as UnBindCarActivity).resetStepView()
  }

  fun clearPhone() {
    // Clears only the displayed text. submitPhone never reads this field, so the number the code
    // is sent to does not change.
    binding.etPhone.setText("")
  }

  fun submitPhone() {
    // The SMS request uses certificateNo from the view model, not the masked text in etPhone.
    viewModel.sendSmsCode(viewModel.certificateNo.value.toString())
  }

  fun onNextClick() {
    // Logged-in users submit the code directly, while everyone else goes through checkBluetoothKey
    // first.
    if (viewModel.dataManager2.isLoggedIn) {
      viewModel.unbindVehicle(binding.etCode.text.toString())
    } else {
      viewModel.checkBluetoothKey { verified -> onVerifyResult(verified) }
    }
  }

  private fun onVerifyResult(verified: Boolean) {
    if (verified) {
      // etCode is read when the key check finishes, so the code sent is whatever the field holds
      // at that moment, not at click time.
      viewModel.unbindVehicle(binding.etCode.text.toString())
    } else {
      // A failed key check only sets keyCheckFailed, and the unbind request is skipped.
      viewModel.keyCheckFailed.value = true
    }
  }
}
