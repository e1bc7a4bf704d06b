/*
 * Holds mine-page event names for online customer service and list clicks.
 */
package com.belsaren.bean.rangersLog

class MineEventId {
    companion object {
        const val CLICK_ONLINE_CUSTOMER_SERVICE = "click_online_service" //点击在线客服
        const val CLICK_MINE = "click_mine" //点击我的列表
    }
}
