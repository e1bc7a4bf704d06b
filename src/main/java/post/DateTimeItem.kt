package post

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.galrato.basemodule.utils.spState.AppSpState

/**
 * The post's date row: the publish time as text, and whether the post is the signed-in user's own
 * (complete: edit and delete show; otherwise report shows).
 */
class DateTimeItem(time: Long?, authorId: String?) {
    val date: String = formatTime(time ?: 0L)
    val isComplete: Boolean

    init {
        val me = AppSpState.getInstance().userInfo
        isComplete = me != null && !TextUtils.isEmpty(me.userIdStr) && me.userIdStr == authorId
    }

    companion object {
        @JvmStatic
        fun formatTime(time: Long): String = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")
    }
}
