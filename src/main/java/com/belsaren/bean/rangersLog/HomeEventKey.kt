/*
 * Holds the key whose value names the bottom-navigation tab: home, car, discover, mall or mine.
 */
package com.belsaren.bean.rangersLog

class HomeEventKey {
    companion object {
        const val BOTTOM_NAVIGATION = "bottom_navigation" // 底部导航[首页,汽车,发现,商城,我的]
    }
}
