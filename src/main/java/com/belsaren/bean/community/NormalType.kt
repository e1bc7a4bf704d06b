/*
 * Holds two string keys. The user-info value drops the normal_ prefix that its name carries.
 */
package com.belsaren.bean.community

class NormalType {

    companion object {

        //话题详情界面
        const val NORMAL_TOPIC_DETAIL_TYPE = "normal_topic_detail_type"

        //当前APP 用户信息
        const val NORMAL_USER_INFO_DATA_TYPE = "user_info_data_type"

    }
}
