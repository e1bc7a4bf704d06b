/*
 * Wraps an optional author for data binding and exposes three observable flags: not-self, friend
 * and customer-service. The init block sets the flags once from the author. Follow and unfollow
 * actions update friendState through updateFriendRelation. With a null author, the flags keep
 * their defaults (friend false, not-self true, customer-service false).
 */
package post

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.galrato.basemodule.data.network.model.post.Author
import com.galrato.basemodule.data.network.model.post.User
import com.galrato.basemodule.utils.spState.AppSpState

class UserProfileViewModel(_author: Author?) {

    var author: Author? = _author

    val friendState:ObservableField<Boolean> = ObservableField(false)

    val notSelfState:ObservableField<Boolean> = ObservableField(true)

    val customerServiceState:ObservableField<Boolean> = ObservableField(false)

    init {
        author?.let { author ->
            val userInfo = AppSpState.getInstance().userInfo
            // True when no user is stored, the stored id is empty, or the ids differ. Only a
            // matching non-empty id marks the profile as the user's own.
            notSelfState.set(
                userInfo == null
                        || TextUtils.isEmpty(userInfo.userIdStr)
                        || !userInfo.userIdStr.equals(author.userIdStr)
            )
            friendState.set(isFriend(author))
            customerServiceState.set(hasCustomerServiceLabel(author))
        }
    }

    val nickname: String? get() = author?.nickname

    val photo: String? get() = author?.photo


    /**
     * Falls back to a fixed placeholder text when there is no author or the author gives no
     * signature.
     */
    val signature: String
        get() {
            val authorSignature = author?.signatureOrDefault
            return authorSignature ?: "TA什么都没有填写"
        }


    /**
     * Only relation values 1 and 3 count as a friend. Values 0 and 2, and a null user, give false.
     */
    fun isFriend(author: User?): Boolean {
        return if (author != null) {
            val friendRelation: Int = author.friendRelation
            friendRelation == 1 || friendRelation == 3
        } else false
    }

    //拥有客服标签的判断
    private fun hasCustomerServiceLabel(author: User?): Boolean {
        val userLabelMap = author?.labelMap
        if (author != null && userLabelMap != null) {
            val customerLabel = userLabelMap["customerServiceType"]
            // A present label whose value is 0 counts the same as a missing label.
            return customerLabel != null && customerLabel.labelValueOrZero != 0
        }
        return false
    }

    // 更新好友标签状态
    fun updateFriendRelation(author: User?, isFollow: Boolean) {
        if (author == null) return
        val friendRelation = author.friendRelation
        // The follow transition maps 2 to 3 and anything else to 1. The unfollow transition maps 3
        // to 2 and anything else to 0. For example, follow on 2 gives 3, then unfollow gives 2
        // again.
        if (isFollow) {
            //关注操作
            if (friendRelation == 2) {
                author.friendRelation = 3
            } else {
                author.friendRelation = 1
            }
        } else {
            //取消关注操作
            if (friendRelation == 3) {
                author.friendRelation = 2
            } else {
                author.friendRelation = 0
            }
        }
        //更新好友标签状态
        this.author?.let{ friendState.set(isFriend(it)) }
    }
}
