/*
 * Lists the routes for the mine module, each formed as PATH_BASE_MINE plus a leaf, so
 * PATH_ABOUT_ACTIVITY becomes "/mineModule/mine_about_activity". The constants fall into runs.
 * First come the account cancellation and password screens, then settings, profile and address
 * pages, coupons and test-drive sheets. Next is a block marked as the workbench, covering business
 * opportunities, follow-up threads, their records and assignment channels. A final block covers
 * sign-in rewards, industry choice and follow-up editing. Older leaves start with "mine_" and
 * newer ones with "path_", but the prefix, not the leaf, decides the group.
 */
package com.belsaren.bean.router

/**
 * When matching a route, go by each string rather than the constant name.
 * PATH_MINE_BUISINESS_MANEUVER_ACTIVITY resolves to
 * "/mineModule/path_mine_business_maneuver_activity", and PATH_USERSELF_DETAIL_ACTIVITY resolves
 * to "/mineModule/mine_user_self_detail_activity". PATH_MINE_EDIT_THREAD_ACTIVITY resolves to
 * "/mineModule/path_mine_edit_work_thread_activity". Leaves keep their case, so
 * PATH_MYCOMMENTSANDREPLIES_ACTIVITY gives "/mineModule/mine_myCommentsAndReplies_activity",
 * capitals included.
 */
