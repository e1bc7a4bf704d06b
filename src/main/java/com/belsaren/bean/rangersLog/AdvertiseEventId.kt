/*
 * Holds the event-name string recorded when an advertisement is clicked.
 */
package com.belsaren.bean.rangersLog

class AdvertiseEventId {
    companion object {
        const val CLICK_ADVERTISING = "click_advertising" //点击广告
    }
}
