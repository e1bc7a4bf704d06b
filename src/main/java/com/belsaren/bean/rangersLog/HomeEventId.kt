/*
 * Holds the event name recorded when the bottom navigation bar is tapped.
 */
package com.belsaren.bean.rangersLog

class HomeEventId {
    companion object {
        const val CLICK_BOTTOM_NAVIGATION = "click_bottom_navigation" //点击底部导航
    }
}
