/*
 * Shows the last step of the bind or unbind flow for a host activity that it moves between steps.
 * initViews reads a "bind" flag and a BindResult from the arguments and moves the matching step
 * indicator in BindCarViewModel. It then shows one of the pending, success or fail layouts by
 * state, tells the host activity on state 1 or 2, and posts an EventBus event on state 1. Only a
 * passed bind sets bindSuccess. With it, confirmAndExit fetches an owner auth URL and opens it in
 * WebActivity instead of just finishing. navigateBack moves the host to an earlier step and pops
 * the navigation stack.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.google.gson.internal.LinkedTreeMap
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.VehicleLocationBean
import com.galrato.basemodule.ui.web.WebActivity
import com.galrato.ezoom.ExceptionReporter
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarResultBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView
import com.belsaren.tab.carlibrary.view.UnBindStepView
import events.MessageEvent
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class BindCarResultFragment : BaseFragment<FragmentBindCarResultBinding, BindCarViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_bind_car_result

    override fun getBindingVariableId(): Int = BR.viewModel

    /**
     * Set only when the state is 1 and the host is BindCarActivity; confirmAndExit reads it to
     * choose between the auth request and finishing.
     */
    var bindSuccess = false
    /**
     * Taken from the "bind" argument, true when the key is missing; false switches the titles and
     * the step view to the unbind ones.
     */
    var bindMode = true

    /**
     * Passed in the arguments under "data". State 0, 1 and 2 pick the pending, success and fail
     * layouts; any other state matches no branch and leaves the layouts as inflated.
     */
    class BindResult : Serializable{
        var state = 0
        var errorMsg: String? = null
        var errorMsgTip: String? = null
        var vin: String? = null

        override fun toString(): String {
            return "BindResult(state=$state, errorMsg=$errorMsg, errorMsgTip=$errorMsgTip, vin=$vin)"
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        bindMode = requireArguments().getBoolean("bind", true)
        if(bindMode){
            viewModel.bindStep.value = BindStepView.StepState.FIVE
            binding.tvSuccessTitle.text = "绑定成功"
            binding.tvFailTitle.text = "绑定失败"
        }else{
            viewModel.unbindStep.value = UnBindStepView.Step.THREE
            binding.tvSuccessTitle.text = "解绑成功"
            binding.tvFailTitle.text = "解绑失败"
        }
        // requireArguments above has already thrown if arguments were null, so this block runs
        // whenever it is reached; the cast fails if "data" holds no BindResult.
        arguments?.let {
            val activity = requireActivity()
            val result = it.getSerializable("data") as BindResult
            when (result.state) {
                0 -> {  //审核中
                    binding.layoutSuccess.visibility = View.GONE
                    binding.layoutFail.visibility = View.GONE
                    binding.layoutPending.visibility = View.VISIBLE
                }
                1 -> {  //审核通过
                    // Each host type is checked on its own; with any other host only the layouts
                    // change. The event code posted is 8 for BindCarActivity and 9 for
                    // UnBindCarActivity.
                    if (activity is BindCarActivity) {
                        activity.goToStep4()
                        EventBus.getDefault().post(
                            MessageEvent(
                                8
                            )
                        )
                        bindSuccess = true
                        binding.btnSuccessAction.text = "车联网卡实名认证"
                    }

                    if (activity is UnBindCarActivity) {
                        activity.markStepPending()
                        EventBus.getDefault().post(
                            MessageEvent(
                                9
                            )
                        )
                    }

                    binding.layoutSuccess.visibility = View.VISIBLE
                    binding.layoutFail.visibility = View.GONE
                    binding.layoutPending.visibility = View.GONE
                }
                2 -> {  //审核未通过
                    if (activity is BindCarActivity) {
                        activity.goToStep3()
                    }
                    if (activity is UnBindCarActivity) {
                        activity.markStepFailed()
                    }
                    binding.layoutSuccess.visibility = View.GONE
                    binding.layoutFail.visibility = View.VISIBLE
                    binding.layoutPending.visibility = View.GONE
                    // A null errorMsg leaves the reason text empty.
                    binding.tvFailReason.text = result.errorMsg
                }
            }
        }
    }

    fun finishHost() {
        requireActivity().finish()
    }

    /**
     * Without a passed bind this just finishes the host. With one, the request decides: a usable
     * result opens the web page and finishes, and an error keeps the screen open.
     */
    fun confirmAndExit() {
       if (bindSuccess) {
           val bean = VehicleLocationBean()
           // Uses the VIN held in the view model, not the one in the BindResult argument.
           bean.vin = viewModel.vin.value
           // The subscription is registered with the view model through addDisposable.
           viewModel.addDisposable(viewModel.dataManager2
               .getOwnerAuthUrl(bean)
               .compose(
                   ResultTransformers.transformWithLoadingAndLoginCheck(
                       viewModel, ""
                   )
               )
               .subscribe( { result -> onBindResult(result)},
                   { error -> onBindError(error) }) )
       } else {
           requireActivity().finish()
       }
    }

    private fun onBindResult(result: HttpResult<*>) {
        (result.data as? LinkedTreeMap<*, *>)?.let {
            val url = it["url"]
            val test = it["test"] as Boolean?
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("keep", true)
            intent.putExtra("title", "车主认证")
            // A missing url key makes this extra the text "null", because the value goes through a
            // string template.
            intent.putExtra("url", "$url")
            startActivity(intent)
            // Finishing after startActivity removes this screen, so leaving the web page does not
            // come back here.
            requireActivity().finish()
        }
    }

    private fun onBindError(error: Throwable) {
        // Shows the error through the view model and also reports it, wrapped in a new Exception.
        ResultTransformers.showError(viewModel, error)
        ExceptionReporter.reportException(Exception(error))
    }

    override fun initArguments() {
        // Builds the car Dagger component on a factory for the host activity and injects this
        // fragment.
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectBindCarResultFragment(this)
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        binding!!.setFragment(this)
        binding!!.setViewModel(viewModel)
    }

    /**
     * Moves BindCarActivity back to step 2, or marks the UnBindCarActivity step done, then pops
     * this destination from the nav controller found through contentLayout.
     */
    fun navigateBack() {
        val activity = requireActivity()
        if (activity is BindCarActivity) {
            activity.goToStep2()
        }

        if (activity is UnBindCarActivity) {
            activity.markStepDone()
        }

        Navigation.findNavController(binding.contentLayout).popBackStack()
    }

    override fun isTrackingEnabled(): Boolean = true

    override fun getPageName(context: Context): String = "绑车结果"
}
