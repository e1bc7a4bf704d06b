/*
 * Hosts the car-binding flow: onCreate puts a navigation host built from the navi_bind_car graph
 * into the content container and passes it the launch intent's extras as start arguments. The step
 * fragments inside it cast requireActivity() to this class to move the step indicator and show
 * reference images, and each builds its CarViewModelFactory from this activity. Progress comes
 * back through viewModel.bindStep, which initData observes to set the step view.
 * viewModel.verified decides whether back needs confirmation.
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
import com.galrato.basemodule.ui.DialogUtil
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel

/**
 * 绑车
 */
@Route(path = "/carModule/car_bind")
class BindCarActivity : BaseActivity<ActivityBindCarBinding, BindCarViewModel>() {

    /**
     * Created on the first showImageDialog call and kept while the activity lives; later calls
     * only swap the image.
     */
    private var dialog: Dialog? = null
    private var dialogImage: ImageView? = null;

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_car
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Builds the car component on top of the application's base component and injects this
     * activity, with the view model factory created from this activity.
     */
    override fun initParams() {
        DaggerCarComponent.builder()
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .setModule(CarViewModelFactory(this))
            .build()
            .injectBindCarActivity(this)
    }

    override fun initViews() {
        super.initViews()
        // Exposes this activity and the view model to the layout, so layout expressions can call
        // the public methods here.
        binding!!.setActivity(this)
        binding!!.setViewModel(viewModel)
    }

    fun showBindTitle() {
        binding!!.titleText.text = getString(R.string.mine_bind_title)
        binding!!.titleLayout.visibility = View.GONE
    }

    fun onBackClick() {
        onBackPressed()
    }

    fun showHotlineDialog() {
        showDialog(
            DialogUtil.DialogParams()
                .setContent(getString(R.string.mine_bind_consumer_hotline))
                .setCancelText(getString(R.string.mine_service_tel_cancel))
                .setConfirmText(getString(R.string.mine_service_tel_dial))
                .setCancelListener(View.OnClickListener {
                    hideDialog()
                })
                .setConfirmListener(View.OnClickListener {
                    // The dialog is closed before dialing, and the number to call comes from a
                    // string resource.
                    hideDialog()
                    callPhoneWithPermission(getString(R.string.mine_bind_consumer_hotline_num))
                })
        )
    }

    /**
     * The engine-number and certificate fragments call this after popping back; it calls
     * selectStepThree on the step view.
     */
    fun goToStep1() {
        binding.stepViews.selectStepThree()
    }

    fun goToStep2() {
        binding.stepViews.resetStepFive()
    }

    fun goToStep3() {
        binding.stepViews.showStepFiveError()
    }
    fun showImageDialog(resId: Int) {
        // When dialog is null, one dialog and one ImageView are created and linked. After that
        // only the image changes, so showing the engine-number hint and then the certificate hint
        // reuses the same dialog.
        if (dialog == null) {
            dialog = Dialog(this, R.style.CustomDialog)
            dialogImage = ImageView(this)
            dialogImage!!.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            dialog!!.setContentView(dialogImage!!)
        }
        dialogImage!!.setImageResource(resId)
        dialog!!.show()
    }

    fun goToStep4() {
        binding.stepViews.finishStepFive()
    }

    /**
     * Once viewModel.verified is true, back asks for confirmation. Cancel only closes the
     * dialog; only confirm reaches super and leaves.
     */
    override fun onBackPressed() {
        if (viewModel.verified) {
            showCancelConfirm("是否退出绑定？", View.OnClickListener {
                hideDialog()
            }, View.OnClickListener {
                hideDialog()
                // The qualified super reaches the base activity directly, so confirming leaves
                // without running the verified check again.
                super.onBackPressed()
            })
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intent.extras may be null, and then the graph's start destination gets no arguments.
        val navHostFragment = NavHostFragment.create(R.navigation.navi_bind_car, intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, navHostFragment).commit()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.bindStep.observe(this, Observer {
            // it!! throws if bindStep is set to null; the fragments here set non-null StepState
            // values such as TWO and FOUR.
            binding.stepViews.setStep(it!!)
        })
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

}
