/*
 * Collects an engine number for unbinding and hands it to BindCarViewModel.bindFaDong. It
 * navigates to the result screen once the view model publishes a result. On setup it sets
 * unbindStep to TWO, keeps nextEnabled in step with whether the input is empty, and observes
 * resultState. The back and image actions cast the host to UnBindCarActivity, so that must be the
 * host.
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
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarFaDongBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.UnBindStepView
import java.io.Serializable

class UnBindCarFaDongFragment : BaseFragment<FragmentUnbindCarFaDongBinding, BindCarViewModel>() {

  /**
   * Bound to the layout through the fragment variable; it starts false and is recomputed after
   * each edit of etVin.
   */
  val nextEnabled = MutableLiveData<Boolean>(false)

  override fun getLayoutId(): Int {
    return R.layout.fragment_unbind_car_fa_dong
  }

  override fun getBindingVariableId(): Int {
    return BR.viewModel
  }

  override fun isTrackingEnabled(): Boolean {
    return true
  }

  override fun getTitle(context: Context): String {
    return "解绑定车发动机号方式"
  }

  override fun initArguments() {
    val appComponent = BaseApplication.getInstance().getAppComponent()
    DaggerCarComponent.builder()
      .setModule(CarViewModelFactory(requireActivity()))
      .setBaseComponent(appComponent)
      .build()
      .injectUnBindCarFaDongFragment(this@UnBindCarFaDongFragment)
  }

  override fun bindExtraVariables() {
    super.bindExtraVariables()
    binding.fragment = this@UnBindCarFaDongFragment
    binding.viewModel = viewModel
  }

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    viewModel.unbindStep.value = UnBindStepView.Step.TWO
    binding.etVin.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable) {
        // Only emptiness is checked: "" gives false, while "A" or even " " gives true.
        nextEnabled.setValue("" != s.toString())
      }
    })
    viewModel.resultState.observe(viewLifecycleOwner, Observer { result: BindCarResultFragment.BindResult? -> onResultChanged(result) })
  }

  private fun onResultChanged(result: BindCarResultFragment.BindResult?) {
    if (result != null) {
      // Sends the result to dong_to_result as a Serializable under data, with bind set to false.
      Navigation.findNavController(binding.tvConfirm)
        .navigate(R.id.dong_to_result, Bundle().apply {
          putSerializable("data", viewModel.resultState.value as Serializable?)
          putBoolean("bind", false)
        })
      // The clear is needed because LiveData hands its latest value to any new observer, so a
      // retained result would navigate again when this view is recreated.
      viewModel.resultState.value = null
    }
  }

  fun submitEngineNumber() {
    // Sends the raw etVin text without any validation in this fragment.
    viewModel.bindFaDong(binding.etVin.text.toString())
  }

  fun onBackClick() {
    // Pops this destination, then the host puts its step view back to step one.
    Navigation.findNavController(binding.tvConfirm).popBackStack()
    (requireActivity() as UnBindCarActivity).resetStepView()
  }

  fun showEngineImage() {
    (requireActivity() as UnBindCarActivity).showImageDialog(R.drawable.mine_icon_fadongji_reference)
  }

  companion object {
    private val TAG = UnBindCarFaDongFragment::class.java.simpleName
  }
}
