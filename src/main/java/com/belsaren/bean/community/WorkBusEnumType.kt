package com.belsaren.bean.community

/***
 *
商机的状态值
 */
enum class WorkBusEnumType(var status: Int) {
    /**
     * 待分配
     */
    STAY_DISTRIBUTION(0),

    /**
     * 已分配
     */
    ALREADY_DISTRIBUTION(1),

    /**
     * 赢
     */
    WIN(2),

    /**
     * 战败
     */
    LOSE(3),

    /**
     * 已合并
     */
    MERAGED(4);

}
