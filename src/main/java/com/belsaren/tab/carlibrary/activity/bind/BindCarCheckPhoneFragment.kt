/*
 * Collects a phone number and an SMS code and binds the car by mobile. Text watchers on both
 * fields keep the local flags hasPhone and canSubmit up to date and copy each phone edit into
 * viewModel.resultText. loginWithPhone asks the view model to send a code. submitVerifyCode calls
 * bindByMobile and moves on to the selection screen only when its callback gets true. On opening,
 * the step indicator is set to TWO, and the login mobile is prefilled when dataManager2 holds a
 * password.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.utils.CommonUtil
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarPhoneCheckBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView

/**
 * 输入手机号
 */
class BindCarCheckPhoneFragment : BaseFragment<FragmentBindCarPhoneCheckBinding, BindCarViewModel>() {
    /**
     * True only while both fields are non-empty. Both watchers recompute it, so a typed phone with
     * an empty code field leaves it false.
     */
    val canSubmit = MutableLiveData<Boolean>(false)
    val hasPhone = MutableLiveData<Boolean>(false)
    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_phone_check
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        viewDataBinding!!.setPhoneCheckFragment(this)
        viewDataBinding!!.setViewModel(viewModel)
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The activity observes bindStep, so this write moves the shared step indicator.
        viewModel.bindStep.value = BindStepView.StepState.TWO
        viewDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any non-empty text counts, even whitespace; clearPhone empties the field and so
                // turns this back to false through the watcher.
                hasPhone.value = "" != s.toString()
                viewModel.resultText.value = s.toString()
                canSubmit.value =
                    viewDataBinding.etPhone.text.isNotEmpty() && viewDataBinding.etCode.text.isNotEmpty()
            }
        })
        viewDataBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                canSubmit.value =
                    viewDataBinding.etPhone.text.isNotEmpty() && viewDataBinding.etCode.text.isNotEmpty()
            }
        })

        // The watchers are attached above, before this setText, so the prefill also updates
        // hasPhone, resultText and canSubmit through them.
        val dataManager = viewModel!!.dataManager2
        if (dataManager != null && dataManager.password != null) {
            viewDataBinding.etPhone.setText(CommonUtil.getLoginMobile())
            hasPhone.value = true
        }
    }

    fun clearPhone() {
        viewDataBinding.etPhone.setText("")
    }

    /**
     * Returns early on an empty field; otherwise it only records the phone in mobileText and sends
     * nothing itself.
     */
    fun requestCode() {
        val phone = viewDataBinding.etPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            return
        }
        viewModel.mobileText.value = phone;
    }

    fun loginWithPhone() {
        viewModel.sendSmsCode(viewDataBinding.etPhone.text.toString())
    }

    fun submitVerifyCode() {
        viewModel.bindByMobile(
            viewDataBinding.etPhone.text.toString(),
            viewDataBinding.etCode.text.toString()
        ) {
            // Written as true == it so that a null or false result keeps the user on this screen;
            // on true the countdown is cancelled before navigating to phone_to_select.
            if (true == it) {
                viewModel.cancelCountdown()
                Navigation.findNavController(viewDataBinding?.submitButton!!)
                    .navigate(R.id.phone_to_select)
            }
        }
    }

    override fun initArguments() {
        DaggerCarComponent.builder().setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build().injectBindCarCheckPhoneFragment(this)
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun getPageName(context: Context): String {
        return "绑车手机信息录入"
    }

    companion object
}
