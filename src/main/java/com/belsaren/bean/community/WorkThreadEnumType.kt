package com.belsaren.bean.community

/***
 * 线索状态值
 */
enum class WorkThreadEnumType(var status: Int) {
    /**
     * 待分配
     */
    STAY_DISTRIBUTION(0),

    /**
     * 已分配
     */
    ALREADY_DISTRIBUTION(1),

    /**
     * 已商机
     */
    ALREADY_OPPTY(2),

    /**
     * 无效
     */
    INVALID(3),

    /**
     * 已合并
     */
    ALREADY_MERGE(6);

}
