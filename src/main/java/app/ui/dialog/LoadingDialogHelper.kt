package app.ui.dialog

import com.kongzue.dialogx.dialogs.WaitDialog

/** DialogX's wait dialog for callers that hold no Context; WaitDialog.dismiss() closes it. */
object LoadingDialogHelper {

    fun showLoading() {
        WaitDialog.show("")
    }
}
