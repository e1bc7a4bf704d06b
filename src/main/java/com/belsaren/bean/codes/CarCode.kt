/*
 * Holds integer type ids for vehicle kinds. The values 1, 2, 4 and 6 have gaps, so they cannot be
 * used as positions.
 */
package com.belsaren.bean.codes

class CarCode {

    companion object {
        // 易
        const val CAR_YI_TYPE_ID = 1
        // 小雷达
        const val CAR_SMALL_RADAR_TYPE_ID = 2
        // D180雷达
        const val CAR_D180_TYPE_ID = 4
        // D180测试驾驶套装
        const val CAR_D180_JX_TYPE_ID = 6

    }
}
