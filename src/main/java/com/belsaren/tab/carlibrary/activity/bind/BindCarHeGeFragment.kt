/*
 * Handles the certificate-number step of the binding flow and mirrors the engine-number step.
 * Opening it sets bindStep to FOUR and starts tracking hasInput. submitCertificateNumber hands the
 * text to bindByCertificate, and the result published in viewModel.resultState is forwarded to the
 * result screen through hege_to_result. Cancel pops this screen and calls goToStep1 on the host
 * activity.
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
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarHeGeBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView

/**
 * 绑车 - 输入合格证号
 */
class BindCarHeGeFragment : BaseFragment<FragmentBindCarHeGeBinding, BindCarViewModel>() {
    val hasInput = MutableLiveData<Boolean>(false)
    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_he_ge
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        viewDataBinding!!.setFragment(this)
        viewDataBinding!!.setViewModel(viewModel)
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        viewModel.bindStep.value = BindStepView.StepState.FOUR
        viewDataBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // True for any non-empty text, whitespace included.
                hasInput.value = "" != s.toString()
            }

        })

        // Each result is used once: after navigating, resultState is reset to null, and the null
        // re-delivered to this observer is skipped. A later view of this fragment therefore does
        // not replay the old result.
        viewModel.resultState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val args = Bundle()
                // Passed as a Serializable under the key "data"; reading resultState.value here
                // gives the same object as it.
                args.putSerializable("data", viewModel.resultState.value)
                Navigation.findNavController(viewDataBinding?.tvTitle!!)
                    .navigate(R.id.hege_to_result, args)
                viewModel.resultState.value = null
            }
        })
    }

    fun submitCertificateNumber() {
        viewModel!!.bindByCertificate(viewDataBinding.etInput.text.toString())
    }

    fun onCancelClick() {
        // Pops through the controller found from the title view, then asks the activity to move
        // the step indicator back.
        Navigation.findNavController(viewDataBinding?.tvTitle!!).popBackStack()
        (requireActivity() as BindCarActivity).goToStep1();
    }

    /**
     * Reuses the activity's single image dialog and swaps in the certificate reference picture.
     */
    fun showCertificateHint() {
        (requireActivity() as BindCarActivity).showImageDialog(R.drawable.mine_icon_certificate_reference)
    }

    override fun initArguments() {
        DaggerCarComponent.builder().setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build().injectBindCarHeGeFragment(this)
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun getPageName(context: Context): String {
        return "绑定车合格证方式"
    }

    companion object {
        private val TAG = BindCarHeGeFragment::class.java.simpleName
    }
}
