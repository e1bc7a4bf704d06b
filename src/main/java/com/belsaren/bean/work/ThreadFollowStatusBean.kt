/*
 * Holds a mutable name and integer type; equality compares both fields.
 */
package com.belsaren.bean.work

data class ThreadFollowStatusBean(var name: String, var type: Int)
