/*
 * Pairs error details, two success flags, system time and a trace id with a list of DateType
 * items.
 */
package com.belsaren.bean.base

data class BaseArrayResponse<DateType>(
    var errorCode: String,
    var errorMessage: String,
    var notSuccess: Boolean,
    var result: Boolean,
    var systemDate: String,
    var systemTimeMillis: Long,
    var traceId: String,
    var data: List<DateType>
)
