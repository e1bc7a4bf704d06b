/*
 * Shows the safety notice layout as a dialog that is 85% of the screen width, for example 918 px
 * on a 1080 px wide screen, with its height wrapping the content. Tapping the agree button calls
 * the listener set through setOnAgreeListener, if one is set, and then dismisses the dialog.
 */
package com.galrato.module.service.ui.rpa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.galrato.module.service.R

class SafetyNoticeDialogFragment : DialogFragment() {
    interface OnAgreeListener {
        fun onAgree()
    }

    /**
     * Held only in this field, so a recreated dialog has no listener until it is set again.
     */
    private var agreeListener: OnAgreeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 1. 设置布局
        return inflater.inflate(R.layout.dialog_safety_notice, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(), // 屏幕宽度的85%
           WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 2. 绑定按钮事件
        view.findViewById<Button>(R.id.btn_agree).setOnClickListener {
            agreeListener?.onAgree()
            dismiss() // 关闭弹框
        }
    }

    fun setOnAgreeListener(listener: OnAgreeListener) {
        this.agreeListener = listener
    }
}
