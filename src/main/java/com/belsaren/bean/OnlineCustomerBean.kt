/*
 * Holds a single nullable string value, with equality and copy from the data class.
 */
package com.belsaren.bean

data class OnlineCustomerBean(
        val value: String?
)
