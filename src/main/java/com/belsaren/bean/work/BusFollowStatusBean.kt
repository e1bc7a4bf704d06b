/*
 * Data class pairing a mutable name with an integer type code.
 */
package com.belsaren.bean.work

data class BusFollowStatusBean(var name: String, var type: Int)
