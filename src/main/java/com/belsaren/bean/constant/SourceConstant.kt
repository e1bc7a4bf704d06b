/*
 * Holds extra keys naming which screen opened a page, plus label strings sent as statistics
 * sources.
 */
package com.belsaren.bean.constant

class SourceConstant {

    companion object {

        const val SOURCE_MALL_INTEGRAL_SHOP_TYPE            = "source_mall_integral_shop_type"
        const val SOURCE_USER_DETAIL_TYPE                   = "source_user_detail_type"         //从哪个界面进入的个人详情
        const val SOURCE_TOPIC_DETAIL_TYPE                  = "source_topic_detail_type"        //从哪个界面进入的话题详情

        /*          统计数据定义                 */
        //在线客服
        const val SOURCE_ONLINE_CUSTOMER_QA_CLASSIFY    = "app-问答-常见问题"     //非车主在线客服的来源
        /**
         * These labels are literal text, so any statistics grouping depends on these exact
         * strings.
         */
        const val SOURCE_ONLINE_CUSTOMER_MINE          = "app-我的-在线客服"     //点击我的数据中在线客服



    }
}
