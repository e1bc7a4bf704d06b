package com.belsaren.bean.router

/**
 * desc: 帖子的路由
 */
object PostRouterPath : BasePath() {

    /**
     * 帖子发布页面
     */
    const val POST_PUBLISH = "/postModule/post_publish"

    /**
     * 帖子发布页面 选择话题界面
     */
    const val POST_TOPIC_SELECT = "/postModule/topic_select"

    /**
     * 帖子详情 页面
     */
    const val POST_DETAIL = "/postModule/post_detail"

    /**
     * 帖子保存图片 跳转url
     */
    const val POST_SAVE_IMG_PATH = "/postModule/post_save_img"

    /**
     * 帖子举报页面
     */
    const val POST_REPORT = "/postModule/post_report"


}
