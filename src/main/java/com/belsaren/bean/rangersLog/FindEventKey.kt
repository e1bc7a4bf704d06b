/*
 * Holds parameter keys for discover-screen events. Each trailing comment lists the values that key
 * is expected to carry, such as favourite, comment or like.
 */
package com.belsaren.bean.rangersLog

class FindEventKey {
    companion object {

        const val TOP_CATEGORY = "top_category" //帖子顶级分类[车生活,交友,车友会]
        const val CATEGORY_NAME = "category_name" //帖子二级分类名称
        const val POST_MESSAGE = "post_message" //点击帖子信息[收藏,评论,点赞]
        const val ACTIVITY_CLICK = "activity_click" //点击活动[详情,发帖,增加话题]
        const val POST_CLICK = "post_click" //点击帖子[评论,投票,收藏,点赞,举报]
    }
}
