package app.ui.dialog

import com.kongzue.dialogx.dialogs.PopTip

/** DialogX's short tip for callers that hold no Context. */
object PopTipHelper {

    fun showPopTip(text: CharSequence?) {
        PopTip.show(text)
    }
}
