/*
 * Holds parameter-key strings sent with advertisement events: the car advertisement and the
 * advertisement identifier.
 */
package com.belsaren.bean.rangersLog

class AdvertiseEventKey {
    companion object {
        const val CAR_ADVERTISEMENT = "car_advertisement" //车辆广告
        const val ADVERTISE_NAME = "advertise_name" //广告标识
    }
}
