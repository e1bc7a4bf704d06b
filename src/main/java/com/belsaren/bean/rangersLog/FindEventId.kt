/*
 * Holds click event-name strings for the discover screen: function icons, top-level post
 * categories, post info, activities and posts. Each one is a compile-time constant.
 */
package com.belsaren.bean.rangersLog

class FindEventId {
    companion object {
        const val CLICK_FUNCTION_ICON = "click_function_icon" //点击功能图标
        const val CLICK_DISCOVER_TOP_CATEGORY = "click_discover_top_category" //点击帖子顶级分类
        const val CLICK_POST_MESSAGE = "click_post_message" //点击帖子信息
        const val CLICK_ACTIVITY = "click_activity" //点击活动
        const val CLICK_INVITATION = "click_invitation" //点击帖子
    }
}
