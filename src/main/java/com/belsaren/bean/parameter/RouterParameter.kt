/*
 * Collects the string keys that screens use to pass extras through ARouter, covering user details,
 * dictionary codes, posts, work and reward lists, columns, the mall, Q&A, post creation, sign-in
 * and car orders. Each value must stay unique, because two extras sharing a key in one bundle
 * would overwrite each other. Sender and receiver should both reference these constants so the
 * strings always match.
 */
package com.belsaren.bean.parameter

class RouterParameter {

    companion object {

        // arouter参数 -- 用户详情类型
        const val ROUTER_USER_INFO_DETAIL_TYPE = "router_user_info_detail_type"

        // arouter参数 -- 兴趣字典编码
        const val ROUTER_USER_INTEREST_CODE = "router_user_interest_code"
        // arouter参数 -- 行业字典编码
        const val ROUTER_USER_INDUSTRY_CODE = "router_user_industry_code"

        // arouter参数 -- 帖子详情类型
        const val ROUTER_TOPIC_DETAIL_TYPE = "router_topic_detail_type"

        // arouter参数 -- 全部工作ID
        const val ROUTER_WORK_BENCH_ID_TYPE = "router_work_bench_id_type"
        // arouter参数 -- 全部工作来入口类型
        const val ROUTER_WORK_BENCH_SOURCE_TYPE = "router_work_bench_source_type"
        // arouter参数 -- 以此工作ID
        const val ROUTER_WORK_ONE_RECORD_ID_TYPE = "router_work_one_record_id_type"
        // arouter参数 -- 工作详情来入口类型
        const val ROUTER_WORK_DETAIL_SOURCE_TYPE = "router_work_detail_source_type"
        // arouter参数 -- 工作悬赏
        const val ROUTER_WORK_BUS_OPP_ID_TYPE = "router_work_bus_opp_id_type"

        // arouter参数 -- 全部悬赏
        const val ROUTER_ALL_WORK_BUS_TAB_TYPE = "router_all_work_bus_tab_type"
        /**
         * Thread-list counterpart of the reward tab key above.
         */
        const val ROUTER_ALL_WORK_THREAD_TAB_TYPE = "router_all_work_thread_tab_type"
        // arouter参数 -- 工作详情ID
        const val ROUTER_WORK_THREAD_ID_TYPE = "router_work_thread_ID_type"
        // arouter参数 -- 工作搜索
        const val ROUTER_WORK_THREAD_SEARCH_TYPE = "router_wor_thread_search_type"

        // arouter参数 --- 热门
        const val ROUTER_TOPIC_POPULAR_TYPE = "router_topic_popular_type"
        // arouter参数 --- 专栏的分类
        const val ROUTER_COLUMN_H_MORE_TYPE = "router_column_h_more_type" // 专栏的分类
        // arouter参数 --- 专题更多
        const val ROUTER_SPECIAL_TOPIC_MORE_TYPE = "router_special_topic_more_type"

        // arouter参数 --- 商城分类
        const val ROUTER_MALL_SHOP_TYPE_VIEW = "router_mall_shop_type_view"

        // arouter参数 --- 问答详情页面
        const val ROUTER_QA_DETAIL_TYPE_VIEW = "router_qa_detail_type_view"

        // arouter参数 --- 发帖页面
        const val ROUTER_CREATE_POST_VIEW_TYPE = "router_create_post_view_type"

        // arouter参数 --- 保存帖子页面
        const val ROUTER_SAVE_POST_IMG_VIEW_TYPE = "router_save_post_img_view_type"

        // arouter参数 --- 签到
        const val ROUTER_SIGN_IN_STATE_TYPE = "router_sign_in_state_type"

        /**
         * This value starts with route_ rather than router_, so a search by the router_ prefix
         * will not find it.
         */
        const val ROUTE_CAR_ORDER_DEPLOY_TYPE = "route_car_order_deploy_type"

    }
}
