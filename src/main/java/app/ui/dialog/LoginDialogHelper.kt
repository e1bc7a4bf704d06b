package app.ui.dialog

import com.blankj.utilcode.util.ActivityUtils
import com.galrato.basemodule.dialog.LoginPrompts

/** The login prompt for callers that hold no Context: it is shown on the activity in front. */
object LoginDialogHelper {

    fun showLoginDialog(title: String?, cancel: String?, login: String?) {
        val activity = ActivityUtils.getTopActivity() ?: return
        LoginPrompts.showConfirmDialog(activity, title, login, cancel)
    }
}
