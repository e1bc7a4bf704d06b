/*
 * Collects the keys under which values are kept in shared preferences: agreement and login state,
 * cached screen data, search conditions and the server time offset. Each key is a distinct string,
 * so no two features share an entry; reusing a value would let one feature overwrite another's
 * data. Keys are const, so renaming a value leaves data stored under the old string unread on
 * installed devices.
 */
package com.belsaren.bean.constant

/**
 * description ：sharepreferences中存储的字段key
 *
 * 需要先定义常量
 * 在通过常量转换一下，存储起来，初始化时再使用一下
 */
class SpConstants {

    /**
     * Constants sit in a companion object, so callers write SpConstants.KEY without creating an
     * instance.
     */
    companion object {

        /** 是否同意过app的user agreement，还有隐私条款等*/
        const val SP_APP_START_USER_AGREEMENT               = "sp_app_start_user_agreement"
        /**
         * The agreement and ad keys share the sp_app_start prefix but are independent entries,
         * each written and cleared on its own.
         */
        const val SP_APP_START_AD_TYPE                      = "sp_app_start_ad_type"
        /** 存储下androidID，android10以及以上的要用来生下token，*/
        const val SP_ANDROID_ID                             = "sp_android_id"

        /** user登录后存储token*/
        const val SP_LOGIN_ACCESS_TOKEN                     = "sp_login_access_token"
        /** 是否 车主 */
        const val SP_USER_CAR_OWNER_TYPE                    = "sp_user_car_owner_type"

        /**
         * 账户信息存储SP中的key
         */
        const val USER_INFO_KEY                             = "sp_user_info"
        /**
         * 登录用户的手机号
         */
        const val SP_LOGIN_MOBILE                           = "sp_login_mobile"
        /**
         * 授权码
         */
        const val SP_LOGIN_AUTH_KEY                         = "sp_login_auth_key"

        /**
         * 在看一下无车界面某一个组件时，自己做了一些标识，防止照成多余的请求
         */
        const val SP_NO_VEHICLE_VIEW_CODE                   = "no_vehicle_view_code"

        /** 登录jmev时store请求时 存储的code*/
        const val SP_USER_LOGIN_JMEV_CODE                   = "sp_user_login_jmev_code"

        /** 汽车首页新增数据 来回切换，会用*/
        const val SP_CAR_MAIN_VIEW_PAGE_NOW_TYPE            = "sp_car_main_view_page_now_type"

        /** 开启页广告页展示的图片*/
        const val SP_APP_SERVER_MAP_ADDRESS_TYPE            = "sp_app_server_map_address_type"
        /** 添加的jpush传过来的相关地址 ，类似格式：添加微信xxxxxxxxx  这个地址不在上面的广告图的中*/
        const val SP_ADD_MAP_ADDRESS_TYPE                   = "sp_add_map_address_type"

        /** 业务办理时 搜索条件*/
        const val SP_BUSINESS_SEARCH_TYPE                   = "sp_business_search_type"

        /** 异常消息处理 退出登录后不要再次绑定拉取数据了*/
        const val SP_WORKBENCH_THREAD_BUS_BEHAVIOR_OF_SOURCE = "sp_workbench_thread_bus_behavior_of_source"

        /** 车圈搜索内容缓存在内存中*/
        const val SP_FIND_REC_LIST_DATA_TYPE                = "sp_find_rec_list_data_type"

        /** workbench根据string定义的用户权限的保存*/
        const val SP_WORKBENCH_USER_FUNCTION_TYPE           = "sp_workbench_user_function_type"

        /** 工作台-任务二级页面-跟员工相关数据存储*/
        const val SP_WORK_FOLLOW_UP_PEOPLE_TYPE             = "sp_work_follow_up_people_type"

        /** 工作台-消息详情中关于客户数据的缓存，目前这个是给消息详情里面用，保证行内要赶在下面的前面*/
        const val SP_WORK_BUS_HEAD_INFO_TYPE                = "sp_work_bus_head_info_type"

        /** 工作台-待跟进客户-跟员工相关数据存储*/
        const val SP_WORK_ONE_RECORD_TYPE                   = "sp_work_one_record_type"
        /** 工作台-待跟进客户-搜索条件*/
        const val SP_WORK_THREAD_SEARCH_TYPE                = "sp_work_thread_search_type"

        /**服务器和本地时间差*/
        const val SP_SERVER_TIME_DIFFERENCE_TYPE            = "sp_server_time_difference_type"


        /** 客户详情中 基本信息基本信息缓存*/
        const val SP_WORK_BUS_BASIC_INFORMATION_TYPE        = "sp_work_bus_basic_information_type"

        /** 业务详情时 详情缓存*/
        const val SP_WORK_THREAD_DETAIL_DATA_TYPE           = "sp_work_thread_detail_data_type"

        /**
         * This key pairs with the next one: this one keeps the chosen configuration, the next
         * flags that the chosen car changed.
         */
        const val SP_CAR_ORDER_SELECT_CONFIG                = "sp_car_order_select_config"  //购物车配置选择结果，编码
        const val SP_CAR_ORDER_SELECT_CHANGE_CODE           = "sp_car_order_select_change_code" //用户选择车时车发生变化

        const val SP_FIND_TOP_BANNER_TYPE                   = "sp_find_top_banner_type"     //广场上新页面banner循环

        /**
         * The no-vehicle carousel and the find banner keep separate keys, so their carousel states
         * never overwrite each other.
         */
        const val SP_CAR_NO_VEHICLE_TOP_VALUE_TYPE          = "sp_car_no_vehicle_top_value_type" //无车广告图轮播显示

        /**
         * This key shares the sp_find_top prefix with the banner key above, yet it is a separate
         * entry, so storing icons leaves the banner value untouched.
         */
        const val SP_FIND_TOP_ICON_TYPE                     = "sp_find_top_icon_type"

        /**
         * There is a single key, so each stored value replaces the previous one rather than
         * keeping a history.
         */
        const val SP_OUT_URL_TO_VIEW_TYPE                   = "sp_out_url_to_view_type"         //外链跳转H5带上的一些信息



    }
}
