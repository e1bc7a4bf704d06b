/*
 * Holds the key whose value names the partner option clicked: reward store, payment settings or
 * service level.
 */
package com.belsaren.bean.rangersLog

class PartnerEventKey {
    companion object {
        const val PARTNER_CLICK = "partner_click" // 合作伙伴点击[赏金店配置,支付配置,合作伙伴服务等级]
    }
}
