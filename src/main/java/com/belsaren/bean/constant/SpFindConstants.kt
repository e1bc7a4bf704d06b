/*
 * Holds one preference key for the time a city dialog was last shown.
 */
package com.belsaren.bean.constant

class SpFindConstants {

    companion object{
        /** 记录一次 fragment的存储时间*/

        const val  CONSTANTS_CITY_DATE_VALUE          = "constants_city_date_value" //存储最近一次展示城市弹窗的时间


    }
}
