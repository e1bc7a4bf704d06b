/*
 * Handles the engine-number step of the binding flow. On opening it sets bindStep to FOUR, tracks
 * in hasInput whether the field has text, and watches viewModel.resultState. submitEngineNumber
 * passes the entered number to bindVehicle, and once a result arrives it is sent on to the result
 * screen. Cancel pops back and resets the activity's step indicator through goToStep1, which needs
 * the host to be BindCarActivity or the cast throws.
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
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarFaDongBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView

/**
 * 绑车 - 输入发动机号
 */
class BindCarFaDongFragment : BaseFragment<FragmentBindCarFaDongBinding, BindCarViewModel>() {
    val hasInput = MutableLiveData<Boolean>(false)
    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_fa_dong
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
                // Any non-empty text, spaces included, sets this to true.
                hasInput.value = "" != s.toString()
            }

        })

        // Clearing resultState right after navigating makes each result trigger only one
        // navigation. The null that this re-delivers fails the check, and an observer registered
        // again when the view is recreated finds no old result to replay.
        viewModel.resultState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val args = Bundle()
                // Stored under the key "data" through putSerializable, so the result type must
                // implement Serializable; the value read here is the same object as it.
                args.putSerializable("data", viewModel.resultState.value)
                Navigation.findNavController(viewDataBinding?.tvTitle!!)
                    .navigate(R.id.dong_to_result, args)
                viewModel.resultState.value = null
            }
        })
    }

    fun submitEngineNumber() {
        viewModel!!.bindVehicle(viewDataBinding.etInput.text.toString())
    }

    fun onCancelClick() {
        // The back stack is popped through the controller found from the title view, and only then
        // is the activity's step indicator moved.
        Navigation.findNavController(viewDataBinding?.tvTitle!!).popBackStack()
        (requireActivity() as BindCarActivity).goToStep1();
    }

    fun showPlateHint() {
        (requireActivity() as BindCarActivity).showImageDialog(R.drawable.mine_icon_fadongji_reference)
    }

    override fun initArguments() {
        DaggerCarComponent.builder().setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build().injectBindCarFaDongFragment(this)
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun getPageName(context: Context): String {
        return "绑定车发动机号方式"
    }

    companion object {
        private val TAG = BindCarFaDongFragment::class.java.simpleName
    }
}
