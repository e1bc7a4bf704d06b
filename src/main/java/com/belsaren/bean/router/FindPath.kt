/*
 * Lists routes for the discover module, all under "/findModule/". The prefix alone sets the group:
 * PATH_MYCOLLECTION_ACTIVITY yields "/findModule/mine_mycollection_activity" even though its leaf
 * starts with "mine_". Leaves keep their case, so "path_find_Qa_classify_activity" has a capital Q
 * while the detail route uses lowercase "qa".
 */
package com.belsaren.bean.router

class FindPath : BasePath() {
    companion object {
        /**
         * 话题帖子列表
         */
        const val PATH_FIND_TOPIC_LIST_VIEW = PATH_BASE_FIND + "topic_list_view"

        /**
         * 话题帖子详情页面：
         */
        const val PATH_FIND_TOPIC_DETAIL_VIEW = PATH_BASE_FIND + "topic_item_detail"

        /**
         * 用户详情页面
         */
        const val PATH_FIND_USER_DETAIL_VIEW = PATH_BASE_FIND + "user_detail_view"

        /**
         * 问答分类页面
         */
        const val PATH_FIND_QA_CLASSIFY_ACTIVITY = PATH_BASE_FIND + "path_find_Qa_classify_activity"

        /**
         * 问答详情页面
         */
        const val PATH_FIND_QA_DETAIL_ACTIVITY = PATH_BASE_FIND + "path_find_qa_detail_activity"

        /**
         * 精彩活动
         */
        const val PATH_FIND_COLUMN_H_MORE_VIEW = PATH_BASE_FIND + "column_h_more"

        /**
         * 专题活动
         */
        const val PATH_FIND_SPECIAL_TOPIC_MORE_VIEW = PATH_BASE_FIND + "special_topic_more"

        /**
         * 我的收藏
         */
        const val PATH_MYCOLLECTION_ACTIVITY = PATH_BASE_FIND + "mine_mycollection_activity"

        /**
         * 我参加的活动列表
         */
        const val PATH_MY_JOINACTIVELIST_ACTIVITY =
            PATH_BASE_FIND + "mine_my_joinactiveList_activity"
    }
}