class MinePath : BasePath() {
    /**
     * Some constants share a doc comment but point to different routes. The two assignment-channel
     * entries have the leaves "path_mine_work_thread_relation_activity" and
     * "path_mine_work_bus_relation_activity". The record pairs, such as
     * PATH_MINE_EDIT_THREAD_RECORD_ACTIVITY and PATH_EDIT_THREAD_ONE_RECORD_ACTIVITY, also differ.
     * Every leaf in this class is distinct, so each constant gives its own route, and a new entry
     * should keep that because two equal strings could not be told apart. Five cancellation leaves
     * begin with "mine_cancleaccount", yet as whole strings they stay different.
     */
    companion object {
        /**
         * 注销账户失败:
         */
        const val PATH_CANCLEACCOUNT_FAIL_ACTIVITY = PATH_BASE_MINE + "mine_cancleaccount_fail_activity"

        /**
         * 账户注销成功:
         */
        const val PATH_CANCLEACCOUNTSUCCESS_ACTIVITY = PATH_BASE_MINE + "mine_cancleaccountsuccess_activity"

        /**
         * 注销说明页面:
         */
        const val PATH_CANCLEACCOUNT_DES_ACTIVITY = PATH_BASE_MINE + "mine_cancleaccount_des_activity"

        /**
         * 通过手机验证注销：
         */
        const val PATH_CANCLEACCOUNT_BYPHONE_ACTIVITY = PATH_BASE_MINE + "mine_cancleaccount_byphone_activity"

        /**
         * 注销账户：
         */
        const val PATH_CANCLEACCOUNT_ACTIVITY = PATH_BASE_MINE + "mine_cancleaccount_activity"

        /**
         * 修改密码成功
         */
        const val PATH_CHANGEPASSSUCCESS_ACTIVITY = PATH_BASE_MINE + "mine_changepasssuccess_activity"

        /**
         * 账户安全页面
         */
        const val PATH_ACCOUNTSAFE_ACTIVITY = PATH_BASE_MINE + "mine_accountsafe_activity"

        /**
         * 关于
         */
        const val PATH_ABOUT_ACTIVITY = PATH_BASE_MINE + "mine_about_activity"

        /**
         * 设置页面
         */
        const val PATH_SETTING_ACTIVITY = PATH_BASE_MINE + "mine_setting_activity"

        /**
         * 用户反馈添加页面
         */
        const val PATH_FEED_BACK_ACTIVITY = PATH_BASE_MINE + "mine_feed_back_activity"

        /**
         * 消息
         */
        const val PATH_MYMESSAGE_ACTIVITY = PATH_BASE_MINE + "mine_mymessage_activity"

        /**
         * 我的签名
         */
        const val PATH_SIGNETURE_ACTIVITY = PATH_BASE_MINE + "mine_signeture_activity"

        /**
         * 自己信息编辑
         */
        const val PATH_MYINFO_ACTIVITY = PATH_BASE_MINE + "mine_myinfo_activity"

        /**
         * 用户自己详情
         */
        const val PATH_USERSELF_DETAIL_ACTIVITY = PATH_BASE_MINE + "mine_user_self_detail_activity"

        /**
         * 用户添加地址页面
         */
        const val PATH_NEWADDRESS_ACTIVITY = PATH_BASE_MINE + "mine_newaddress_activity"

        /**
         * 用户收货地址页面
         */
        const val PATH_SHIPPINGADDRESS_ACTIVITY = PATH_BASE_MINE + "mine_shippingaddress_activity"

        /**
         * 地址管理
         */
        const val PATH_ADDRESSADMIN_ACTIVITY = PATH_BASE_MINE + "mine_addressadmin_activity"

        /**
         * 我的地址首页
         */
        const val PATH_ADDRESSMAIN_ACTIVITY = PATH_BASE_MINE + "mine_addressmain_activity"

        /**
         * 评论与回复
         */
        const val PATH_MYCOMMENTSANDREPLIES_ACTIVITY = PATH_BASE_MINE + "mine_myCommentsAndReplies_activity"

        /**
         * 我的粉丝
         */
        const val PATH_MYATTENTION_ACTIVITY = PATH_BASE_MINE + "mine_myattention_activity"


        /**
         * 优惠券页面：
         */
        const val PATH_MINE_COUPON_ACTIVITY = PATH_BASE_MINE + "path_mine_coupon_activity"

        /**
         * 历史优惠券页面：
         */
        const val PATH_MINE_HISTORY_COUPON_ACTIVITY =
            PATH_BASE_MINE + "path_mine_history_coupon_activity"

        /**
         * 更多优惠券页面
         */
        const val PATH_MINE_MORE_COUPON_ACTIVITY =
            PATH_BASE_MINE + "path_mine_more_coupon_activity"
        /**
         * 优惠券生效门店(可用门店)
         */
        const val PATH_COUPON_APPLICABLE_STORE_ACTIVITY =
            PATH_BASE_MINE + "path_coupon_applicable_store_activity"

        /**
         * 试驾单列表
         */
        const val PATH_MINE_TEST_DRIVE_SHEET_ACTIVITY =
            PATH_BASE_MINE + "path_test_drive_sheet_activity"

        /**
         * 发起试驾单页面：
         */
        const val PATH_MINE_ADD_TEST_DRIVE_SHEET_ACTIVITY =
            PATH_BASE_MINE + "path_add_test_drive_sheet_activity"

        /**
         * 操作轨迹日志进行查看:
         */
        const val PATH_MINE_OPERATION_LOG_ACTIVITY =
            PATH_BASE_MINE + "path_mine_operation_log_activity"
        /**************************   工作台     **********************************/
        /**
         * 我的工作台
         */
        const val PATH_USER_WORKBENCH_ACTIVITY = PATH_BASE_MINE + "path_user_workbench_activity"

        /**
         * 我的业务页面
         */
        const val PATH_ALL_BUSINESS_ACTIVITY = PATH_BASE_MINE + "path_all_business_activity"


        /**
         * 业务机会进行列表
         */
        const val PATH_MINE_BUSINESS_OPP_ACTIVITY =
            PATH_BASE_MINE + "path_mine_business_opp_activity"

        /**
         * 增加点击业务机会进去
         */
        const val PATH_MINE_ADD_BUSINESS_OPP_ACTIVITY =
            PATH_BASE_MINE + "path_mine_add_business_opp_activity"

        /**
         * 操作业务机会详情进去
         */
        const val PATH_MINE_WORK_MANEUVER_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_maneuver_activity"

        /**
         * 用于我的跟进列表查看通道操作单子
         */
        const val PATH_MINE_WORK_ORDER_FORM_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_order_form_activity"

        /**
         * 业务机会并肩蜀第归属点击进行查找查看
         */
        const val PATH_MINE_WORK_BUS_ORDER_FORM_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_bus_order_form_activity"

        /**
         * 对业务机会进行操作跟进
         */
        const val PATH_MINE_BUISINESS_MANEUVER_ACTIVITY =
            PATH_BASE_MINE + "path_mine_business_maneuver_activity"

        /**
         * work业务详情进入
         */
        const val PATH_MINE_WORK_THREAD_DETAIL_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_thread_detail_activity"
        /**
         * 增加跟进记录
         */
        const val PATH_MINE_WORK_THREAD_RECORD_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_thread_record_activity"

        /**
         * 编辑跟进记录
         */
        const val PATH_MINE_EDIT_THREAD_RECORD_ACTIVITY =
            PATH_BASE_MINE + "path_mine_edit_thread_record_activity"

        /**
         * 业务机会详细进
         */
        const val PATH_MINE_BUSINESS_DETAIL_ACTIVITY =
            PATH_BASE_MINE + "path_mine_business_detail_activity"

        /**
         * 跟进记录
         */
        const val PATH_MINE_BUSINESS_RECORD_ACTIVITY =
            PATH_BASE_MINE + "path_mine_business_record_activity"

        /**
         * 编辑业务信息
         */
        const val PATH_EDIT_BUSINESS_INFO_ACTIVITY =
            PATH_BASE_MINE + "path_edit_business_info_activity"
        /**
         * 我的跟进列表界面
         */
        const val PATH_MINE_THREAD_ACTIVITY = PATH_BASE_MINE + "path_mine_thread_activity"
        /**
         * 工作跟进模块列表横向tab切换栏目
         */
        const val PATH_MINE_WORK_THREAD_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_thread_activity"

        /**
         * 跟进记录
         */
        const val PATH_EDIT_BUSINESS_ONE_RECORD_ACTIVITY =
            PATH_BASE_MINE + "path_edit_business_one_record_activity"
        /*
       编辑跟进记录
        */
        const val PATH_EDIT_THREAD_ONE_RECORD_ACTIVITY =
            PATH_BASE_MINE + "path_edit_thread_one_record_activity"
        /**
         * 做一个操作日志搜索界面
         */
        const val PATH_MINE_WORK_SEARCH_ACTIVITY = PATH_BASE_MINE + "path_mine_work_search_activity"

        /**
         * 增加点击跟进
         */
        const val PATH_MINE_ADD_THREAD_ACTIVITY = PATH_BASE_MINE + "path_mine_add_thread_activity"

        /**
         * 修改我的兴趣界面列表
         */
        const val PATH_MINE_USER_INTEREST_VIEW_ACTIVITY =
            PATH_BASE_MINE + "path_mine_user_interest_view_activity"
        /**
         * 可以指派出去的渠道
         */
        const val PATH_MINE_WORK_THREAD_RELATION_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_thread_relation_activity"

        /**
         * 全部工作跟进列表，入账：
         */
        const val PATH_MINE_ALL_WORK_THREAD_ACTIVITY =
            PATH_BASE_MINE + "path_mine_all_work_thread_activity"
        /**
         * 可以指派出去的渠道
         */
        const val PATH_MINE_WORK_BUS_RELATION_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_bus_relation_activity"

        /**
         * 试驾车单进行操作(编辑和结束):
         */
        const val PATH_MINE_WORK_BUS_TEST_DRIVE_ACTIVITY =
            PATH_BASE_MINE + "path_mine_work_bus_test_drive_activity"

        /**
         * 编辑业务机会
         */
        const val PATH_MINE_EDIT_BUSINESS_RECORD_ACTIVITY =
            PATH_BASE_MINE + "path_mine_edit_business_record_activity"

        /**
         * 我的预约试驾单列表功能入口:
         */
        const val PATH_WORK_THREAD_TEST_DRIVE_ACTIVITY =
            PATH_BASE_MINE + "path_work_thread_test_drive_activity"
        /**************************   工作台     **********************************/
        /*********************************需求管理***************************/
        /**
         * 规则主页进入：
         */
        const val PATH_SIGNIN_LIST_ACTIVITY = PATH_BASE_MINE + "path_signin_list_activity"

        /**
         * 签到奖励页面
         */
        const val PATH_SIGNIN_REWARD_ACTIVITY = PATH_BASE_MINE + "path_signin_reward_activity"

        /**
         * 选择用户所属行业,这个规则其实也就是在进行关系绑定的功能
         */
        const val PATH_MAIN_USER_INDUSTRY_VIEW_ACTIVITY =
            PATH_BASE_MINE + "path_main_user_industry_view_activity"
        /**
         * 编辑工作跟进
         */
        const val PATH_MINE_EDIT_THREAD_ACTIVITY =
            PATH_BASE_MINE + "path_mine_edit_work_thread_activity"
        /*********************************需求管理***************************/
    }
}
