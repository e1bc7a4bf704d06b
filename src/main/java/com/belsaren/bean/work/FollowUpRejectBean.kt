package com.belsaren.bean.work

/**
 * 继续跟进时，无效原因的Bean  select
 */
data class FollowUpRejectBean(var inputReason: Int, var name: String, var type: Int)
