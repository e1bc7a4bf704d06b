/*
 * Phone step of car binding, shown as step four: the user enters a phone number and an SMS code,
 * then submits them through the shared BindCarViewModel. Two text watchers keep submitEnabled true
 * only while both fields have text, and the phone text is copied into certificateNo on every edit.
 * submitBind calls loginBySms, and the outcome comes back through resultState, which this fragment
 * observes. The observer navigates to the result screen, clears resultState and cancels the
 * countdown.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarPhoneBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView

class BindCarPhoneFragment : BaseFragment<FragmentBindCarPhoneBinding, BindCarViewModel>() {

    val submitEnabled = MutableLiveData<Boolean>(false)

    val phoneNotEmpty = MutableLiveData<Boolean>(false)

    /**
     * The null check matters because clearing resultState below sends null back through this same
     * observer, and that second call must do nothing.
     */
    private fun handleBindResult(bindResult: BindCarResultFragment.BindResult?) {
        if (bindResult != null) {
            // Passes resultState's current value, which is the object just delivered. Clearing it
            // afterwards keeps a new observer from getting the old result again and navigating a
            // second time, since LiveData hands its latest value to each new observer.
            Navigation.findNavController(viewDataBinding.nextButton).navigate(
                R.id.hege_to_result,
                Bundle().apply { putSerializable("data", viewModel.resultState.value) })
            // 清空结果状态
            viewModel.resultState.value = null
            viewModel.cancelCountdown()
        }
    }

    fun submitBind() {
        // Both fields are sent as typed, without trimming; the outcome arrives through
        // resultState.
        viewModel.loginBySms(viewDataBinding.etPhone.text.toString(), viewDataBinding.etCode.text.toString())
    }

    fun exitBindFlow() {
        Navigation.findNavController(viewDataBinding.nextButton).popBackStack()
        // The host activity must be a BindCarActivity, or this cast throws.
        requireActivity().let { (it as BindCarActivity).goToStep1() }
    }

    override fun initViews(view: View, bundle: Bundle?) {
        viewModel.bindStep.value = BindStepView.StepState.FOUR
        viewDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Example: an empty field gives false, and "1" gives true.
                phoneNotEmpty.value = "" != editable.toString()
                // certificateNo takes the raw phone field text on every edit.
                viewModel.certificateNo.value = editable.toString()
                // Example: phone "138" with an empty code gives false; both fields need at least
                // one character.
                submitEnabled.value = viewDataBinding.etPhone.text.length > 0 && viewDataBinding.etCode.text.length > 0
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewDataBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                submitEnabled.value = viewDataBinding.etPhone.text.length > 0 && viewDataBinding.etCode.text.length > 0
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // added again with the next one.
        viewModel.resultState.observe(viewLifecycleOwner, Observer { bindResult ->
            handleBindResult(
                bindResult
            )
        })
    }

    override fun initArguments() {
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectBindCarPhoneFragment(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_phone
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        viewDataBinding.phoneFragment = this
        viewDataBinding.viewModel = viewModel
    }

    fun clearPhone() {
        viewDataBinding.etPhone.setText("")
    }

    fun requestSmsCode() {
        val editText = viewDataBinding.etPhone
        val phone = editText.text.toString()
        // An empty phone field leaves statusText unchanged.
        if (TextUtils.isEmpty(phone)) {
            return
        }
        viewModel.statusText.value = phone
    }

    fun checkPhoneNumber() {
        // Sends the phone text as typed; unlike requestSmsCode, there is no check for an empty
        // field here.
        viewModel.sendSmsCode(viewDataBinding.etPhone.text.toString())
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun getPageName(context: Context): String {
        // Page name reported while tracking is enabled above.
        return "手机号绑车方式"
    }
}
