/*
 * Collects a certificate code for unbinding, validates it and sends it through
 * BindCarViewModel.unbindCertificate. A logged-in user's code is sent at once; otherwise it is
 * sent only after checkBluetoothKey reports success. The fragment sets unbindStep to TWO and
 * enables the next action once the input is non-empty. When resultState becomes non-null it
 * navigates to the result screen and then clears the result. Error text, the image dialog and the
 * step reset all go through casts to UnBindCarActivity.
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
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarHeGeBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.UnBindStepView
import java.io.Serializable

class UnBindCarHeGeFragment : BaseFragment<FragmentUnbindCarHeGeBinding, BindCarViewModel>() {

  val nextEnabled = MutableLiveData<Boolean>(false)

  override fun getLayoutId(): Int {
    return R.layout.fragment_unbind_car_he_ge
  }

  override fun getBindingVariableId(): Int {
    return BR.viewModel
  }

  override fun isTrackingEnabled(): Boolean {
    return true
  }

  override fun getTitle(context: Context): String {
    return "解绑定车合格证方式"
  }

  override fun initArguments() {
    val appComponent = BaseApplication.getInstance().getAppComponent()
    DaggerCarComponent.builder()
      .setModule(CarViewModelFactory(requireActivity()))
      .setBaseComponent(appComponent)
      .build()
      .injectUnBindCarHeGeFragment(this@UnBindCarHeGeFragment)
  }

  override fun bindExtraVariables() {
    super.bindExtraVariables()
    binding.fragment = this@UnBindCarHeGeFragment
    binding.viewModel = viewModel
  }

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    viewModel.unbindStep.setValue(UnBindStepView.Step.TWO)
    binding.etVin.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable) {
        // Only emptiness matters here: " " still enables the action, and format checks are left to
        // onNextClick.
        nextEnabled.setValue("" != s.toString())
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
      // Clearing stops LiveData from redelivering the same result to a new observer and navigating
      // a second time.
      viewModel.resultState.value = null
    }
  }

  fun onBackClick() {
    // Pops this destination, then resets the host's step view to step one.
    Navigation.findNavController(binding.actionText).popBackStack()
    (requireActivity() as UnBindCarActivity).resetStepView()
  }

  fun onNextClick() {
    val edit = binding.etVin.text.toString()
    // A code that fails isValidCode is never sent; the host shows mine_bind_certificate_error
    // instead.
    if (viewModel.isValidCode(edit)) {
      // Logged-in users skip the Bluetooth key check.
      if (viewModel.dataManager2.isLoggedIn) {
        viewModel.unbindCertificate(edit)
      } else {
        // edit is captured at click time, so text typed while the check runs does not change the
        // code that gets sent.
        viewModel.checkBluetoothKey { verified -> onVerifyResult(edit, verified) }
      }
    } else {
      (activity as UnBindCarActivity).showErrorRes(R.string.mine_bind_certificate_error)
    }
  }

  fun showCertificateImage() {
    (requireActivity() as UnBindCarActivity).showImageDialog(R.drawable.mine_icon_certificate_reference)
  }

  private fun onVerifyResult(edit: String, verified: Boolean) {
    if (verified) {
      viewModel.unbindCertificate(edit)
    } else {
      // A failed key check only sets keyCheckFailed, and no unbind request is sent.
      viewModel.keyCheckFailed.value = true
    }
  }

  companion object {
    private val TAG = UnBindCarHeGeFragment::class.java.simpleName
  }
}
