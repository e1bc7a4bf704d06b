/*
 * Carries the same status fields as BaseArrayResponse, but data holds a single DateType value
 * instead of a list.
 */
package com.belsaren.bean.base

data class BaseNetResponse<DateType>(
     var errorCode: String,
     var errorMessage: String,
     var notSuccess: Boolean,
     var result: Boolean,
     var systemDate: String,
     var systemTimeMillis: Long,
     var traceId: String,
     var data: DateType
)
