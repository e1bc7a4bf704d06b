/*
 * Holds the event name recorded when a partner entry is clicked.
 */
package com.belsaren.bean.rangersLog

class PartnerEventId {
    companion object {
        const val CLICK_PARTNER = "click_partner" // 点击合作伙伴
    }
}
