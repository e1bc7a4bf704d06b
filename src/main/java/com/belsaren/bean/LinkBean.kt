/*
 * Pairs a content link type, which defaults to -1, with a nullable link value.
 */
package com.belsaren.bean

data class LinkBean(
        var linkType: Int = -1,//内容链接类型
        var linkValue: String? = null//内容链接值
)
