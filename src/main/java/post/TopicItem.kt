/*
 * List item with a title and an optional topic. Its navigation method opens the topic detail
 * route, passing the id as a string, and does nothing when topicId is null.
 */
package post

import com.alibaba.android.arouter.launcher.ARouter

class TopicItem {
    var title: String
    var topicId: Long? = null
    var topicName: String = ""
    constructor(title: String) {
        this.title = title
    }

    constructor(title: String, topicId: Long?, topicName: String) {
        this.title = title
        this.topicId = topicId
        this.topicName = topicName
    }

    fun navigateToTopicDetail() {
        if (topicId != null) {
            val value = topicId!!.toLong()
            // The id is passed as a string extra, so the destination reads it with the key
            // "topicId".
            ARouter.getInstance().build("/findModule/topic_item_detail")
                .withString("topicId", topicId.toString())
                .navigation()
        }
    }
}
