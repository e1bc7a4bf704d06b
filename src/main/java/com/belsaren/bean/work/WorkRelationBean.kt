package com.belsaren.bean.work

/**
 * 线索信息
 */

data class WorkRelationBean(
    var carTypeName: String,
    var createDate: Long,
    var leadId: Int,
    var opptyId: Int,
    var leadSource: String,
    var bizOpptySource: String,
    var mobile: String,
    var sourceActionName: String,
    var userName: String
)
