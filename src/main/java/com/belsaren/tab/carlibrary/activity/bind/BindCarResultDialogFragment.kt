/*
 * Shows a dialog with the outcome of a vehicle review held in an Examine object, which it keeps in
 * its arguments. onCreateView inflates the binding and then calls setupViews. setupViews picks the
 * image, message and buttons from examineResult: 0 is pending, 1 is passed, and any other value is
 * treated as failed. In the pending and passed cases the one button only dismisses. In the failed
 * case a rebind button routes to the bind screen with a BindResult built from the same Examine,
 * then dismisses.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.data.network.model.Examine
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.DialogBindResultBinding

class BindCarResultDialogFragment() : DialogFragment() {

    companion object {
        const val TAG = "BindCarResult"
    }

    // The result rides in the arguments, so the fragment the system makes again after the screen
    // turns shows the same one.
    constructor(result: Examine) : this() {
        arguments = Bundle().apply { putSerializable("result", result) }
    }

    /**
     * Read lazily on first use, which is in setupViews during onCreateView; the cast fails if the
     * arguments hold no Examine under "result".
     */
    private val result by lazy { requireArguments().getSerializable("result") as Examine }

    /**
     * Null until onCreateView assigns it; every access uses !!, so setupViews must not run before
     * the binding is set.
     */
    private var binding: DialogBindResultBinding? = null

    private fun setupViews() {
        // Each branch writes its message into result.errorMsgTip, and tvResult shows it at the
        // end. Cancel is hidden for 0 and 1; in the else branch it keeps the visibility the layout
        // gives it.
        when (result.examineResult) {
            0 -> { //审核中
                result.errorMsgTip = "车辆信息审核中"
                binding!!.img.setImageResource(R.mipmap.bind_car_reading)
                binding!!.btnCancel.visibility = View.GONE
                binding!!.btnConfirm.setOnClickListener { v: View -> this.onCloseClicked(v) }
                binding!!.btnConfirm.text = "关闭"
            }
            1 -> {  //审核通过
                result.errorMsgTip = "车辆信息审核通过"
                binding!!.img.setImageResource(R.mipmap.bind_car_success)
                binding!!.btnCancel.visibility = View.GONE
                binding!!.btnConfirm.setOnClickListener { v: View -> this.onOkClicked(v) }
                binding!!.btnConfirm.text = "确定"
            }
            else -> {  //审核未通过
                binding!!.btnConfirm.text = "重新验证"
                result.errorMsgTip = "车辆信息审核未通过"
                binding!!.img.setImageResource(R.mipmap.bind_car_error)
                binding!!.btnConfirm.setOnClickListener { v: View ->this.onRebindClicked(v) }
                binding!!.btnCancel.setOnClickListener { v: View ->this.onCancelClicked(v) }
            }
        }
        binding!!.tvVin.text = result.vin
        binding!!.tvTitle.text = result.resultRemark
        binding!!.tvResult.text = result.errorMsgTip
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onOkClicked(v: View) {
        dismiss()
    }

    private fun onRebindClicked(v: View) {
        val postcard = ARouter.getInstance().build("/carModule/car_bind")
        postcard.with(Bundle().apply {
            putSerializable("data", BindCarResultFragment.BindResult().apply {
                vin = result.vin
                // Any value above 1 collapses to 2, which BindCarResultFragment shows as its fail
                // layout; for example examineResult 3 gives state 2.
                state = if (result.examineResult > 1) 2 else result.examineResult
                // resultRemark, shown here as the dialog title, becomes the fail reason text on
                // the bind result screen.
                errorMsg = result.resultRemark
            })
        }).navigation()
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    fun close() {
        dismiss()
    }

    fun clearState() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog are ignored, so it closes through its buttons or close().
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBindResultBinding.inflate(inflater, container, false)
            .apply {
                // Exposes this fragment and its lifecycle to the layout's binding expressions.
                fragment = this@BindCarResultDialogFragment
                lifecycleOwner = this@BindCarResultDialogFragment
            }
        // Runs only after binding is assigned, which its !! accesses need.
        setupViews()
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
    }
}
