/*
 * Gathers string constants used as event keys. Each value is its constant's name in lower case
 * with an event_ prefix, for example AUDIT_OF_PARTNERS_RESULT becomes
 * event_audit_of_partners_result. A new key that follows this pattern cannot clash with an
 * existing one as long as its name is new.
 */
package events

class EventKeys{
    /**
     * Members of the companion object are reached as EventKeys.NAME without an instance. Each
     * const val is a compile-time constant copied into the code that reads it, so after a value
     * changes, every caller must be recompiled to see it.
     */
    companion object{

        const val AUDIT_OF_PARTNERS_RESULT = "event_audit_of_partners_result"
        /**
         * The value differs from USER_LOGIN_SUCCEED_TYPE further down, so code that matches one of
         * these keys never matches events sent under the other.
         */
        const val SIGN_IN_SUCCEED_TYPE = "event_sign_in_succeed_type"
        const val CUT_TAB_MALL_VIEW_TYPE = "event_cut_tab_mall_view_type"
        const val USER_SELECT_INTEREST_VIEW_TYPE = "event_user_select_interest_view_type"
        const val USER_SELECT_INDUSTRY_VIEW_TYPE = "event_user_select_industry_view_type"
        const val COUPON_RECEIVE_SUCCESSFULLY_VIEW_TYPE = "event_coupon_receive_successfully_view_type"
        const val CLOSE_CAR_ORDER_VIEW_TYPE = "event_close_car_order_view_type"

        /**
         * TO_CAR_OWNER_VIEW_CODE and TO_NO_CAR_VIEW_CODE are separate strings, so code that must
         * react to both has to check each of them.
         */
        const val TO_CAR_OWNER_VIEW_CODE = "event_to_car_owner_view_code"
        const val TO_NO_CAR_VIEW_CODE = "event_to_no_car_view_code"

        const val SAVE_POST_IMG_VIEW_CODE = "event_save_post_img_view_code"

        /**
         * 微信小程序 支付结果回调结果
         */
        const val WX_MIN_PAYMENT_RESULT_CODE = "event_wx_min_payment_result_code"
        /**
         * 切换底部tab 状态
         */
        const val APP_BOTTOM_TAB_CLICK_CODE = "event_app_bottom_tab_click_code"
        /**
         * Its value differs from TO_CAR_OWNER_VIEW_CODE above, so the sender and the receiver must
         * use the same constant.
         */
        const val USER_IS_CAR_OWNER_CODE = "event_user_is_car_owner_code"
        const val WEB_GO_ROOT_PAGE_CODE = "event_web_go_root_page_code"
        /**
         * 发起定位成功 回调类型
         */
        const val GET_POSITIONING_SUCCESSFULLY="event_get_positioning_successfully"
        /**
         * Follows the same event_ prefix and lower-case pattern as the key above it, even though
         * it has no description.
         */
        const val GET_MESSAGE_SUCCESSFULLY="event_get_message_successfully"
        /**
         * 暂停视频 类型
         */
        const val STOP_VIDEO_VIEW_TYPE = "event_stop_video_view_type"


        /**
         * 用户登录成功 类型
         */
        const val USER_LOGIN_SUCCEED_TYPE = "event_user_login_succeed_type"

        /**
         * 用户退出成功 类型
         */
        const val USER_EXIT_SUCCEED_TYPE = "event_user_exit_succeed_type"

        /**
         * 选择好门店 回传值
         */
        const val SELECT_SHOP_ADDRESS_TYPE = "event_select_shop_address_type"

        /**
         * 新增商机成功
         */
        const val ADD_WORK_BUS_SUCCEED_TYPE = "event_add_work_bus_succeed_type"

        /**
         * 更新商机-跟进状态 类型
         */
        const val UPDATE_BUS_FOLLOW_UP_STATUS = "event_update_bus_follow_up_status"
        /**
         * 更新商机-信息 类型
         */
        const val UPDATE_BUS_INFO_DATA_TYPE = "event_update_bus_info_data_type"
        /**
         * 更新工作台-单个工单记录 类型
         */
        const val UPDATE_WORK_ONE_RECORD_TYPE = "event_update_work_one_record_type"

        /**
         * 新增记录成功
         */
        const val ADD_RECORD_SUCCEED_TYPE = "event_add_record_succeed_type"

        /**
         * 新增线索记录成功
         */
        const val ADD_THREAD_RECORD_SUCCEED_TYPE = "event_add_thread_record_succeed_type"

        /**
         * 更新线索-跟进状态 类型
         */
        const val UPDATE_THREAD_FOLLOW_UP_STATUS = "event_update_thread_follow_up_status"

        /**
         * 新增工作台线索成功
         */
        const val ADD_WORK_THREAD_SUCCEED_TYPE = "event_add_work_thread_succeed_type"

        /**
         * 选择试驾车 回传值
         */
        const val CHOOSE_TEST_DRIVE_SUCCEED_TYPE = "event_choose_test_drive_succeed_type"

        /**
         * 更新线索-信息 类型
         */
        const val UPDATE_THREAD_INFO_DATA_TYPE = "event_update_thread_info_data_type"

        /**
         * viewpager 左右滑动状态
         */
        const val VIEW_PAGER_SLIDE_TYPE = "event_view_pager_slide_type"

        /**
         * 发现 左右滑动状态
         */
        const val FIND_VIEW_PAGER_SLIDE_TYPE = "event_find_view_pager_slide_type"
    }
}
