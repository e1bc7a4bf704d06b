/*
 * One report type with description, id, order and status, each nullable and defaulting to null.
 */
package com.belsaren.bean

data class ReportTypeBean(
	val prosecutionTypeDesc: String? = null,
	val prosecutionTypeId: Int? = null,
	val prosecutionTypeOrder: Int? = null,
	val prosecutionTypeStatus: Int? = null
)
